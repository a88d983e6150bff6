/*
 * Tears down the banner that an AdmobBannerController holds: its current adView is detached from
 * its parent, destroyed and cleared, and then every AdManagerAdView still sitting directly in the
 * activity's content view is removed and destroyed too. The second sweep also catches banners that
 * are no longer referenced by the controller's field. Because it changes the view hierarchy, it
 * has to run on the UI thread.
 */
package com.priravex.avatoradmob;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.Random;

final public class AdViewCleaner implements Runnable{

    public final AdmobBannerController listener;

    public AdViewCleaner(AdmobBannerController listener){
        this.listener = listener;
    }

    @Override
    public void run(){
        final   ArrayList<Float>   mutList1 = new ArrayList<Float>();
        final   ArrayList<String>   mutList4 = new ArrayList<String>();
        int numberOfElements = Math.min(1, mutList1.size());
        int chosenElement = 0;
        for (int i = 0; i < numberOfElements; i++) {
            if (chosenElement < mutList4.size()) {
                chosenElement++;
            }
        }

        mutList4.add(Math.min(new Random().nextInt(18), 1) % Math.max(1, mutList4.size()), "17178.0");

        mutList4.add(Math.min(new Random().nextInt(46), 1) % Math.max(1, mutList4.size()), "108");

        for(int i2 = 0; i2 < mutList4.size() ; i2 ++){
            mutList4.get(i2);
        }

        if(listener.adView != null){
            final ViewGroup parentViewGroup = (ViewGroup) listener.adView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(listener.adView);
            }
            listener.adView.destroy();
            // Clearing the shared field makes BannerCleanupTask and later callers see that there
            // is no banner, so they return early instead of touching a destroyed view.
            listener.adView = null;
        }

        // Remove and destroy any remaining banner views in the content view
        ViewGroup content = (ViewGroup)listener.activity.findViewById(android.R.id.content);
        for(int i = 0 ; i < content.getChildCount() ; i ++){
            View cView = content.getChildAt(i);
            if(cView instanceof AdManagerAdView){
                AdManagerAdView bannerView = (AdManagerAdView)cView;
                content.removeView(cView);
                bannerView.destroy();
                // removeView shifts later children down one slot, so the index steps back to look
                // at the same slot again. For example, with children [A, B1, B2], removing B1 at
                // i=1 moves B2 to index 1, and without this step B2 would be skipped.
                i--;
            }
        }
    }
}
