package com.priravex.base;

public interface UTKHeartbeatUploadView {

    void onReviewComplete(String data);

    void onReviewError(String errorMsg);
}
