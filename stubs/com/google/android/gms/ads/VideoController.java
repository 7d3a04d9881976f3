// Stand-in for Google Mobile Ads' VideoController (not served by any registry): the video state of
// a native ad. No ad is ever served, so there is never video content.
package com.google.android.gms.ads;

/**
 * Keeps the callbacks it is given; hasVideoContent() answers false.
 */

public final class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        videoLifecycleCallbacks = callbacks;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
