package com.priravex.base.userpayment;

/**
 * The transfer code bound to the account, filled by Gson and sent to Unity as is.
 */
public class AvatorGetBindTransferCodeResult {

    private String transferCode;
}
