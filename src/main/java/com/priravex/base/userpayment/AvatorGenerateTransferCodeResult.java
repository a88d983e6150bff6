package com.priravex.base.userpayment;

/**
 * A newly generated transfer code, sent to Unity with Gson.
 */
public class AvatorGenerateTransferCodeResult {

    private final String transferCode;

    public AvatorGenerateTransferCodeResult(String transferCode) {
        this.transferCode = transferCode;
    }
}
