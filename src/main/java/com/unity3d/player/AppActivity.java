/*
 * Android calls these hooks in lifecycle order, so the init call in onCreate reaches
 * MultiPlatformManager before any other event forwarded from here. Every override lets
 * UnityPlayerActivity handle the event first and only then passes the same arguments on, so the
 * manager sees each event after the Unity player has handled it. The onActivityResult forward
 * carries the answer from a screen started for a result back to the plug-in, as LoginTest does
 * with the Facebook sign-in.
 */
package com.unity3d.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The start: picks the QXPLAY backend and forwards each lifecycle event to MultiPlatformManager.
 */
public class AppActivity extends UnityPlayerActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The activity fills both of init's first two parameters, and init runs again whenever
        // Android creates the activity anew.
        MultiPlatformManager.getInstance().init(this, this, PlatformType.QXPLAY);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        MultiPlatformManager.getInstance().onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MultiPlatformManager.getInstance().onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MultiPlatformManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        MultiPlatformManager.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        MultiPlatformManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        MultiPlatformManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        MultiPlatformManager.getInstance().onRestart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        MultiPlatformManager.getInstance().onStop();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        MultiPlatformManager.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        MultiPlatformManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        MultiPlatformManager.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The manager receives the same Bundle after the superclass has written the activity's
        // state into it.
        MultiPlatformManager.getInstance().onSaveInstanceState(outState);
    }
}
