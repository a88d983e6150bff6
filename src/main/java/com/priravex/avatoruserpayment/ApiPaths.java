/*
 * Collects the relative server paths that requests name when they go through ServerApi.execute,
 * each copied from the matching AvatorStrings field; for example, ConsumeItemHandler sends each
 * pending order ID to consumeItemPath.
 */
package com.priravex.avatoruserpayment;

import com.priravex.base.util.AvatorStrings;

public final class ApiPaths {

    public static final String roleLoginPath = AvatorStrings.roleLogin_path;

    public static final String loginPath = AvatorStrings.login_path;

    public static final String deletePath = AvatorStrings.delete_path;

    public static final String authPath = AvatorStrings.auth_path;

    public static final String infoPath = AvatorStrings.info_path;

    public static final String bindPath = AvatorStrings.bind_path;

    public static final String unbindPath = AvatorStrings.unbind_path;

    public static final String bindTransferCodePath = AvatorStrings.bind_transfer_code_path;

    public static final String getBindTransferCodePath = AvatorStrings.get_bind_transfer_code_path;

    public static final String generateTransferCodePath = AvatorStrings.generate_transfer_code_path;

    /**
     * Callers refer only to these fields, so a changed value in AvatorStrings changes the endpoint
     * without touching any caller.
     */
    public static final String shopItemsPath = AvatorStrings.shopitems_path;

    public static final String paymentParamsPath = AvatorStrings.paymentparams_path;

    public static final String getUnconsumePath = AvatorStrings.get_unconsume_path;

    public static final String consumeItemPath = AvatorStrings.consume_item_path;

    public static final String googleCheckPath = AvatorStrings.google_check_path;

    public static final String googleSubCheckPath = AvatorStrings.google_sub_check_path;

    public static final String googleQuerySubPath = AvatorStrings.google_query_sub_path;

}
