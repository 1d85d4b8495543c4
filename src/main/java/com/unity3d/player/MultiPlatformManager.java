/*
 * Routes calls between a Unity game and one platform SDK implementation chosen at run time.
 * init(Context, Activity, PlatformType) stores the context, activity and type, creates the
 * matching delegate (MultiPlatformEmpty for No, MultiPlatformQxplay for QXPLAY) and runs its
 * init(). Almost every MultiPlatformBase method then logs, forwards to that delegate, logs its
 * result and returns it unchanged, and the activity lifecycle hooks are forwarded the same way.
 * The callback methods go the other way: they pack a result ordinal and a key into an
 * "ordinal/key" string and push it to Unity through UnityPlayer.UnitySendMessage, addressed to the
 * game object named through setAddtionGameObjName.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class MultiPlatformManager implements MultiPlatformBase
{
	/**
	 * Shared instance, created lazily by getInstance; the constructor is public, so other
	 * instances can also exist beside it.
	 */
	public static MultiPlatformManager Instance;
	
	public static boolean IsDebug;

	/**
	 * Tag used by every Log.d call in this class.
	 */
	public static String MultiPlatformManagerLogKey = "MultiPlatformManagerLogKey";
	/**
	 * Set only by init(Context, Activity, PlatformType); stays null until then.
	 */
	private Context mContext = null;
	private Activity mMainActive = null;
	/**
	 * The type last passed to init; No until then.
	 */
	private PlatformType mPlatformType = PlatformType.No;
	/**
	 * Delegate that receives the forwarded calls; null until init(Context, Activity, PlatformType)
	 * assigns it, so any forwarding method or lifecycle hook called before that throws
	 * NullPointerException.
	 */
	private MultiPlatformBase mMultiPlatform = null;
	/**
	 * Name of the Unity game object that receives every callback message; starts as an empty
	 * string, not null, and is replaced by setAddtionGameObjName.
	 */
	private String mAddtionGameObjName = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on each later call.
	 */
	public static MultiPlatformManager getInstance()
	{
		if (Instance == null) 
		{
			Instance = new MultiPlatformManager();
		}
		return Instance;
	}
	
	public MultiPlatformManager()
	{
		this.mContext = null;
		this.mMainActive = null;
		this.mAddtionGameObjName = "";
	}
	
	public PlatformType getPlatformType()
	{
		return this.mPlatformType;
	}
	
	public boolean isSpecialPlayer()
	{
		// Always false for this class.
		return false;
	}
	
	/**
	 * True when type is the one passed to init.
	 */
	public boolean isSamePlatformType(PlatformType type)
	{
		// Enum constants are singletons, so the identity comparison is enough; before init the
		// stored type is No, so isSamePlatformType(No) is true.
		if (this.mPlatformType == type)
			return true;
		return false;
		
	}
	
	
	/**
	 * Must run before any SDK call or lifecycle hook, since it is the only place the delegate is
	 * created. Calling it again replaces the context, activity, type and, for No or QXPLAY, the
	 * delegate.
	 */
	public boolean init(Context context, Activity mainActivity,PlatformType type)
	{
		 this.mMainActive = mainActivity;
		 this.mContext = context;
		 this.mPlatformType = type;
		 switch(type)
		 {
		 case No:
			 this.mMultiPlatform = new MultiPlatformEmpty();
			 break;
		 case QXPLAY:
			 this.mMultiPlatform = new MultiPlatformQxplay();
			 break;
		 // Any other type keeps whatever delegate was there before (null on a first call), and
		 // that object receives the init() call below.
		 default:
			 break;
		 }
		 // The delegate's own init result is not checked; this method returns true whenever this
		 // line completes.
		 this.mMultiPlatform.init();
		 return true;
	}
	
	/**
	 * Interface version of init: it creates no delegate and does nothing but return true, so it
	 * cannot replace the three-argument init.
	 */
	@Override
	public boolean init()
	{
		 return true;
	}
	
	
	public Context getContext()
	{
		return this.mContext;
	}
	
	
	public Activity getMainActive()
	{
		return this.mMainActive;
	}
	
	
	/**
	 * Callbacks read this name when they fire, so it has to be set before the delegate reports any
	 * result or Unity messages go to the empty name.
	 */
	public void setAddtionGameObjName(String name)
	{
		Log.d(MultiPlatformManagerLogKey, "setAddtionGameObjName() name ="+name);
		this.mAddtionGameObjName = name;
		Log.d(MultiPlatformManagerLogKey, "setAddtionGameObjName() end");
	}
	
	public String getAddtionGameObjName()
	{
		return this.mAddtionGameObjName;
	}
	
	@Override
	public boolean initSDK(String jsonStr)
	{
		Log.d(MultiPlatformManagerLogKey,"initSDK"+jsonStr);
		
		// The JSON string is handed over unchanged; this class does not parse it.
		boolean isResult = this.mMultiPlatform.initSDK(jsonStr);
		Log.d(MultiPlatformManagerLogKey,"initSDK initResult ="+isResult);
		return isResult;
	}
	
	@Override
	public boolean closeSDK()
	{
		Log.d(MultiPlatformManagerLogKey,"closeSDK");
		
		boolean isResult = this.mMultiPlatform.closeSDK();
		Log.d(MultiPlatformManagerLogKey,"closeSDK initResult ="+isResult);
		return isResult;
	}
	
	@Override
	public String getVersion()
	{
		Log.d(MultiPlatformManagerLogKey,"getVersion");
		String version = this.mMultiPlatform.getVersion();
		Log.d(MultiPlatformManagerLogKey,"getVersion version = "+version);
		return version;
	}
	 
	@Override
	public boolean login(String sendLoginResult)
	{
		Log.d(MultiPlatformManagerLogKey,"login key = "+sendLoginResult);
		// The argument is passed through as is, and the delegate's boolean is returned directly.
		boolean isResult = this.mMultiPlatform.login(sendLoginResult);
		Log.d(MultiPlatformManagerLogKey,"login sendLoginResult = "+isResult);
		return isResult;
	}
	
	@Override
	public boolean loginOut()
	{
		Log.d(MultiPlatformManagerLogKey,"loginOut");
		boolean isResult = this.mMultiPlatform.loginOut();
		Log.d(MultiPlatformManagerLogKey,"loginOut loginOutResult ="+isResult);
		return isResult;
	}
	
	@Override
	public boolean submitScore(String key,int score)
	{
		Log.d(MultiPlatformManagerLogKey,"submitScore key = "+key+"score = "+score);
		
		// Key and score are forwarded unchanged; no range check is done on the score here.
		boolean isResult = this.mMultiPlatform.submitScore(key, score);
		Log.d(MultiPlatformManagerLogKey,"submitScore sumitResult ="+isResult);
		
		return isResult;
	}
	
	

	@Override
	public boolean exit()
	{
		Log.d(MultiPlatformManagerLogKey,"exit()");
		boolean isResult = this.mMultiPlatform.exit();
		Log.d(MultiPlatformManagerLogKey,"exit() exitResult="+isResult);
		return isResult;
	}

	@Override
	public boolean share(String shareKey)
	{
		Log.d(MultiPlatformManagerLogKey,"share shareKey = "+shareKey);
		boolean isResult = this.mMultiPlatform.share(shareKey);
		Log.d(MultiPlatformManagerLogKey,"share shareResult ="+isResult);
		return isResult;
	}
	
	@Override
	public void shareCallBack(SDKResult shareResult,String shareKey)
	{
		// Called with results from the delegate side; it never calls the delegate itself and only
		// relays to Unity.
		Log.d(MultiPlatformManagerLogKey,"shareCallBack() shareResult"+shareResult+"shareKey"+shareKey);
		// Message is the enum ordinal, a slash and the key, e.g. ordinal 1 with key "s1" gives
		// "1/s1". Ordinals follow the declaration order of SDKResult, so reordering that enum
		// changes the numbers Unity receives.
		String message = shareResult.ordinal()+"/"+ shareKey;
		// Sent to the Unity method "videoCallBack", the same method name that videoCallBack uses,
		// so share and video results reach the same receiver in Unity.
		UnityPlayer.UnitySendMessage(this.mAddtionGameObjName, "videoCallBack", message);
		Log.d(MultiPlatformManagerLogKey,"shareCallBack() end");
	}
	
	
	@Override
	public boolean moreGame()
	{
		Log.d(MultiPlatformManagerLogKey,"moreGame");
		boolean isResult = this.mMultiPlatform.moreGame();
		Log.d(MultiPlatformManagerLogKey,"moreGame moreGameResult ="+isResult);
		return isResult;
	}
	
	@Override
	public boolean showBanner()
	{
		Log.d(MultiPlatformManagerLogKey,"showBanner");
		boolean isResult = this.mMultiPlatform.showBanner();
		Log.d(MultiPlatformManagerLogKey,"showBanner showBannerReuslt ="+isResult);
		return isResult;
	}
	
	@Override
	public boolean hideBanner()
	{
		Log.d(MultiPlatformManagerLogKey,"hideBanner");
		boolean isResult = this.mMultiPlatform.hideBanner();
		Log.d(MultiPlatformManagerLogKey,"hideBanner hideBannerResult ="+isResult);
		return isResult;
	}

	@Override
	public boolean showInterstitial(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"showInterstitial page = "+key);
		boolean isResult = this.mMultiPlatform.showInterstitial(key);
		Log.d(MultiPlatformManagerLogKey,"showInterstitial result ="+isResult);
		return isResult;
	}
	
	@Override
	public boolean canShowInterstitial(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"canShowInterstitial page = "+key);
		boolean isResult = this.mMultiPlatform.canShowInterstitial(key);
		Log.d(MultiPlatformManagerLogKey,"showInterstitial result ="+isResult);
		return isResult;
	}
	
	@Override
	public boolean hideInterstitial(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"hideInterstitial page = "+key);
		boolean isResult = this.mMultiPlatform.hideInterstitial(key);
		Log.d(MultiPlatformManagerLogKey,"hideInterstitial result ="+isResult);
		return isResult;
	}
	
	
	@Override
	public boolean canShowBanner()
	{
		Log.d(MultiPlatformManagerLogKey,"canShowBanner");
		boolean isResult = this.mMultiPlatform.canShowBanner();
		Log.d(MultiPlatformManagerLogKey,"canShowBanner canShowBanner = "+isResult);
		return isResult;
	}
	

	@Override
	public boolean showVideo(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"showVideo");
		// The key is forwarded, but only the result is written to the log.
		boolean showVideoResult = this.mMultiPlatform.showVideo(key);
		Log.d(MultiPlatformManagerLogKey,"showVideo showVideoResult"+showVideoResult);
		return showVideoResult;
	}
	
	@Override
	public boolean canShowVideo(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"canShowVideo()");
		boolean canShowVideo = this.mMultiPlatform.canShowVideo(key);
		Log.d(MultiPlatformManagerLogKey,"canShowVideo() canShowVideo"+canShowVideo);
		return canShowVideo;
	}
	
	
	@Override
	public void videoCallBack(SDKResult videoResult,String runid)
	{
		Log.d(MultiPlatformManagerLogKey,"videoCallBack() videoResult = "+videoResult+"key"+runid);
		// Same "ordinal/key" format as shareCallBack, here with the run id as the key part.
		String message = videoResult.ordinal()+"/"+runid;
		UnityPlayer.UnitySendMessage(this.mAddtionGameObjName, "videoCallBack", message);
		Log.d(MultiPlatformManagerLogKey,"videoCallBack() videoResult = end");
	}
	
	
	
	/*******************************************************BILLING********************************************************************/
	@Override
	public boolean pay(String key)
	{
		
		// Returns the delegate's boolean for this call; a purchase outcome reaches Unity only when
		// payCallBack is called.
		Log.d(MultiPlatformManagerLogKey,"pay() key = "+key);
		boolean isResult = this.mMultiPlatform.pay(key);
		Log.d(MultiPlatformManagerLogKey,"pay() sendPayResult = "+isResult);
		return isResult;
	}
	
	
	@Override
	public void payCallBack(PayResult payResult,String key)
	{
		Log.d(MultiPlatformManagerLogKey,"payCallBack() payResult = "+payResult+"key"+key);
		// PayResult ordinal plus key, e.g. ordinal 0 with key "gem" gives "0/gem"; reordering
		// PayResult changes these numbers.
		String message = payResult.ordinal()+"/"+key;
		// Delivered to the Unity method "payCallBack" on the configured game object.
		UnityPlayer.UnitySendMessage(this.mAddtionGameObjName, "payCallBack", message);
		Log.d(MultiPlatformManagerLogKey,"payCallBack() end");
	}
	
	
	@Override
	public boolean queryPay(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"queryPay() key = "+key);
		boolean isResult = this.mMultiPlatform.queryPay(key);
		Log.d(MultiPlatformManagerLogKey,"queryPay() sendPayResult = "+isResult);
		return isResult;
	}
	
	@Override
	public boolean sub(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"sub() key = "+key);
		// Same forwarding pattern as pay; subscription results come back through subCallBack.
		boolean isResult = this.mMultiPlatform.sub(key);
		Log.d(MultiPlatformManagerLogKey,"sub() sendPayResult = "+isResult);
		return isResult;
	}
	
	@Override
	public boolean querySub(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"querySub() key = "+key);
		boolean isResult = this.mMultiPlatform.querySub(key);
		Log.d(MultiPlatformManagerLogKey,"querySub() sendPayResult = "+isResult);
		return isResult;
	}
	
	
	@Override
	public void subCallBack(PayResult payResult,String key)
	{
		Log.d(MultiPlatformManagerLogKey,"subCallBack() payResult = "+payResult+"key"+key);
		// Uses the PayResult ordinal like payCallBack but is addressed to the Unity method
		// "subCallBack", so Unity can tell subscription results from purchases.
		String message = payResult.ordinal()+"/"+ key;
		UnityPlayer.UnitySendMessage(this.mAddtionGameObjName, "subCallBack", message);
		Log.d(MultiPlatformManagerLogKey,"subCallBack() end");
	}
	
	@Override
	public boolean updateGame()
	{
		Log.d(MultiPlatformManagerLogKey,"updateGame()");
		boolean isResult = this.mMultiPlatform.updateGame();
		Log.d(MultiPlatformManagerLogKey,"updateGame() sendResult"+isResult);
		return isResult;
	}
	
	@Override
	public boolean bookAdJust(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"bookAdJuest() key = "+key);
		boolean isResult = this.mMultiPlatform.bookAdJust(key);
		Log.d(MultiPlatformManagerLogKey,"bookAdJuest() bookResult = "+isResult);
		return isResult;
	}
	
	@Override
	public boolean book(int pagecount,String key, String cur)
	{
		Log.d(MultiPlatformManagerLogKey,"book() key = "+key+"Value"+cur);
		// All three arguments are forwarded in the same order; pagecount is not written to the
		// log.
		boolean isResult = this.mMultiPlatform.book(pagecount, key,cur);
		Log.d(MultiPlatformManagerLogKey,"book() bookResult = "+isResult);
		return isResult;
	}
	
	@Override
	public boolean rate(String key)
	{
		Log.d(MultiPlatformManagerLogKey,"rate() key = "+key);
		boolean isResult = this.mMultiPlatform.rate(key);
		Log.d(MultiPlatformManagerLogKey,"rate() bookResult = "+isResult);
		return isResult;
	}
	
	@Override
	public boolean getTime()
	{
		Log.d(MultiPlatformManagerLogKey,"getTime()");
		// Returns only the delegate's boolean; in this class a time string reaches Unity only
		// through getTimeCallBack.
		boolean isResult = this.mMultiPlatform.getTime();
		Log.d(MultiPlatformManagerLogKey,"getTime()"+isResult);
		return isResult;
	}
	
	@Override
	public void getTimeCallBack(SDKResult sdkResult, String time)
	{
		Log.d(MultiPlatformManagerLogKey,"getTimeCallBack() SDKResult Start = "+sdkResult+"time"+time);
		// Same "ordinal/value" format as the other callbacks, with the time string after the
		// slash.
		String message = sdkResult.ordinal()+"/"+time;
		// Goes through sendMessage, so it uses the same target game object as the other callbacks;
		// the Unity method is "timeCallBack".
		sendMessage("timeCallBack", message);
		Log.d(MultiPlatformManagerLogKey,"getTimeCallBack() SDKResult End = "+sdkResult+"time"+time);
	}
	
	
	
	/**bridge*/
	/*-------------------------------------------------------------------------*/
	@Override
	public void onStart()
	{
		// Each lifecycle hook below only forwards to the delegate and adds nothing of its own, so
		// the hosting activity has to call the matching hook itself and only after init has
		// created the delegate.
		Log.d(MultiPlatformManagerLogKey,"onStart start");
		mMultiPlatform.onStart();
		Log.d(MultiPlatformManagerLogKey,"onStart end");
	}
	
	@Override
	public void onResume()
	{
		Log.d(MultiPlatformManagerLogKey,"onResume start");
			mMultiPlatform.onResume();
		Log.d(MultiPlatformManagerLogKey,"onResume end");
	}
	
	@Override
	public void onPause()
	{
		Log.d(MultiPlatformManagerLogKey,"onPause start");
			mMultiPlatform.onPause();
		Log.d(MultiPlatformManagerLogKey,"onPause end");
	}
	
	
	@Override
	public void onDestroy()
	{
		Log.d(MultiPlatformManagerLogKey,"onDestroy start");
			mMultiPlatform.onDestroy();
		Log.d(MultiPlatformManagerLogKey,"onDestroy end");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d(MultiPlatformManagerLogKey,"onActivityResult start");
			// Request code, result code and intent are forwarded unchanged, so the delegate sees
			// exactly what the activity received.
			mMultiPlatform.onActivityResult(requestCode, resultCode, data);
		Log.d(MultiPlatformManagerLogKey,"onActivityResult end");
	}
	
	
	@Override
	public void onNewIntent(Intent intent)
	{
		Log.d(MultiPlatformManagerLogKey,"onNewIntent start");
		mMultiPlatform.onNewIntent(intent);
		Log.d(MultiPlatformManagerLogKey,"onNewIntent end");
	}
	
	
	@Override
	public void onRestart()
	{
		Log.d(MultiPlatformManagerLogKey,"onRestart start");
			mMultiPlatform.onRestart();
		Log.d(MultiPlatformManagerLogKey,"onRestart end");
	}
	
	
	@Override
	public void onStop()
	{
		Log.d(MultiPlatformManagerLogKey,"onStop start");
			mMultiPlatform.onStop();
		Log.d(MultiPlatformManagerLogKey,"onStop end");
	}
	
	
	@Override
	public void onBackPressed()
	{
		Log.d(MultiPlatformManagerLogKey,"onBackPressed start");
			mMultiPlatform.onBackPressed();
		Log.d(MultiPlatformManagerLogKey,"onBackPressed end");
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		Log.d(MultiPlatformManagerLogKey,"onConfigurationChanged start");
			// The new configuration is passed straight through; no state in this class depends on
			// it.
			mMultiPlatform.onConfigurationChanged(newConfig);
		Log.d(MultiPlatformManagerLogKey,"onConfigurationChanged end");
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		Log.d(MultiPlatformManagerLogKey,"onRestoreInstanceState start");
			mMultiPlatform.onRestoreInstanceState(savedInstanceState);
		Log.d(MultiPlatformManagerLogKey,"onRestoreInstanceState end");
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		Log.d(MultiPlatformManagerLogKey,"onSaveInstanceState start");
			// The delegate writes into the same bundle the activity will save; this class adds
			// nothing to it.
			mMultiPlatform.onSaveInstanceState(outState);
		Log.d(MultiPlatformManagerLogKey,"onSaveInstanceState end");
	}
	/*-------------------------------------------------------------------------*/
	public void sendMessage(String funName,String message)
	{
		// Common path to Unity: funName is the method invoked on the game object named by
		// mAddtionGameObjName, and the name is read at call time.
		UnityPlayer.UnitySendMessage(this.mAddtionGameObjName, funName, message);
	}
	
}
