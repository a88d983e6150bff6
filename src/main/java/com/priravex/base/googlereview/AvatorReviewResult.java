/*
 * Outcome of a review request: one message string, set by the constructor and replaceable through
 * setMsg. The four volatile fields have no accessors.
 */
package com.priravex.base.googlereview;

public class AvatorReviewResult {
    volatile long ecopy_qData_sum = 0;

    private volatile float levelButton_size;

    private volatile double gameOne_space;
    private volatile boolean enbaleJsonWhiteInstance;

    String msg;

    public AvatorReviewResult(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
