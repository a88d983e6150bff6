/*
 * Shows a Google review prompt from an activity and reports an AvatorReviewResult to the callback.
 */
package com.priravex.base.googlereview;

import android.app.Activity;

import com.priravex.base.userpayment.PriraVexCallback;

public interface AvatorGoogleReviewInterface {
    void showGoogleReview(Activity context, PriraVexCallback<AvatorReviewResult> callback);

}
