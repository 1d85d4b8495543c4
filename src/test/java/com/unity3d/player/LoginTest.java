/*
 * Drives Facebook sign-in end to end: login("FaceBook") starts a screen for a result, the test
 * answers it through the activity's shadow, and the answer travels through AppActivity's
 * onActivityResult to the Facebook callback. The main looper is idled after each answer because
 * the friends request posts its reply there. Success sends the account JSON and an empty friend
 * list, while a cancel or a missing user id sends "Error".
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.m.YFUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class LoginTest extends GameTest
{
    /** Answers the sign-in screen that login("FaceBook") started, through AppActivity. */
    private void answerSignIn(int resultCode, Intent result)
    {
        // receiveResult needs the very intent that login started in order to route the answer back
        // to the request that asked for it.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginManager.ACTION_SIGN_IN, signIn.intent.getAction());
        shadowOf(activity).receiveResult(signIn.intent, resultCode, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signInAs(String id, String name)
    {
        assertTrue(game.login("FaceBook"));
        answerSignIn(Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_USER_ID, id).putExtra(LoginManager.EXTRA_USER_NAME, name));
    }

    @Test
    public void facebookLoginSendsTheSocialAccountAndFriends()
    {
        // initSDK first makes a current user, whose userid the success callback must carry.
        game.initSDK("{}");
        signInAs("fb42", "Ann");

        YFUser user = YFAuthAgent.getCurrentUser();
        String icon = "standin://profile/fb42/picture?width=150&height=150";
        assertEquals(Arrays.asList("{\"userid\": '" + user.getUserid() + "', \"userName\": 'Ann', \"userIcon\": '" + icon
                + "', \"countryCode\": 'US', \"stype\": 'FACEBOOK', \"saccount\": 'fb42'}"),
                received("loginSucessFaceBookCallBack"));
        assertEquals("Ann", user.getUserName());
        assertEquals(icon, user.getUserIcon());
        assertEquals(Arrays.asList("[]"), received("friendCallBack"));
        // -1 is Activity.RESULT_OK, so this shows the same result also reached YFAuthAgent.
        assertTrue(logged("YFAuthAgent").contains("onActivityResult " + LoginManager.REQUEST_CODE + " -1"));
    }

    @Test
    public void cancelledOrFailedSignInSendsError()
    {
        game.login("FaceBook");
        answerSignIn(Activity.RESULT_CANCELED, null);
        game.login("FaceBook");
        // A RESULT_OK answer without a user id still counts as a failure.
        answerSignIn(Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList("Error", "Error"), received("loginFailFaceBookCallBack"));
        assertTrue(received("loginSucessFaceBookCallBack").isEmpty());

        // This is the plug-in's own LoginManager, not Facebook's imported one, and with no account
        // signed in it fails with "no account".
        com.unity3d.player.LoginManager accountLogin = new com.unity3d.player.LoginManager();
        accountLogin.init();
        accountLogin.loginYfFaceBook();
        assertEquals(Arrays.asList("Error", "Error", "no account"), received("loginFailFaceBookCallBack"));
    }

    @Test
    public void onlyFacebookLoginStartsASignIn()
    {
        assertFalse(game.login("Google"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void loginOutClearsTheFacebookSession()
    {
        signInAs("fb42", "Ann");
        assertTrue(game.loginOut());
        assertNull(Profile.getCurrentProfile());
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void initSdkSignsAReturningFacebookAccountInAgain() throws InterruptedException
    {
        game.initSDK("{}");
        // Waits a second for initSDK's background work; with only a guest account no sign-in
        // screen may start.
        Thread.sleep(1000);
        assertNull("a guest is not signed in", shadowOf(activity).getNextStartedActivityForResult());

        signInAs("fb42", "Ann");
        game.initSDK("{}");
        ShadowActivity.IntentForResult signIn = null;
        // Polls for up to three seconds, since the repeated sign-in starts after initSDK returns,
        // not inside it.
        for (int i = 0; i < 30 && signIn == null; i++)
        {
            Thread.sleep(100);
            signIn = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(LoginManager.REQUEST_CODE, signIn.requestCode);
    }
}
