package com.adjust.sdk;

/** Stand-in for the Adjust SDK's adid listener. */
public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
