/*
 * Immutable value holding one ad event's revenue, network, placement and ad source, set by the
 * constructor and read through getters or as JSON.
 */
package com.priravex.base.avatorsdkad;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priravex.base.util.AvatorStrings;

/**
 * What an ad event tells about the ad that served: revenue, network, placement and ad source.
 */
public class AvatorAdCallbackInfo {

    private final double revenue;
    private final String network;
    private final String placementId;
    private final String adsourceId;

    public AvatorAdCallbackInfo(double revenue, String network, String placementId, String adsourceId) {
        this.revenue = revenue;
        this.network = network;
        this.placementId = placementId;
        this.adsourceId = adsourceId;
    }

    public double avatorgetRevenue() {
        return revenue;
    }

    public String avatorgetNetwork() {
        return network;
    }

    public String avatorgetPlacementId() {
        return placementId;
    }

    public String avatorgetAdsourceId() {
        return adsourceId;
    }

    /**
     * The callback info Unity receives with each ad event.
     */
    public JsonElement avatortoJson() {
        // A new JsonObject is built on each call, keyed by the AvatorStrings names; Gson stores a
        // null String field as a JSON null.
        JsonObject json = new JsonObject();
        json.addProperty(AvatorStrings.ad_revenue, revenue);
        json.addProperty(AvatorStrings.ad_network, network);
        json.addProperty(AvatorStrings.ad_placement_id, placementId);
        json.addProperty(AvatorStrings.ad_adsource_id, adsourceId);
        return json;
    }
}
