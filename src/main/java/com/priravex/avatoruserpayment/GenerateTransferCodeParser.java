/*
 * Expects the response to be a JSON primitive holding the transfer code and wraps its string form
 * in AvatorGenerateTransferCodeResult; a JSON object makes getAsString throw.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorGenerateTransferCodeResult;
import com.google.gson.JsonElement;

public final class GenerateTransferCodeParser implements ResponseParser<AvatorGenerateTransferCodeResult> {

    @Override
    public AvatorGenerateTransferCodeResult parse(JsonElement result) {
        AvatorGenerateTransferCodeResult infoResult = new AvatorGenerateTransferCodeResult(result.getAsString());
        return infoResult;
    }
}
