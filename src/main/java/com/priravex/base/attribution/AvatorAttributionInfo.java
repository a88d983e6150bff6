/*
 * Plain holder for the nine attribution strings, each set once by the constructor in parameter
 * order and left public and mutable afterwards.
 */
package com.priravex.base.attribution;

/**
 * Attribution of this install. Sent to Unity and cached with Gson, so the field names are the keys.
 */
public class AvatorAttributionInfo {

    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String adid;
    public String fbInstallReferrer;
    public String clickLabel;

    /**
     * Nothing is checked, so any argument may be null; since every parameter is a String, swapped
     * arguments still compile, and callers must keep this order.
     */
    public AvatorAttributionInfo(String trackerToken, String trackerName, String network, String campaign, String adgroup,
                                 String creative, String adid, String fbInstallReferrer, String clickLabel) {
        this.trackerToken = trackerToken;
        this.trackerName = trackerName;
        this.network = network;
        this.campaign = campaign;
        this.adgroup = adgroup;
        this.creative = creative;
        this.adid = adid;
        this.fbInstallReferrer = fbInstallReferrer;
        this.clickLabel = clickLabel;
    }
}
