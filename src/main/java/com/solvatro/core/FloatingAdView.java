/*
 * A draggable ad image shown in its own window over the current activity, with the image loaded by
 * Picasso from config.adUnitId. The constructor works out size and position from AdManager.config,
 * reuses the static lastPosition once any instance has been dragged, and schedules a fade to 40%
 * alpha after 30 s. setContext retargets the MutableContextWrapper on each resume, and show()
 * takes its WindowManager from that wrapper on the main thread. hide() removes the window and
 * clears AdManager's floatingView and floatingShown. Touches make the view opaque again, drag it,
 * and turn short taps into TapListener.onTap calls.
 */
package com.solvatro.core;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FloatingAdView extends ImageView {

    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds every fade task ever scheduled; ACTION_DOWN cancels each one, and removing a task that
     * already ran has no effect.
     */
    public List<Runnable> pendingRunnables = new ArrayList<>();

    public TapListener listener = null;
    public WindowManager windowManager = null;
    public MutableContextWrapper contextWrapper = null;
    /**
     * Static, so a dragged position outlives this view and is reused by the next instance; (-1,-1)
     * means the view was never dragged.
     */
    public static Point lastPosition = new Point(-1, -1);
    public long pressTime;
    public long lastTapTime;

    public FloatingAdView(Context context) {
        super(context);
        // The constructor requires a MutableContextWrapper; any other Context makes this cast
        // throw ClassCastException.
        contextWrapper = (MutableContextWrapper) context;
        Size size = ScreenUtil.getScreenSize(context.getApplicationContext());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ContextHolder.dp2px(context, AdManager.getInstance().config.videoSize.getWidth());
        layoutParams.height = ContextHolder.dp2px(context, AdManager.getInstance().config.videoSize.getHeight());
        // endPoint values from 0 upward are percentages of screen size. Below 50 the left edge
        // sits at that percentage, exactly 50 centres the view, and above 50 the right edge sits
        // there. On a 1080 px wide screen with a 150 px view, 20 gives x 216, 50 gives 465, and 80
        // gives 864 - 150 = 714. A negative value falls back to startPoint.x, taken as raw pixels.
        if (AdManager.getInstance().config.endPoint.x >= 0) {
            if (AdManager.getInstance().config.endPoint.x < 50) {
                layoutParams.x = (int) (size.getWidth() * ((float) AdManager.getInstance().config.endPoint.x / 100.0F));
            } else if (AdManager.getInstance().config.endPoint.x == 50) {
                layoutParams.x = (int) (size.getWidth() * 0.5F - layoutParams.width * 0.5F);
            } else {
                layoutParams.x = (int) (size.getWidth() * ((float) AdManager.getInstance().config.endPoint.x / 100.0F) - layoutParams.width);
            }
        } else {
            layoutParams.x = AdManager.getInstance().config.startPoint.x;
        }
        // Applies the same percentage rules as for x, using screen height and view height.
        if (AdManager.getInstance().config.endPoint.y >= 0) {
            if (AdManager.getInstance().config.endPoint.y < 50) {
                layoutParams.y = (int) (size.getHeight() * ((float) AdManager.getInstance().config.endPoint.y / 100.0F));
            } else if (AdManager.getInstance().config.endPoint.y == 50) {
                layoutParams.y = (int) (size.getHeight() * 0.5F - layoutParams.height * 0.5F);
            } else {
                layoutParams.y = (int) (size.getHeight() * ((float) AdManager.getInstance().config.endPoint.y / 100.0F) - layoutParams.height);
            }
        } else {
            layoutParams.y = AdManager.getInstance().config.startPoint.y;
        }
        // If either coordinate differs from -1, it counts as a saved drag position and overrides
        // the configured one.
        if (lastPosition.x != -1 || lastPosition.y != -1) {
            layoutParams.x = lastPosition.x;
            layoutParams.y = lastPosition.y;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        // Non-focusable and non-touch-modal, so the window never takes key focus and touches
        // outside its bounds still reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } catch (Exception exception) {
            Log.w(AdConstants.TAG, "", exception);
        }
        setLayoutParams(layoutParams);
        Picasso.get().load(AdManager.getInstance().config.adUnitId).into(this);
        // 延时 30 秒半透明
        Runnable translucentRunnable = () -> setAlpha(0.4f);
        pendingRunnables.add(translucentRunnable);
        handler.postDelayed(translucentRunnable, 30000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // 移除半透明任务
                pressTime = System.currentTimeMillis();
                // Cancels every pending fade so the view stays opaque while held; the list keeps
                // its entries.
                for (int index = 0, size = pendingRunnables.size(); index < size; index++) {
                    Runnable runnable = pendingRunnables.get(index);
                    if(runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                }
                setAlpha(1.0F);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                try {
                    // 移动悬浮球
                    WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                    // Centres the view under the finger in raw screen coordinates, which matches
                    // the LEFT|TOP gravity where x and y are offsets from the screen's top-left
                    // corner.
                    layoutParams.x = (int) (motionEvent.getRawX() - layoutParams.width / 2);
                    layoutParams.y = (int) (motionEvent.getRawY() - layoutParams.height / 2);
                    // Before show() has set windowManager, a move is neither applied nor saved to
                    // lastPosition.
                    if (windowManager != null) {
                        windowManager.updateViewLayout(FloatingAdView.this, layoutParams);
                        // 保留位置
                        FloatingAdView.lastPosition.x = layoutParams.x;
                        FloatingAdView.lastPosition.y = layoutParams.y;
                    }
                    return true;
                } catch (Exception exception) {
                    Log.w(AdConstants.TAG, "", exception);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // 重设 30 秒半透明
                Runnable runnable = () -> setAlpha(0.4f);
                // Each release schedules a fresh 30 s fade, whether the gesture was a tap or a
                // drag.
                pendingRunnables.add(runnable);
                handler.postDelayed(runnable, 30000);
                // 判定属于点击事件还是移动事件
                boolean isClick = System.currentTimeMillis() - pressTime < 150;
                // 再判定是否属于双击事件
                if (isClick) {
                    // A release within 150 ms of the press counts as a tap. A tap within 500 ms of
                    // the last recorded tap is a double tap: it fires nothing and leaves
                    // lastTapTime unchanged. So taps at 0, 300 and 700 ms fire onTap at 0 and 700
                    // only.
                    boolean isDoubleClick = false;
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastTapTime < 500) {
                        isDoubleClick = true;
                    } else {
                        lastTapTime = currentTime;
                    }
                    if (!isDoubleClick && listener != null) {
                        listener.onTap();
                    }
                    return true;
                }
                break;
            }
        }
        // Every touch is consumed, so nothing beneath the view receives it.
        return true;
    }

    private void removeFromWindow() {
        // Only an attached view clears the shared AdManager fields; hiding a detached view changes
        // nothing.
        if(getParent() != null && windowManager != null) {
            windowManager.removeView(this);
            AdManager.getInstance().floatingShown = false;
            AdManager.getInstance().floatingView = null;
        }
    }

    public void hide() {
        // Posted to the main handler so callers on any thread can hide the view; removal happens
        // later, not before hide returns.
        AdManager.getInstance().mainHandler.post(this::removeFromWindow);
    }

    public void setContext(Context context) {
        if (contextWrapper != null) {
            contextWrapper.setBaseContext(context);
        } else {
            contextWrapper = new MutableContextWrapper(context);
        }
    }

    public void setListener(TapListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // All window work runs on the main thread. Removing an attached view first lets show be
        // called again without adding the view twice.
        AdManager.getInstance().mainHandler.post(() -> {
            // 添加之前移除自身
            if (getParent() != null && windowManager != null) {
                windowManager.removeView(this);
            }
            // Taken from the wrapper, so it belongs to whichever context setContext last set, such
            // as the activity that ActivityLifecycleTracker saw resume.
            windowManager = (WindowManager) contextWrapper.getSystemService(Context.WINDOW_SERVICE);
            // 按布局参数添加到窗口
            Runnable runnable = () -> {
                if (windowManager != null) {
                    try {
                        windowManager.addView(FloatingAdView.this, getLayoutParams());
                    } catch (Exception exception) {
                        Log.w(AdConstants.TAG, "", exception);
                    }
                }
            };
            // addView is deferred through the activity's decor view queue; an exception there is
            // logged and the view stays unattached.
            activity.getWindow().getDecorView().post(runnable);
        });
    }

    public interface TapListener {
        void onTap();
    }
}
