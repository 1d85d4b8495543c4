/*
 * Connects Facebook login to the YFAuthAgent account service and reports most results to the game
 * as named string messages through MultiPlatformManager.sendMessage. init must run first, because
 * it caches the main activity, creates the CallbackManager and registers the Facebook login
 * callback. A successful Facebook login stores the access token and the profile's name and
 * picture. loginYiFan then uses the Facebook user id to log in to an account, pushes the name and
 * icon to that account and requests the friend list. initSDK separately reports the current
 * account or a newly created one, and the user it stores lets autoLoginFaceBook decide whether to
 * log in to Facebook again.
 */
package com.unity3d.player;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.zenratra.auth.AuthCallBack;
import com.zenratra.auth.UpdateUserInfoCallBack;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFUser;
import com.zenratra.utils.DLog;
import com.yifants.sdk.SDKAgent;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class LoginManager {
    public static String LOGIN_MANAGER_KEY="LOGIN_MANAGER_KEY";
    /**
     * Holds the last account from initSDK or loginYiFan. It stays null until one of them sets it,
     * and autoLoginFaceBook reads it.
     */
    private YFUser mUser=null;
    private Activity mMainActivity=null;
    /**
     * Facebook passes a login result to the registered callback only after the activity result has
     * been forwarded to this manager's onActivityResult.
     */
    public CallbackManager mCallbackManager;
    private com.facebook.login.LoginManager mFaceBookLogin=null;
    /**
     * Set in the Facebook success callback and read later by loginYiFan's success path for the
     * friend request. It stays null if loginYiFan is called without a prior Facebook login.
     */
    private AccessToken accessToken=null;
    /**
     * An empty string means no value, and loginYiFan and updateYFUserInfo both skip empty names
     * and icons. A later login that finds no Profile keeps the previous values.
     */
    private String mFaceBookName="";
    private String mFaceBookIcon="";

    /**
     * The isInitialized result is only logged; sdkInitialize runs either way, after debug mode has
     * been set.
     */
    public void initFaceBook() {
        FacebookSdk.setIsDebugEnabled(MultiPlatformManager.IsDebug);
        boolean isInitialized= FacebookSdk.isInitialized();
        Log.d(LOGIN_MANAGER_KEY,"isInitialized() = "+isInitialized);
        FacebookSdk.sdkInitialize(MultiPlatformManager.Instance.getContext());
    }

    /**
     * Must run before any login method, since those use mMainActivity and mFaceBookLogin. Calling
     * it again registers a new CallbackManager on the same Facebook singleton.
     */
    public void init(){
        mMainActivity=MultiPlatformManager.getInstance().getMainActive();
        YFAuthAgent.onApploctionCreated(MultiPlatformManager.getInstance().getMainActive().getApplication());
        DLog.setDebug(MultiPlatformManager.IsDebug);

        mFaceBookLogin=com.facebook.login.LoginManager.getInstance();
        mCallbackManager=CallbackManager.Factory.create();
        //注册回调
        this.mFaceBookLogin.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(LOGIN_MANAGER_KEY, "onSuccess: FB");
                accessToken = loginResult.getAccessToken();
                String userId = accessToken.getUserId();

                // getCurrentProfile can return null right after login if the profile is not loaded
                // yet. In that case the name and icon keep their earlier values.
                Profile profile = Profile.getCurrentProfile();
                if( profile != null )
                {
                    mFaceBookName=profile.getName();
                    // Asks for a 150x150 picture URL, which is stored as text and later replaces
                    // UserData.userIcon.
                    Uri profilePicUri = profile.getProfilePictureUri(150,150);
                    mFaceBookIcon=profilePicUri.toString();
                }
                Log.d(LOGIN_MANAGER_KEY, "mFaceBookName = " + mFaceBookName);
                Log.d(LOGIN_MANAGER_KEY, "mFaceBookIcon = " + mFaceBookIcon);

                // The Facebook user id becomes the openid for the account login.
                loginYiFan(userId);
            }

            @Override
            public void onCancel() {
                Log.d(LOGIN_MANAGER_KEY, "onCancel: FB");
                 // Cancel and error both send the fixed text Error under the same message name, so
                 // the receiver gets the same message either way.
                 MultiPlatformManager.getInstance().sendMessage("loginFailFaceBookCallBack", "Error");
            }

            @Override
            public void onError(FacebookException e) {
                Log.d(LOGIN_MANAGER_KEY, "onCancel: FB");
                MultiPlatformManager.getInstance().sendMessage("loginFailFaceBookCallBack", "Error");
            }
        });
    }

    /**
     * Runs YFAuthAgent's own Facebook step first, with region "us". Only its success opens the
     * Facebook permission login, whose result then goes to the callback registered in init.
     */
    public void loginYfFaceBook(){

        YFAuthAgent.doFBLogin(mMainActivity, "us", new AuthCallBack() {
            @Override
            public void onSuccess(YFUser yfUser) {
                mFaceBookLogin.logInWithReadPermissions(mMainActivity, Arrays.asList("public_profile,user_friends"));
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d(LOGIN_MANAGER_KEY,"loginFailFaceBookCallBack = "+ msg);
                MultiPlatformManager.getInstance().sendMessage("loginFailFaceBookCallBack", msg);
            }
        });
    }

    /**
     * Returns true at once in both branches. When no user is cached, the account is created
     * asynchronously, and success or failure arrives later as loginSucessCallBack or
     * loginFailCallBack.
     */
    public boolean initSDK(){
       Log.d(LOGIN_MANAGER_KEY,"initSDK");
       YFUser user=YFAuthAgent.getCurrentUser();
       if(null==user){
           Log.d(LOGIN_MANAGER_KEY,"user= null ");
           YFAuthAgent.createUserid(SDKAgent.getGeo(),new AuthCallBack(){
               @Override
               public void onSuccess(YFUser user) {
                   mUser=user;
                   UserData data=new UserData(mUser);
                   Log.d(LOGIN_MANAGER_KEY,"loginSucessCallBack = "+ data.toJson());
                   MultiPlatformManager.getInstance().sendMessage("loginSucessCallBack", data.toJson());
               }

               @Override
               public void onFailed(int code, String msg) {
                   Log.d(LOGIN_MANAGER_KEY,"loginFailCallBack = "+ msg);
                   MultiPlatformManager.getInstance().sendMessage("loginFailCallBack", msg);
               }
           });
       }else{
           // A cached user is reported synchronously, before initSDK returns.
           mUser=user;
           UserData data=new UserData(mUser);
           Log.d(LOGIN_MANAGER_KEY,"loginSucessCallBack = "+ data.toJson());
           MultiPlatformManager.getInstance().sendMessage("loginSucessCallBack", data.toJson());
       }
       return true;
    }

    public void autoLoginFaceBook(){
        // Does nothing unless a user is already stored and its stype is FACEBOOK, so it should be
        // called after initSDK has set mUser.
        if(null==mUser)return;
        if(mUser.getStype() == SType.FACEBOOK) {
            Timer autoLoginTimer = new Timer();
            // The task runs once, 600 ms later, on the Timer's own thread rather than the UI
            // thread. Cancelling inside run ends that thread after this single task.
            autoLoginTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    loginFaceBook();
                    autoLoginTimer.cancel();
                }
            },600);
        }
    }

    /**
     * Starts Facebook login directly without YFAuthAgent.doFBLogin, and the result still reaches
     * the callback registered in init.
     */
    public void loginFaceBook() {

        this.mFaceBookLogin.logInWithReadPermissions(mMainActivity, Arrays.asList("public_profile,user_friends"));
    }

    /**
     * Signs out of Facebook only. mUser, the access token and the cached name and icon stay as
     * they are.
     */
    public void loginOutFaceBook(){
        Log.d(LOGIN_MANAGER_KEY,"loginOutFaceBook Start");
        mFaceBookLogin.logOut();
        Log.d(LOGIN_MANAGER_KEY,"loginOutFaceBook End");
    }

    /**
     * On success, non-empty Facebook values replace the account's icon and name before
     * loginSucessFaceBookCallBack is sent. After that message it syncs those values to the account
     * and fetches friends, so the game sees the Facebook values whatever the later updates do.
     */
    public void loginYiFan(String openid){
        YFAuthAgent.loginWithSocial(SType.FACEBOOK, openid, getGeo(), new AuthCallBack() {
            @Override
            public void onSuccess(YFUser user) {
                mUser=user;
                UserData data=new UserData(mUser);
                if(!mFaceBookIcon.equals("")){
                  data.userIcon=mFaceBookIcon;
                }
                if(!mFaceBookName.equals("")){
                    data.userName=mFaceBookName;
                }
                Log.d(LOGIN_MANAGER_KEY,"loginSucessFaceBookCallBack = "+ data.toJson());
                MultiPlatformManager.getInstance().sendMessage("loginSucessFaceBookCallBack", data.toJson());
                updateYFUserInfo();
                getFriends(accessToken);
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d(LOGIN_MANAGER_KEY,"loginFailFaceBookCallBack = "+ msg);
                MultiPlatformManager.getInstance().sendMessage("loginFailFaceBookCallBack", msg);
            }

        });
    }

    public void updateYFUserInfo(){
        // Sends only non-empty values. Both update callbacks are empty, so neither success nor
        // failure produces a message.
        if(!mFaceBookName.equals("")) {
            YFAuthAgent.updateUserName(mFaceBookName, new UpdateUserInfoCallBack() {
                @Override
                public void onUpdateFailed(String msg) {

                }

                @Override
                public void onUpdateSuccess() {

                }

            });
        }

       if(!mFaceBookIcon.equals("")) {
           YFAuthAgent.updateUserIcon(mFaceBookIcon, new UpdateUserInfoCallBack() {
               @Override
               public void onUpdateFailed(String msg) {

               }

               @Override
               public void onUpdateSuccess() {

               }

           });
       }
    }

    /**
     * Uses the token passed in rather than the field, and the callback runs after executeAsync
     * completes.
     */
    public void getFriends( AccessToken accessToken){
        Log.d(LOGIN_MANAGER_KEY, "accessToken = : " + accessToken);
        GraphRequest request =GraphRequest.newMyFriendsRequest(accessToken,
                new GraphRequest.GraphJSONArrayCallback(){
                    @Override
                    public void onCompleted(
                            JSONArray objects, GraphResponse response) {
                        //打印错误信息
                        if (response.getError() != null) {
                            String message = response.getError().toString();
                            String errorMessage = response.getError().getErrorMessage();
                            Log.e(LOGIN_MANAGER_KEY, "获取用户好友信息错误: " + message+"错误信息 ====="+errorMessage);
                        }
                        //获取成功显示获得的信息
                        if (objects != null) {
                            Log.e(LOGIN_MANAGER_KEY, "用户好友信息: " + objects.toString());
                            // Sends the raw JSON array text, with each entry limited to the fields
                            // requested below.
                            MultiPlatformManager.getInstance().sendMessage("friendCallBack", objects.toString());
                        }
                    }

                });
        // 指定请求返回的字段
        Bundle bundle = new Bundle();
        // Sets the fields returned for each friend, and must be in place before executeAsync sends
        // the request.
        bundle.putString("fields", "id,name,picture");
        request.setParameters(bundle);
        request.executeAsync();
    }

    public String getGeo(){
        // This is the same geo value that initSDK passes directly to createUserid.
        return SDKAgent.getGeo();
    }
}
