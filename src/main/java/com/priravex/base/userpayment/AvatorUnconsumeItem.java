package com.priravex.base.userpayment;

/**
 * A paid order the game has not yet confirmed as delivered. Filled by Gson from the server and
 * sent to Unity as is.
 */
public class AvatorUnconsumeItem {

    private long gameOrderId;
    private String itemId;
    private String cpOrderId;

    public long avatorgetGameOrderId() {
        return gameOrderId;
    }
}
