package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.RShape;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;

/**
 * Role login is fire-and-forget, so both outcomes are discarded.
 */
public final class IgnoreRoleLoginCallback implements PriraVexCallback<RShape> {
    @Override
    public void success(RShape roleLoginResult) {

    }

    @Override
    public void fail(AvatorState error) {

    }
}
