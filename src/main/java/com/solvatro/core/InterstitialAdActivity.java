/*
 * A full-screen interstitial activity that shows the WebView already loaded into AdManager, framed
 * by a black status-bar spacer, a close button and a countdown label. onCreate checks adReady and
 * the WebView, builds the layout by hand and moves the WebView into it. onAttachedToWindow reports
 * play start and restarts the countdown from CountdownActivity. onDestroy stops the countdown,
 * tears down and drops the shared WebView, resets adReady and reports a close. Back presses are
 * ignored and the close button finishes the activity; every listener call passes AdManager's
 * shared interstitialData map.
 */
package com.solvatro.core;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class InterstitialAdActivity extends CountdownActivity implements View.OnClickListener {

    // 布局
    public FrameLayout rootLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(AdConstants.TAG, "onCreate -");
        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 校验
        AdManager adManager = AdManager.getInstance();
        // adReady is a tri-state Boolean, so null and FALSE both fail here. On failure the
        // activity finishes and the listener gets onInterstitialAdPlayFailed with the shared
        // interstitialData; onDestroy still runs afterwards and also reports a close, but leaves
        // the shared WebView, which may still be loading, alone.
        if (adManager.adReady != Boolean.TRUE || adManager.webView == null) {
            finish();
            if(adManager.interstitialAdListener != null) {
                adManager.interstitialAdListener.onInterstitialAdPlayFailed(adManager.interstitialData);
            }
            return;
        }
        // 构建布局
        rootLayout = new FrameLayout(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(layoutParams);
        rootLayout.setBackgroundColor(Color.BLACK);
        // 获得状态栏高度
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension by name. If it is missing, the id is
        // 0 and the height stays 0, so the spacer and the content offset collapse.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // 状态栏占位
        View statusBar = new View(this);
        statusBar.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams statusBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarParams.gravity = Gravity.TOP;
        rootLayout.addView(statusBar, statusBarParams);
        // 内容视图
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Offsets the WebView's container by the same height so it starts below the black spacer.
        frameLayoutParams.topMargin = statusBarHeight;
        rootLayout.addView(frameLayout, frameLayoutParams);
        // 移出 WebView
        if (adManager.webView != null && adManager.webView.getParent() != null) {
            ((ViewGroup) adManager.webView.getParent()).removeView(adManager.webView);
        }
        // The WebView is moved rather than copied. A view can have only one parent, and addView
        // throws IllegalStateException for a view that still has one, so it was detached above
        // before filling the content area here.
        frameLayout.addView(adManager.webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // 关闭按钮
        closeButton = new ImageView(this);
        closeButton.setTag(AdConstants.CLOSE_TAG);
        closeButton.setBackgroundResource(R.drawable.data_data_listener);
        // The button is 96 raw pixels square, while its margins scale with density: at density
        // 2.75 each 8 dp margin becomes round(22.0) = 22 px.
        FrameLayout.LayoutParams closeButtonLayoutParams = new FrameLayout.LayoutParams(96, 96);
        closeButtonLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeButtonLayoutParams.topMargin = Math.round(getResources().getDisplayMetrics().density * 8.0F);
        closeButtonLayoutParams.rightMargin = Math.round(getResources().getDisplayMetrics().density * 8.0F);
        rootLayout.addView(closeButton, closeButtonLayoutParams);
        // 倒计时文本
        countdownView = new TextView(this);
        countdownView.setTag(AdConstants.COUNTDOWN_TAG);
        countdownView.setTextColor(Color.WHITE);
        countdownView.setTextSize(16);
        FrameLayout.LayoutParams countdownViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        countdownViewLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        countdownViewLayoutParams.topMargin = Math.round(getResources().getDisplayMetrics().density * 8.0F);
        // The label sits 50 dp from the right edge, further in than the close button's 8 dp
        // margin.
        countdownViewLayoutParams.rightMargin = Math.round(getResources().getDisplayMetrics().density * 50.0F);
        rootLayout.addView(countdownView, countdownViewLayoutParams);
        // 显示布局
        if (adManager.webView == null) {
            throw new IllegalStateException("WebView is null");
        } else if(rootLayout != null) {
            setContentView(rootLayout);
            // 关闭按钮
            countdownView = (TextView) rootLayout.findViewWithTag(AdConstants.COUNTDOWN_TAG);
            closeButton = (ImageView) rootLayout.findViewWithTag(AdConstants.CLOSE_TAG);
            if (closeButton != null) {
                // The button starts invisible but already has this activity as its click listener.
                closeButton.setVisibility(View.INVISIBLE);
                closeButton.setOnClickListener(this);
            }
            // 等待秒数
            int inter_time = getIntent().getIntExtra("interClose", 30);
            countdownView.setText(String.format("%d", inter_time));
        } else {
            finish();
            if(adManager.interstitialAdListener != null) {
                adManager.interstitialAdListener.onInterstitialAdPlayFailed(adManager.interstitialData);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(AdConstants.TAG, "onStart -");
        // 获得窗口
        Window window = getWindow();
        if (window != null) {
            // 全屏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 窗口视图
            View decorView = window.getDecorView();
            // 布局延伸到状态栏
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 不透明
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
            // P 刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Reads, changes and writes back the whole attributes object so the cutout mode
                // NEVER takes effect, keeping the window's content out of the display cutout.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(AdConstants.TAG, "onResume -");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(AdConstants.TAG, "onPause -");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.i(AdConstants.TAG, "onRestart -");
    }

    /**
     * Reports play start, then restarts the countdown.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(AdConstants.TAG, "onAttachedToWindow -");
        // 播放开始
        AdManager adManager = AdManager.getInstance();
        if(adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onInterstitialAdPlayStart(adManager.interstitialData);
        }
        restartCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(AdConstants.TAG, "onDestroy -");
        stopCountdown();
        // 销毁 WebView
        AdManager adManager = AdManager.getInstance();
        if(rootLayout != null && adManager.webView != null) {
            // 获得上下文
            Context context = adManager.webView.getContext();
            // Switching the wrapper's base to the application context drops the WebView's
            // reference to this activity before teardown.
            if (context instanceof MutableContextWrapper) {
                ((MutableContextWrapper)context).setBaseContext(context.getApplicationContext());
            }
            // 从父容器移出
            if(adManager.webView.getParent() != null) {
                ((ViewGroup) adManager.webView.getParent()).removeView(adManager.webView);
            }
            // 取消事件监听
            adManager.webView.setOnLongClickListener(null);
            // Clearing the clients and the long-click listener stops callbacks into the old
            // handlers while the blank page loads.
            adManager.webView.setWebViewClient(null);
            adManager.webView.setWebChromeClient(null);
            // 加载空白页
            adManager.webView.loadUrl(AdConstants.BLANK_URL);
            // 停止加载
            adManager.webView.stopLoading();
            // 暂停 H5 页面
            adManager.webView.onPause();
            // 停止 JS
            adManager.webView.getSettings().setJavaScriptEnabled(false);
            // 移出子 View
            adManager.webView.removeAllViews();
            // 清除绘图缓存
            adManager.webView.destroyDrawingCache();
            // WebView 销毁
            adManager.webView.destroy();
            // WebView 置空
            adManager.webView = null;
            // With webView and adReady both null, the next interstitial must wait for a new load;
            // ActivityLifecycleTracker.onActivityPostDestroyed starts one for its listed classes
            // only when webView is null.
            adManager.adReady = null;
        }
        // Detaches the hand-built layout from the content frame it was set into.
        if(rootLayout != null && rootLayout.getParent() != null) {
            // 从父容器移出
            ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
        }
        // 通知关闭
        if(adManager.interstitialAdListener != null) {
            // After a successful show, the listener is called here with the WebView already
            // destroyed and cleared.
            adManager.interstitialAdListener.onInterstitialAdClose(adManager.interstitialData);
        }
    }

    @Override
    public void onBackPressed() {}

    @Override
    public void onClick(View view) {
        // Only the close button has this activity as its click listener, and its tag is CLOSE_TAG,
        // so tapping it finishes the activity and leads to onDestroy.
        if (view.getTag().equals(AdConstants.CLOSE_TAG)) {
            finish();
        }
    }
}
