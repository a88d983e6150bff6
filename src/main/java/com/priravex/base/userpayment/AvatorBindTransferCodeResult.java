package com.priravex.base.userpayment;

/**
 * Answer to binding a transfer code: the account it belongs to. Filled by Gson, sent to Unity as is.
 */
public class AvatorBindTransferCodeResult {

    private long gameAccountId;
}
