package com.solvatro.core;

import android.app.Activity;
import android.content.Context;

/**
 * The activity the core shows its ads over (set by doInit, then by every resume) and whether an optional engine class
 * was found.
 */
public class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();

    public volatile Activity activity = null;

    public Boolean modeAvailable = null;

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
