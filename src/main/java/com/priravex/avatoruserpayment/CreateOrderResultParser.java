package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.QLoading;
import com.priravex.avatoruserpayment.inter.EIEManifestGenerate;
import com.google.gson.JsonElement;

/**
 * Maps the create-order response, including the game order id, with the shared Gson.
 */
public final class CreateOrderResultParser implements EIEManifestGenerate<QLoading> {

    @Override
    public QLoading parse(JsonElement result) {
        QLoading loading = AvatorUserPaymentSDK.gson.fromJson(result, QLoading.class);
        return loading;
    }
}
