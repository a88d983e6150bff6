/*
 * Checks that avatorwithMsg builds a new state that keeps the code and appends each message after
 * the base text in call order. The shared error constant keeps its own message.
 */
package com.priravex.base.userpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.priravex.base.util.AvatorStrings;

import org.junit.Test;

public class AvatorStateTest {

    @Test
    public void withMsgAppendsToANewStateAndLeavesTheSharedConstantAlone() {
        AvatorState shared = AvatorERROR_CODE.avatorCLIENT_AUTO_LOGIN_FAIL;

        // chained twice, as the auto login failure does
        AvatorState state = shared.avatorwithMsg("first").avatorwithMsg("second");

        assertEquals(shared.avatorgetCode(), state.avatorgetCode());
        String msg = state.avatorgetMsg();
        assertTrue(msg.startsWith(AvatorStrings.client_auto_login_fail));
        // A position above zero puts "first" after the start of the base text, and "second" must
        // follow it.
        assertTrue(msg.indexOf("first") > 0 && msg.indexOf("first") < msg.indexOf("second"));
        assertEquals(AvatorStrings.client_auto_login_fail, AvatorERROR_CODE.avatorCLIENT_AUTO_LOGIN_FAIL.avatorgetMsg());
    }
}
