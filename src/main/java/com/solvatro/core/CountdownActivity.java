package com.solvatro.core;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A web-ad screen with a countdown text and the button it shows at the end: what CountdownTask counts down on, for the
 * interstitial and the rewarded screen alike.
 */
public abstract class CountdownActivity extends Activity {
    // 倒计时文本
    public TextView countdownView = null;
    // 关闭按钮
    public ImageView closeButton = null;
    // 计时器
    public Timer timer = null;
    // 计时任务
    public TimerTask countdownTask = null;

    /**
     * Restarts the countdown. The old task and Timer are cancelled first so only one ticks, and a cancelled Timer cannot
     * be reused, hence a new one. The first tick comes after 1000 ms, then every 1000 ms.
     */
    protected void restartCountdown() {
        stopCountdown();
        // 创建新的定时器
        timer = new Timer();
        // 启动定时器
        timer.scheduleAtFixedRate(countdownTask = new CountdownTask(this), 1000, 1000);
    }

    // 停止计时器
    protected void stopCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if(timer != null) {
            timer.cancel();
        }
    }
}
