package com.priravex.base.attribution;

/**
 * Receives the attribution once the attribution provider knows it.
 */
public interface AvatorAttributionCallback {

    void getAttribution(AvatorAttributionInfo info);

}
