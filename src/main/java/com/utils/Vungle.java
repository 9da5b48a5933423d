/*
 * Wraps the VunglePub SDK in a lazily created singleton that a Cocos2d-x game uses to play
 * incentivized video ads. init must run first: it stores the Activity that showRewardedVideoAd
 * posts to and registers the listener that reports results. onPause and onResume forward lifecycle
 * calls to the SDK. When a video view ends, the listener sends 1 or 0 through the GL thread to the
 * native method. Exceptions thrown by the SDK calls are caught and only logged.
 */
package com.utils;

import android.app.Activity;
import android.util.Log;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Vungle {

    /**
     * Created by the first getInstance call and reused after that.
     */
    private static Vungle     _instance = null;
    public Activity           activity  = null;
    
    final VunglePub vunglePub = VunglePub.getInstance();
    
    /**
     * Only onVideoView passes anything on; the other callbacks just log.
     */
    private final EventListener vungleListener = new EventListener() {
        @Override
        public void onVideoView( boolean isCompletedView, int watchedMillis, int videoDurationMillis)  {
            // Integer division turns milliseconds into whole seconds, so 29500 logs as 29.
            _log("onVideoView - " + isCompletedView +" "+ (watchedMillis / 1000) + " " + (videoDurationMillis / 1000));
            // A completed view maps to 1 and any other view maps to 0.
            onDidShowRewardedVideoAdCb( isCompletedView ? 1 : 0 );
        }
        @Override
        public void onAdStart() {
            _log("onAdStart");
        }
  
        @Override
        public void onAdEnd(boolean wasSuccessfulView )  {
            _log("onAdEnd");
        }
        
        @Override
        public void onCachedAdAvailable() {
            _log("onCachedAdAvailable");
        }
        
        @Override
        public void onAdUnavailable(  String reason )  
        {
            _log("onAdUnavailable");
        }
    };

    private boolean mCanShowInterstitial = true;
    /**
     * While true, every _log call writes to logcat under the tag "game".
     */
    private boolean mDebugMode = true;

    public void setDisplayVideoAd( boolean val )
    {
        mCanShowInterstitial = val;
    }
    
    public static Vungle getInstance(){
        if (_instance == null) {
            _instance = new Vungle();
        }
        return _instance;
    }
    
    private void _log( String msg ){
        if (mDebugMode) {
            Log.i("game", "Vungle - " + msg);
        }
    }
    
    public void init(Activity act, String appID )
    {
        _log("init - " + appID);
        activity = act;
        try{
        // If this call throws, the listener on the next line is never registered, so native code
        // gets no results, though activity is already stored.
        vunglePub.init(activity, appID);
        vunglePub.setEventListener(vungleListener);
        }
        catch( java.lang.Exception e )
        {
            _log("init - exception - " + e.toString() );
        }
        
    }
    
    public void onPause()
    {
        try{vunglePub.onPause();}
        catch( java.lang.Exception e ){
            _log("onPause - exception - " + e.toString() );
        }
    }

    public void onResume()
    {
        try{ vunglePub.onResume(); }
        catch( java.lang.Exception e ){
            _log("onResume - exception - " + e.toString() );
        }
    }
    
    public void showRewardedVideoAd()
    {
        _log("showRewardedVideoAd - 0");
        // The ad is played from the UI thread, using the activity that init assigned.
        activity.runOnUiThread(new Runnable( ) 
        { 
            public void run() 
            { 
                try{
                _log("showRewardedVideoAd - 1");
                // When no ad is cached, nothing plays and no result reaches native code for this
                // request.
                if ( hasCachedRewardedVideoAd() )
                {
                    AdConfig overrideConfig = new AdConfig();
                    // Marks this playback as incentivized, with sound on, overriding the default
                    // config for this one ad only.
                    overrideConfig.setIncentivized(true);
                    overrideConfig.setSoundEnabled(true);
                    vunglePub.playAd(overrideConfig);        
                }
                } catch( java.lang.Exception e ){
                    _log("showRewardedVideoAd - exp: " + e.toString() );
                }
            } 
        });
    }
    
    public boolean hasCachedRewardedVideoAd()
    {
        boolean res = vunglePub.isCachedAdAvailable();
        _log("hasCachedRewardedVideoAd - " + res);
        return res;
    }
    
    // Delivers the result to native code on the GL thread
    private void onDidShowRewardedVideoAdCb(final int res){
        Cocos2dxGLSurfaceView glView = Cocos2dxGLSurfaceView.getInstance();
        // queueEvent runs the callback on the render thread that native game code uses, not on the
        // thread the SDK called back on.
        glView.queueEvent(new Runnable(){
            @Override
            public void run() {
                onDidShowRewardedVideoAd(res);
            }
        });
    }
    /**
     * Implemented in native code; res is 1 for a completed view and 0 otherwise.
     */
    public native void onDidShowRewardedVideoAd( int res );

}
