// Stand-in for the game's native code: logs the result it receives.
package com.utils;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Vungle.class)
public class ShadowVungle {

    @Implementation
    protected void onDidShowRewardedVideoAd(int res) {
        Log.i("native", res + " on " + Thread.currentThread().getName());
    }
}
