package com.priravex.avatoradmob;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The banner size resources (R.dimen.banner_width / banner_height) that AdmobBannerView reads. */
@RunWith(RobolectricTestRunner.class)
public class BannerSizeResourceTest {

    /** In landscape the banner's box is the two dimension resources, and it holds the AdSize.BANNER ad loaded there. */
    @Test
    @Config(qualifiers = "land")
    public void landscapeBannerBoxIsTheBannerSizeFromTheResources() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        AdmobBannerView banner = new AdmobBannerView(activity, null, "banner-unit", false, 1);
        assertEquals(Math.round(AdSize.BANNER.getWidth() * density), banner.adSize.getWidth());
        assertEquals(Math.round(AdSize.BANNER.getHeight() * density), banner.adSize.getHeight());
    }
}
