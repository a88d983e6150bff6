package com.solvatro.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.WindowManager;

/**
 * The full screen size in pixels (the same reading as AdmobBannerView.getScreenSize, kept here so that the core needs
 * no other module).
 */
public class ScreenUtil {
    public static Size getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }
}
