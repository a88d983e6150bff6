package com.solvatro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravex.avatorunitybridge.AvatorUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;
import testsupport.SdkHarness;

import static org.robolectric.Shadows.shadowOf;

/** Job 23 as Unity runs it: the web-ad core starts with start-up, loads an ad page, shows it rewarded and closes. */
@RunWith(RobolectricTestRunner.class)
public class WebAdTest {

    @Test
    public void rewardedWebAdLoadsShowsCountsDownRewardsAndCloses() throws Exception {
        AvatorUnityBridge.setWebAdListener();
        Activity game = WebAds.game();

        // start-up started the core: its config request reached the web-ad server, and it loads one of its pages
        WebAds.until("the config request", 30000, () -> WebAds.configRequests() > 0);
        JsonObject request = JsonParser.parseString(WebAds.lastConfigRequest().body).getAsJsonObject();
        assertEquals(game.getPackageName(), request.get(Constants.KEY_PACKAGE_NAME).getAsString());
        assertEquals(Constants.PLATFORM, request.get(Constants.KEY_PLATFORM).getAsString());
        WebView page = WebAds.page();
        String pageUrl = shadowOf(page).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.startsWith("https://" + StandIns.webAds.address() + "/ad/"));

        // the page loads
        SdkHarness.clear();
        WebAds.progress(page, 40);
        assertFalse(AvatorUnityBridge.isWebAdReady());
        WebAds.progress(page, 100);
        SdkHarness.await("onWebAdLoaded", 5000);
        assertTrue(AvatorUnityBridge.isWebAdReady());

        // shown as the rewarded screen, which counts down from 30 and then shows the claim button
        AvatorUnityBridge.showUrl();
        ActivityController<? extends Activity> screen = WebAds.launch(game);
        RewardActivity reward = (RewardActivity) screen.get();
        SdkHarness.await("onWebAdPlayStart", 5000);
        assertEquals("30", reward.countdownView.getText().toString());
        assertEquals(View.INVISIBLE, reward.closeButton.getVisibility());
        WebAds.until("a countdown tick", 3000, () -> "29".equals(reward.countdownView.getText().toString()));
        reward.countdownView.setText("1"); // on to the last second
        WebAds.until("the claim button", 5000, () -> reward.closeButton.getVisibility() == View.VISIBLE);
        assertEquals("0", reward.countdownView.getText().toString());

        // the claim gives the reward for the page shown and closes; the next page starts loading
        reward.closeButton.performClick();
        String rewardJson = SdkHarness.await("onWebAdReward", 5000);
        assertEquals(pageUrl, JsonParser.parseString(rewardJson).getAsJsonObject().get("msg").getAsString());
        assertTrue(reward.isFinishing());
        screen.pause().stop().destroy();
        SdkHarness.await("onWebAdClose", 5000);
        assertFalse(AvatorUnityBridge.isWebAdReady());
        assertNotSame(page, WebAds.page());
    }
}
