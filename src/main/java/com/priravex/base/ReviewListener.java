/*
 * Callback for a review flow: result data on completion, or an error message.
 */
package com.priravex.base;

public interface ReviewListener {

    void onReviewComplete(String data);

    void onReviewError(String errorMsg);
}
