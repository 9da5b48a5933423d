// Stand-in for the Vungle ad SDK: no ad server or viewer here, cacheAd stands in for both.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {

    private static final VunglePub instance = new VunglePub();
    private Context context;
    private String appId;
    private EventListener listener;
    private int[] cachedAd; // duration and watched ms

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void onPause() {
        log("paused");
    }

    public void onResume() {
        log("resumed");
    }

    public boolean isCachedAdAvailable() {
        return cachedAd != null;
    }

    public void playAd(AdConfig config) {
        int[] ad = cachedAd;
        cachedAd = null;
        log("plays ad - incentivized " + config.incentivized + " sound " + config.soundEnabled);
        listener.onAdStart();
        boolean completed = ad[1] >= ad[0];
        listener.onVideoView(completed, ad[1], ad[0]);
        listener.onAdEnd(completed);
    }

    // For tests and tries only: the viewer will watch watchedMillis of this ad.
    public void cacheAd(int videoDurationMillis, int watchedMillis) {
        cachedAd = new int[] { videoDurationMillis, watchedMillis };
        listener.onCachedAdAvailable();
    }

    private void log(String msg) {
        if (context == null) {
            throw new IllegalStateException();
        }
        Log.i("VunglePub", msg + " - " + appId);
    }
}
