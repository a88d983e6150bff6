package com.priravex.base.avatorsdkad;

import android.view.View;

/**
 * Which layout (or prebuilt view) shows a native ad, and the ids of its asset views. -1 means
 * absent.
 */
public class AvatorNativeAdBinder {

    public int avatorlayoutResourceId = -1;
    public View avatormainView;
    public int avatortitleTextViewId = -1;
    public int avatorbodyTextViewId = -1;
    public int avatoradvertiserTextViewId = -1;
    public int avatoriconImageViewId = -1;
    public int avatormediaContentViewGroupId = -1;
    public int avatorcallToActionButtonId = -1;
}
