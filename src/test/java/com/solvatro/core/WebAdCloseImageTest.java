/*
 * Opens the landscape web-ad screen against an altered AdManager singleton. It checks that the
 * close button's background came from the expected drawable resource and is opaque and not white
 * at its centre. The singleton's fields are saved first and restored in finally, so later tests in
 * the same class loader see them unchanged.
 */
package com.solvatro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The close / claim image of the web-ad screens (R.drawable.data_data_listener), from the compiled resources. */
@RunWith(RobolectricTestRunner.class)
public class WebAdCloseImageTest {

    /** The interstitial screen's close button shows the image: opaque and not white, so it stands out. */
    @Test
    public void interstitialCloseButtonShowsTheCloseImage() {
        AdManager adManager = AdManager.getInstance();
        Boolean ready = adManager.adReady;
        WebView webView = adManager.webView;
        AvatorInterstitialAdListener listener = adManager.interstitialAdListener;
        // Marks an ad as ready with a fresh WebView, the state in which the screen builds its
        // views instead of finishing as it does while an ad still loads.
        adManager.adReady = Boolean.TRUE;
        adManager.webView = new WebView(RuntimeEnvironment.getApplication());
        adManager.interstitialAdListener = null;
        ActivityController<MobeLandscapeNewsActivity> screen = Robolectric.buildActivity(MobeLandscapeNewsActivity.class).create();
        try {
            Drawable image = screen.get().closeButton.getBackground();
            assertEquals(R.drawable.data_data_listener, shadowOf(image).getCreatedFromResId());
            Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
            // Integer halves pick the centre pixel, for example (32, 32) in a 64 by 64 bitmap.
            int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            assertEquals(0xFF, Color.alpha(centre));
            assertNotEquals(Color.WHITE, centre);
        } finally {
            screen.destroy();
            adManager.adReady = ready;
            adManager.webView = webView;
            adManager.interstitialAdListener = listener;
        }
    }
}
