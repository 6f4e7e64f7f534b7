// Stand-in for the ad SDK's TTNativeExpressAd, written for this project: the type of a loaded
// banner or interstitial, which this stand-in never delivers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    interface AdInteractionListener {
        void onAdDismiss();
    }

    View getExpressAdView();

    void setExpressInteractionListener(AdInteractionListener listener);

    void showInteractionExpressAd(Activity activity);
}
