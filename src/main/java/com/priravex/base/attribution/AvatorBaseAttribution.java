package com.priravex.base.attribution;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;

/**
 * Base of an attribution provider. It keeps the attribution callback and the registered handlers,
 * and callAttrCallbackFromThird hands the provider's first info to both; later calls are skipped.
 * A callback or handler that comes after the info is known gets it at once.
 */
public abstract class AvatorBaseAttribution implements AvatorAttributionInterface {

    private AvatorAttributionInfo attributionInfo;
    private AvatorAttributionCallback attributionCallback;
    private final ArrayList<Handler> handlers = new ArrayList<>();

    @Override
    public synchronized AvatorAttributionInfo getAttributionInfo() {
        return attributionInfo;
    }

    @Override
    public synchronized void setAvatorAttributionCallback(AvatorAttributionCallback callback) {
        attributionCallback = callback;
        if (callback != null && attributionInfo != null) {
            callback.getAttribution(attributionInfo);
        }
    }

    @Override
    public synchronized void avatorregisterAttributionChangeHandler(Handler handler) {
        if (attributionInfo != null) {
            Message.obtain(handler, 0, attributionInfo).sendToTarget();
        } else {
            handlers.add(handler);
        }
    }

    /**
     * Called by the provider with the attribution it received: kept for getAttributionInfo, then
     * given to the callback and, as message what 0, to every registered handler.
     */
    public synchronized void callAttrCallbackFromThird(AvatorAttributionInfo info) {
        if (attributionInfo != null) {
            Log.i(AvatorStrings.avator_base_log_tag, AvatorStrings.attr_has_call_third_and_skip);
            return;
        }
        attributionInfo = info;
        Log.i(AvatorStrings.avator_base_log_tag, AvatorStrings.try_to_call_inner_attr_callback);
        if (attributionCallback != null) {
            attributionCallback.getAttribution(info);
        }
        for (Handler handler : handlers) {
            Message.obtain(handler, 0, info).sendToTarget();
        }
        handlers.clear();
    }
}
