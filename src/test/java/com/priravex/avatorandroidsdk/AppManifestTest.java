package com.priravex.avatorandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.solvatro.core.MobeLandscapeNewsActivity;
import com.solvatro.core.MobeMainStringsActivity;
import com.solvatro.core.MobePortraitActivity;
import com.solvatro.core.MobePortraitListenerActivity;
import com.solvatro.core.R;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest and the resources that aapt compiles (pom.xml), as Robolectric loads them
 * (com/android/tools/test_config.properties).
 */
@RunWith(RobolectricTestRunner.class)
public class AppManifestTest {

    /**
     * AvatorApi starts a web-ad screen by the shape of the screen: each one is fixed to that shape and themed by the
     * compiled TransparentTheme (at the fixed id of com.solvatro.core.R), which has no title or action bar.
     */
    @Test
    public void webAdScreensHaveTheCompiledThemeAndTheShapeTheyAreStartedFor() throws Exception {
        assertScreen(MobeMainStringsActivity.class, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertScreen(MobePortraitActivity.class, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertScreen(MobeLandscapeNewsActivity.class, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertScreen(MobePortraitListenerActivity.class, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private static void assertScreen(Class<?> screen, int orientation) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
        String activity = screen.getSimpleName();
        assertEquals(activity, orientation, info.screenOrientation);
        assertEquals(activity, R.style.TransparentTheme, info.theme);
        TypedArray theme = app.getResources().newTheme().obtainStyledAttributes(info.theme,
                new int[] {android.R.attr.windowNoTitle, android.R.attr.windowActionBar});
        assertTrue(activity, theme.getBoolean(0, false));
        assertFalse(activity, theme.getBoolean(1, true));
        theme.recycle();
    }

    /**
     * The providers of the manifest start what the code takes from the served libraries: Picasso's context for the
     * floating ball image (FloatingAdView) and ProcessLifecycleOwner (AvatorAndroidSDK, AppOpenAdController).
     */
    @Test
    public void manifestProvidersStartPicassoAndTheProcessLifecycle() {
        assertNotNull(Picasso.get());
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED));
    }
}
