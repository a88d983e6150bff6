/*
 * Declares the client-side error states as shared static constants, each an AvatorState built from
 * a numeric code and a message string. The constants are created once when the class loads, so
 * every use refers to the same instance. All sixteen codes are distinct and lie between 10001 and
 * 10018, so a code alone picks out one state.
 */
package com.priravex.base.userpayment;

import com.priravex.base.util.AvatorStrings;

/**
 * Client-side error states. Each message is the AvatorStrings.client_* entry of the same name.
 */
public class AvatorERROR_CODE {

    /**
     * A new state needs a code not already taken here; reusing one would make two states report
     * the same number.
     */
    public static final AvatorState avatorCLIENT_CONNECTION_ERROR = new AvatorState(10001, AvatorStrings.client_connection_error);
    public static final AvatorState avatorCLIENT_CODE_NOT_SUCCESS = new AvatorState(10002, AvatorStrings.client_code_not_success);
    public static final AvatorState avatorCLIENT_HAS_NOT_LOGIN = new AvatorState(10003, AvatorStrings.client_has_not_login);
    public static final AvatorState avatorCLIENT_NOT_SUPPORT_THIS_LOGINTYPE = new AvatorState(10004, AvatorStrings.client_not_support_this_logintype);
    public static final AvatorState avatorCLIENT_NOT_FIND_ITEM = new AvatorState(10006, AvatorStrings.client_not_find_item);
    public static final AvatorState avatorCLIENT_ITEMS_IS_NULL = new AvatorState(10007, AvatorStrings.client_items_is_null);
    public static final AvatorState avatorCLIENT_SDK_NOT_INIT = new AvatorState(10008, AvatorStrings.client_sdk_not_init);
    public static final AvatorState avatorCLIENT_AUTO_LOGIN_FAIL = new AvatorState(10009, AvatorStrings.client_auto_login_fail);
    public static final AvatorState avatorCLIENT_HAS_LOGIN = new AvatorState(10010, AvatorStrings.client_has_login);
    /**
     * Codes 10012 to 10017 form one run, held by the constants named for Google payment and query
     * states.
     */
    public static final AvatorState avatorCLIENT_GOOGLE_PAY_NOT_CONNECT = new AvatorState(10012, AvatorStrings.client_google_pay_not_connect);
    public static final AvatorState avatorCLIENT_GOOGLE_PAY_RESPONSE_NOTOK = new AvatorState(10013, AvatorStrings.client_google_pay_response_notok);
    public static final AvatorState avatorCLIENT_GOOGLE_PAY_SKU_NOT_FOUND = new AvatorState(10014, AvatorStrings.client_google_pay_sku_not_found);
    public static final AvatorState avatorCLIENT_GOOGLE_PAY_BUY_FAIL = new AvatorState(10015, AvatorStrings.client_google_pay_buy_fail);
    public static final AvatorState avatorCLIENT_GOOGLE_QUERY_FAIL = new AvatorState(10016, AvatorStrings.client_google_query_fail);
    public static final AvatorState avatorCLIENT_GOOGLE_NOT_INIT = new AvatorState(10017, AvatorStrings.client_google_not_init);
    /**
     * 10018 is the highest code, held by the catch-all for unknown exceptions.
     */
    public static final AvatorState avatorCLIENT_UNKNOW_EXCEPTION = new AvatorState(10018, AvatorStrings.client_unknow_exception);
}
