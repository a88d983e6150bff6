/*
 * Callback for roleLoginAsync that ignores both success and failure, so the role-login report
 * never reaches the game.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.RoleLoginResult;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;

public final class IgnoreRoleLoginCallback implements PriraVexCallback<RoleLoginResult> {
    @Override
    public void success(RoleLoginResult roleLoginResult) {

    }

    @Override
    public void fail(AvatorState error) {

    }
}
