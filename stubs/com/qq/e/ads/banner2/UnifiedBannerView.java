// Stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * A banner view that receives its ad at once when loaded, until it is destroyed.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        // Reports a received ad at once and never calls onNoAD, unlike the real SDK, which
        // requests an ad over the network.
        if (!destroyed) {
            listener.onADReceive();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
