package com.solvatro.core;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A web-ad screen with a countdown text and the button it shows at the end: what CountdownTask counts down on, for the
 * interstitial and the rewarded screen alike.
 */
public abstract class CountdownActivity extends Activity {
    // 倒计时文本
    public TextView countdownView = null;
    // 关闭按钮
    public ImageView closeButton = null;
}
