package com.priravex.base.avatorsdkad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The container handed to the game for a shown native ad; the caller adds the ad's view to it.
 * Base links no ad network, so the network's ad object comes in as an Object.
 */
public class AvatorNativeAdView extends FrameLayout {

    public AvatorNativeAdView(Context context, Object nativeAd, View adView) {
        super(context);
    }
}
