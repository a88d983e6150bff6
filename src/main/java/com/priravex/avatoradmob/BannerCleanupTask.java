/*
 * Schedules, through the content view's message queue, a step that detaches the controller's
 * current banner from its parent. The banner is not destroyed, and the controller's adView field
 * stays set.
 */
package com.priravex.avatoradmob;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;

final public class BannerCleanupTask implements Runnable{
    public final AdmobBannerController listener;
    public final Activity activity;

    public BannerCleanupTask(AdmobBannerController listener, Activity activity){
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void run(){
        new ArrayList<String>();
        final ArrayList<String>   mutList6 = new ArrayList<String>();
        final ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
        // View.post queues the work for the UI thread, so run itself can be called from any
        // thread. The detach happens after work already queued ahead of it.
        content.post(
                new Runnable() {
                    @Override
                    public void run() {
                        new ArrayList<String>();
                        new ArrayList<String>();
                        new ArrayList<String>();
                        // The banner may have been cleared, for example by AdViewCleaner, between
                        // posting and running, so the step exits then.
                        if(listener.adView == null) return;

                        // Detach the banner from its current parent, if any
                        final ViewGroup parentViewGroup = (ViewGroup) listener.adView.getParent();
                        if (parentViewGroup != null) {
                            parentViewGroup.removeView(listener.adView);
                        }
                    }
                });
    }
}
