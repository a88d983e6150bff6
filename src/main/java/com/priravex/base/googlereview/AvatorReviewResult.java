package com.priravex.base.googlereview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Result payload for showGoogleReview callbacks, carrying a single message string.
 */
public class AvatorReviewResult {
    volatile long ecopy_qData_sum = 0;

    private volatile float levelButton_size;

    private volatile double gameOne_space;
    private volatile boolean enbaleJsonWhiteInstance;

    String msg;

    /**
     * The message is stored as given; null is not rejected.
     */
    public AvatorReviewResult(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        illegalMyselfLimit(5678);

        return msg;
    }

    /**
     * Each insert index is 0 or 1, taken modulo max(1, size), so it never exceeds the current size
     * and add cannot throw. The result always holds three entries, in an order that varies.
     */
    public ArrayList illegalMyselfLimit(double tencentSendPrepare) {
        HashMap<Integer, String> userResumeCellCapture = new HashMap<>();

        ArrayList<String> requestMrec = new ArrayList<>();

        for (int j = 0; j < requestMrec.size(); j++) {

        }
        requestMrec.add(Math.min(new Random().nextInt(50), 1) % Math.max(1, requestMrec.size()), "6391");

        for (int d = 0; d < requestMrec.size(); d++) {

        }
        requestMrec.add(Math.min(new Random().nextInt(57), 1) % Math.max(1, requestMrec.size()), "3513.0");

        for (int a = 0; a < requestMrec.size(); a++) {

        }
        requestMrec.add(Math.min(new Random().nextInt(95), 1) % Math.max(1, requestMrec.size()), "9244");

        return requestMrec;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
