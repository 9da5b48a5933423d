// Stand-in for the Vungle SDK's listener: the callbacks that Vungle overrides.
package com.vungle.publisher;

public interface EventListener {

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
    void onAdStart();
    void onAdEnd(boolean wasSuccessfulView);
    void onCachedAdAvailable();
    void onAdUnavailable(String reason);
}
