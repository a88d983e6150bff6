/*
 * A Runnable that, when run, asks AppOpenAdController to load the ad id given at construction.
 */
package com.priravex.avatoradmob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RetryLoadTask implements Runnable {

    /**
     * The controller and ad id are fixed at construction, so each run of this task loads the same
     * unit.
     */
    public final AppOpenAdController controller;
    public final String                adId;

    public RetryLoadTask(AppOpenAdController controller, String adId) {
        this.controller = controller;
        this.adId = adId;
    }

    @Override
    public final void run() {
        new ArrayList();
        ArrayList<String> queue = new ArrayList();
        HashMap<String, String> fakeMap = new HashMap();
        fakeMap.put("srtp", "loudnorm");
        fakeMap.put("addmod", "subtractmod");
        fakeMap.put("databases", "auditing");
        fakeMap.put("isfinite", "construct");
        fakeMap.put("otoi", "negate");
        fakeMap.put("usrsctp", "vglobal");
        fakeMap.put("kfmodesRightmost", "3399.0");

        for (String item : queue) {
            fakeMap.put("s_13ReconintraCluster", item);
            if (fakeMap.size() > 1) {
                break;
            }
        }

        for (Map.Entry<String, String> entry : fakeMap.entrySet()) {
        }
        fakeMap.size();

        // This call is the task's only effect on the controller.
        controller.loadAd(adId);
    }
}
