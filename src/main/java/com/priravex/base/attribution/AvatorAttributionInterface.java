package com.priravex.base.attribution;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.GameConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The attribution module as the core loads it.
 */
public interface AvatorAttributionInterface {

    void toggleActivity(Activity activity);

    /**
     * The Google DMA consent flags; must be set before init.
     */
    void setGoogleDMA(HashMap<String, Object> dma);

    void init(Activity activity, AvatorStaticInfo staticInfo, GameConfig config);

    String getAttributionType();

    String getAttributionVersion();

    String getAttributionId();

    AvatorAttributionInfo getAttributionInfo();

    void doAdRevenuePaid(Map<String, Object> components);

    void onPause(Context context);

    void onResume(Context context);

    void setAvatorAttributionCallback(AvatorAttributionCallback callback);

    /**
     * The handler gets a Message with what 0 and the AvatorAttributionInfo as obj.
     */
    void avatorregisterAttributionChangeHandler(Handler handler);
}
