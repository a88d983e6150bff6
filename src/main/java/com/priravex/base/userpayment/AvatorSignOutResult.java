package com.priravex.base.userpayment;

/**
 * Answer to a sign-out (account deletion) request, filled by Gson and sent to Unity as is.
 */
public class AvatorSignOutResult {

    private long gameAccountId;
}
