/*
 * Supplies login parameters that identify the client by its device. avatorinit works only on local
 * collections and keeps no state. avatorgetLoginParams answers its callback synchronously with the
 * fixed device type and the device id held in PaymentManager's static info.
 */
package com.priravex.avatoruserpayment;

import android.app.Activity;

import com.priravex.base.GameConfig;
import com.priravex.base.userpayment.AvatorClientLoginParams;
import com.priravex.base.userpayment.AvatorILogin;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class LoginProvider implements AvatorILogin {

    /**
     * Sent as the login type in every parameter set this provider builds.
     */
    public static final String deviceType = AvatorStrings.DEVICE;

    @Override
    public final void avatorinit(Activity activity, GameConfig config) {
        Map<String, Integer> jittersMap = new HashMap<String, Integer>();

        List<Integer> reducingKernel;
        reducingKernel = new ArrayList<Integer>();
        int  intValueFromArray;
        double singleNumber;
        List<Double> doubleList = new ArrayList<Double>();
        for (int i = 0; i < Math.min(1, reducingKernel.size()); i ++) {
            if (i < doubleList.size()) {
                break;
            }
        }
        doubleList.size();
        intValueFromArray = new Random().nextInt(47);
        singleNumber = 2291.0D;
        // The insert index is always 0 and therefore valid for the empty list. Math.max(1, 0) is
        // 1, so a random draw of 30 gives min(30, 1) % 1 = 0, and a draw of 0 gives 0 % 1 = 0.
        doubleList.add(Math.min(intValueFromArray, 1) % Math.max(1, doubleList.size()), singleNumber);
        for (Double value : doubleList) {
        }
        doubleList.size();
    }

    @Override
    public final void avatorgetLoginParams(PriraVexCallback<AvatorClientLoginParams> callback) {
        List<String> results = new ArrayList<String>();
        Map<String, String> innerResults = new HashMap<String, String>();

        List<Boolean> booleanList;
        booleanList = new ArrayList<Boolean>();
        booleanList.add(false);
        booleanList.add(true);
        booleanList.add(true);
        booleanList.add(false);
        booleanList.add(true);
        booleanList.add(false);
        booleanList.size();
        // The device id is read from PaymentManager's static info at call time and becomes the
        // map's single entry.
        innerResults.put(AvatorStrings.device_id, PaymentManager.INSTANCE.staticInfo.deviceid);
        Map<String, Boolean> voteRawResultScoreMap = new HashMap<String, Boolean>();
        voteRawResultScoreMap.put("colset", true);
        voteRawResultScoreMap.put("sameq", false);
        // The callback succeeds on the calling thread; this method never calls fail.
        callback.success(new AvatorClientLoginParams(deviceType, innerResults));

        List<String> linkedModelNameList = new ArrayList<String>();
        linkedModelNameList.add("unregistered");
        linkedModelNameList.add("identifiable");
        linkedModelNameList.add("bimap");
        linkedModelNameList.add("adjustment");
        linkedModelNameList.add("select");
    }
}
