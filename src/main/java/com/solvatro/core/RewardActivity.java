/*
 * Shows the rewarded web ad full screen, using the container and WebView held by
 * AdManager.Holder.INSTANCE. The activity only shows them if adReady is TRUE and both views exist.
 * onCreate attaches the container and sets its countdown and button. onAttachedToWindow reports
 * play start and starts CountdownActivity's countdown. A tap on the tagged image reports the
 * reward with the current slot's url and finishes. onDestroy tears down the shared WebView, sets
 * adReady back to null, detaches the container and reports close, but only if shown was set.
 */
package com.solvatro.core;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen host of the rewarded web ad: shows the container that loadWebAd built around the loaded WebView and
 * counts down; at the end the image (the claim button) shows, and a tap on it gives the reward and closes. Back is
 * swallowed. On destroy the WebView is torn down as the interstitial does, and loadWebAd later reuses the container.
 */
public abstract class RewardActivity extends CountdownActivity implements View.OnClickListener {

    // 已显示广告
    public boolean shown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题，全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window calls must come before setContentView, since a window feature cannot be
        // requested once content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 校验
        AdManager adManager = AdManager.Holder.INSTANCE;
        // adReady is a Boolean that onDestroy resets to null, so null and FALSE both count as not
        // ready. Comparing against Boolean.TRUE avoids unboxing a null.
        if (adManager.adReady != Boolean.TRUE || adManager.webView == null || adManager.adContainer == null) {
            // finish runs before the listener is told, and shown stays false. That way
            // onAttachedToWindow fires no play start and onDestroy leaves the shared WebView
            // untouched.
            finish();
            if (adManager.webAdListener != null) {
                adManager.webAdListener.onWebAdPlayFailed(String.format("%s %s - %s %s", Constants.MSG_PLAY_FAILED_HEAD, Constants.MSG_AD, Constants.MSG_MISSING, Constants.MSG_MISSING_TARGET));
            }
            return;
        }
        // 显示容器
        if (adManager.adContainer.getParent() != null) {
            ((ViewGroup) adManager.adContainer.getParent()).removeView(adManager.adContainer);
        }
        // The container is detached first because a View with a parent cannot be added again;
        // setContentView would throw IllegalStateException.
        setContentView(adManager.adContainer);
        shown = true;
        // 领取按钮在倒计时结束后出现；倒计时从容器初建时的 30 秒重新开始
        countdownView = adManager.adContainer.findViewWithTag(Constants.TAG_COUNTDOWN_VIEW);
        closeButton = adManager.adContainer.findViewWithTag(Constants.TAG_IMAGE_VIEW);
        // The text is reset to 30 each time, so a reused container does not keep the number it
        // showed at the end of the last play.
        countdownView.setText(String.format("%d", 30));
        // Hidden until the countdown ends, so the reward cannot be claimed before then.
        closeButton.setVisibility(View.INVISIBLE);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Play start and the countdown wait for the window to attach, so the 1000 ms ticks begin
        // once the screen is up rather than during onCreate.
        if (!shown) return;
        // 播放开始
        AdManager adManager = AdManager.Holder.INSTANCE;
        if (adManager.webAdListener != null) {
            adManager.webAdListener.onWebAdPlayStart();
        }
        restartCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs before the shown check, so any timer started is cancelled even on an early exit.
        stopCountdown();
        if (!shown) return;
        // 销毁 WebView
        AdManager adManager = AdManager.Holder.INSTANCE;
        if (adManager.webView != null) {
            Context context = adManager.webView.getContext();
            // Swapping the base to the application context lets the WebView drop its hold on this
            // destroyed Activity.
            if (context instanceof MutableContextWrapper) {
                ((MutableContextWrapper) context).setBaseContext(context.getApplicationContext());
            }
            if (adManager.webView.getParent() != null) {
                ((ViewGroup) adManager.webView.getParent()).removeView(adManager.webView);
            }
            // Teardown order: detach the view, drop the chrome client, blank the page, stop
            // loading, then destroy. After this, webView and adReady are null, so a new onCreate
            // finishes at once until a load sets them again.
            adManager.webView.setWebChromeClient(null);
            adManager.webView.loadUrl(AdConstants.BLANK_URL);
            adManager.webView.stopLoading();
            adManager.webView.destroy();
            adManager.webView = null;
            adManager.adReady = null;
        }
        // 容器留给下次加载
        if (adManager.adContainer != null && adManager.adContainer.getParent() != null) {
            ((ViewGroup) adManager.adContainer.getParent()).removeView(adManager.adContainer);
        }
        // 通知关闭
        if (adManager.webAdListener != null) {
            // Sent on every destroy after a show, whether or not the reward was claimed. The
            // reward itself only comes from onClick.
            adManager.webAdListener.onWebAdClose();
        }
    }

    /**
     * Left empty so that Back cannot close the ad; only the claim button finishes the screen.
     */
    @Override
    public void onBackPressed() {}

    // 领取奖励并关闭
    @Override
    public void onClick(View view) {
        // The isFinishing check stops a second tap, made while the screen is closing, from
        // reporting the reward twice.
        if (!Constants.TAG_IMAGE_VIEW.equals(view.getTag()) || isFinishing()) return;
        AdManager adManager = AdManager.Holder.INSTANCE;
        if (adManager.webAdListener != null && adManager.currentSlot != null) {
            // The reward is reported with the current slot's url. If there is no listener or no
            // slot, the screen still closes but nothing is reported.
            adManager.webAdListener.onReward(adManager.currentSlot.url);
        }
        finish();
    }
}
