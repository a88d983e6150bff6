/*
 * Robolectric tests of the account calls on the Unity bridge: auto, checked and typed login, bind
 * and unbind, transfer codes, sign out and logout. Results are read from the JSON messages the
 * bridge sends to Unity, and failures are parsed into AvatorState and compared by code.
 * PaySupport.start brings the SDK up and clears pending messages, and loggedIn performs a device
 * auto login only when no session is held, so a test keeps one account until it calls logout.
 * Request counts on a server path are taken before a call, so later comparisons measure only that
 * call's traffic.
 */
package com.priravex.avatoruserpayment;

import static com.priravex.avatoruserpayment.PaySupport.WAIT_MS;
import static com.priravex.avatoruserpayment.PaySupport.gson;
import static com.priravex.avatoruserpayment.PaySupport.loggedIn;
import static com.priravex.avatoruserpayment.PaySupport.onlyValue;
import static com.priravex.avatoruserpayment.PaySupport.requests;
import static com.priravex.avatoruserpayment.PaySupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.priravex.avatorunitybridge.AvatorUnityBridge;
import com.priravex.avatoruserpayment.bean.UserInfoRequest;
import com.priravex.base.userpayment.AvatorCheckLoginResult;
import com.priravex.base.userpayment.AvatorERROR_CODE;
import com.priravex.base.userpayment.AvatorLoginResult;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.userpayment.AvatorUserInfoResult;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameAccounts;
import testsupport.SdkHarness;

/** The account jobs (login, bind and user info, transfer codes, sign out) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void start() {
        PaySupport.start();
    }

    @Test
    public void loginAutoCheckAndWithType() {
        // Logging out first means the auto login below starts with no session and has to log in.
        AvatorUnityBridge.logout();
        AvatorUnityBridge.autoLoginAsync(false);
        AvatorCheckLoginResult auto = gson.fromJson(SdkHarness.await(AvatorStringsNext.AUTO_LOGIN_SUCCESS, WAIT_MS), AvatorCheckLoginResult.class);
        assertTrue(AvatorUnityBridge.isLogin());
        // The bridge returns the account id as a string, so it is parsed before comparing it with
        // the long in the result.
        assertEquals(auto.avatorgetGameAccountId(), Long.parseLong(AvatorUnityBridge.getGameAccountId()));
        assertNotNull(AvatorUnityBridge.getSessionToken());

        // A check of the held session must report the same account and game as the auto login.
        AvatorUnityBridge.checkLoginAsync();
        AvatorCheckLoginResult check = gson.fromJson(SdkHarness.await(AvatorStringsNext.CHECK_LOGIN_SUCCESS, WAIT_MS), AvatorCheckLoginResult.class);
        assertEquals(auto.avatorgetGameAccountId(), check.avatorgetGameAccountId());
        assertEquals(auto.avatorgetGameId(), check.avatorgetGameId());

        // A typed login while a session is held fails on the client with CLIENT_HAS_LOGIN.
        AvatorUnityBridge.loginWithTypeAsync(AvatorStrings.DEVICE);
        assertEquals(AvatorERROR_CODE.avatorCLIENT_HAS_LOGIN.avatorgetCode(),
                state(SdkHarness.await(AvatorStringsNext.LOGIN_WITH_TYPE_ASYNC_FAIL, WAIT_MS)).avatorgetCode());

        AvatorUnityBridge.logout();
        assertFalse(AvatorUnityBridge.isLogin());
        // After logout the device still leads to the same account, so this login finds it (isNew
        // false) and the bridge takes the session token from the result.
        AvatorUnityBridge.loginWithTypeAsync(AvatorStrings.DEVICE);
        AvatorLoginResult login = gson.fromJson(SdkHarness.await(AvatorStringsNext.LOGIN_WITH_TYPE_ASYNC_SUCCESS, WAIT_MS), AvatorLoginResult.class);
        assertEquals(auto.avatorgetGameAccountId(), login.avatorgetGameAccountId());
        assertFalse(login.avatorisNew());
        assertEquals(login.avatorgetSessionToken(), AvatorUnityBridge.getSessionToken());
    }

    @Test
    public void bindUnbindAndUserInfo() {
        long account = loggedIn();
        AvatorUnityBridge.getUserInfoAsync();
        // The user info is kept as a reference for the bind and unbind results below; comparing
        // parsed JSON trees makes field order irrelevant.
        String info = SdkHarness.await(AvatorStringsNext.GET_USER_INFO_ASYNC_SUCCESS, WAIT_MS);

        // The device is already bound to this account: binding it again keeps the account as it is.
        AvatorUnityBridge.bindWithTypeAsync(AvatorStrings.DEVICE);
        assertEquals(JsonParser.parseString(info), JsonParser.parseString(SdkHarness.await(AvatorStringsNext.BIND_WITH_TYPE_ASYNC_SUCCESS, WAIT_MS)));

        AvatorUnityBridge.unbindWithTypeAsync(AvatorStrings.DEVICE);
        // Unbinding the device changes the returned user info, so it no longer equals the
        // reference.
        assertNotEquals(JsonParser.parseString(info), JsonParser.parseString(SdkHarness.await(AvatorStringsNext.UNBIND_WITH_TYPE_ASYNC_SUCCESS, WAIT_MS)));

        // Unbound, the device no longer leads to the account: the next device login makes a new one.
        AvatorUnityBridge.logout();
        AvatorUnityBridge.loginWithTypeAsync(AvatorStrings.DEVICE);
        AvatorLoginResult login = gson.fromJson(SdkHarness.await(AvatorStringsNext.LOGIN_WITH_TYPE_ASYNC_SUCCESS, WAIT_MS), AvatorLoginResult.class);
        assertTrue(login.avatorisNew());
        // The new account's id must differ from the one the device was unbound from.
        assertNotEquals(account, login.avatorgetGameAccountId());
    }

    @Test
    public void transferCodeMovesTheAccountToThisDevice() {
        long first = loggedIn();
        AvatorUnityBridge.generateTransferCode();
        // The freshly generated code and the code read back with getBindTransferCode are compared
        // through onlyValue, which reads the single field of each result.
        String generated = SdkHarness.await(AvatorStringsNext.GENERATE_TRANSFER_CODE_SUCCESS, WAIT_MS);
        AvatorUnityBridge.getBindTransferCode();
        assertEquals(onlyValue(generated), onlyValue(SdkHarness.await(AvatorStringsNext.GET_BIND_TRANSFER_CODE_SUCCESS, WAIT_MS)));

        // This device moves to a second account, then takes the first one back with its code.
        AvatorUnityBridge.unbindWithTypeAsync(AvatorStrings.DEVICE);
        SdkHarness.await(AvatorStringsNext.UNBIND_WITH_TYPE_ASYNC_SUCCESS, WAIT_MS);
        AvatorUnityBridge.logout();
        // With the device unbound and the session gone, loggedIn's auto login creates a second,
        // different account.
        long second = loggedIn();
        assertNotEquals(first, second);

        AvatorUnityBridge.bindTransferCodeAndReLogin(onlyValue(generated));
        // Binding the first account's code logs the device back into that account, and the
        // bridge's account id switches to it.
        AvatorLoginResult relogin = gson.fromJson(SdkHarness.await(AvatorStringsNext.BIND_TRANSFER_CODE_AND_RE_LOGIN_SUCCESS, WAIT_MS), AvatorLoginResult.class);
        assertEquals(first, relogin.avatorgetGameAccountId());
        assertEquals(first, Long.parseLong(AvatorUnityBridge.getGameAccountId()));

        // A code works once.
        AvatorUnityBridge.bindTransferCode(onlyValue(generated));
        // Reusing the code now gets the server's NO_TRANSFER_CODE.
        assertEquals(GameAccounts.NO_TRANSFER_CODE, state(SdkHarness.await(AvatorStringsNext.BIND_TRANSFER_CODE_FAIL, WAIT_MS)).avatorgetCode());
    }

    @Test
    public void signOutEndsTheSessionAndLogoutForgetsIt() {
        loggedIn();
        int roleLogins = requests(ApiPaths.roleLoginPath);
        // uploadRoleLogin is asynchronous; after the harness runs for 1000, exactly one new role
        // login request must have reached the server.
        AvatorUnityBridge.uploadRoleLogin("s1", "r1", "hero", "7");
        SdkHarness.run(1000);
        assertEquals(roleLogins + 1, requests(ApiPaths.roleLoginPath));

        // Signing out ends the session, so a following check fails on the client with
        // CLIENT_HAS_NOT_LOGIN.
        AvatorUnityBridge.signOut();
        SdkHarness.await(AvatorStringsNext.ON_SIGN_OUT_SUCCESS, WAIT_MS);
        assertFalse(AvatorUnityBridge.isLogin());
        AvatorUnityBridge.checkLoginAsync();
        assertEquals(AvatorERROR_CODE.avatorCLIENT_HAS_NOT_LOGIN.avatorgetCode(),
                state(SdkHarness.await(AvatorStringsNext.CHECK_LOGIN_FAIL, WAIT_MS)).avatorgetCode());

        loggedIn();
        int logins = requests(ApiPaths.loginPath);
        // Logout clears the session without any request on the login path, so that count stays the
        // same.
        AvatorUnityBridge.logout();
        assertFalse(AvatorUnityBridge.isLogin());
        assertEquals(logins, requests(ApiPaths.loginPath));
    }

    @Test
    public void callsThatNeedLoginFailBeforeIt() {
        // Without a session both calls fail on the client with CLIENT_HAS_NOT_LOGIN, and the
        // unchanged info count shows no user info request was sent.
        AvatorUnityBridge.logout();
        int infos = requests(ApiPaths.infoPath);
        AvatorUnityBridge.getUserInfoAsync();
        assertEquals(AvatorERROR_CODE.avatorCLIENT_HAS_NOT_LOGIN.avatorgetCode(),
                state(SdkHarness.await(AvatorStringsNext.GET_USER_INFO_ASYNC_FAIL, WAIT_MS)).avatorgetCode());
        AvatorUnityBridge.signOut();
        assertEquals(AvatorERROR_CODE.avatorCLIENT_HAS_NOT_LOGIN.avatorgetCode(),
                state(SdkHarness.await(AvatorStringsNext.ON_SIGN_OUT_FAILED, WAIT_MS)).avatorgetCode());
        assertEquals(infos, requests(ApiPaths.infoPath));
    }

    @Test
    public void bindingAnUnknownTransferCodeGivesTheServersFailure() {
        loggedIn();
        // An unknown code gets the server's NO_TRANSFER_CODE from both bind calls, and the current
        // session survives both failures.
        AvatorUnityBridge.bindTransferCode("NO-SUCH-CODE");
        assertEquals(GameAccounts.NO_TRANSFER_CODE, state(SdkHarness.await(AvatorStringsNext.BIND_TRANSFER_CODE_FAIL, WAIT_MS)).avatorgetCode());
        AvatorUnityBridge.bindTransferCodeAndReLogin("NO-SUCH-CODE");
        assertEquals(GameAccounts.NO_TRANSFER_CODE, state(SdkHarness.await(AvatorStringsNext.BIND_TRANSFER_CODE_AND_RE_LOGIN_FAIL, WAIT_MS)).avatorgetCode());
        assertTrue(AvatorUnityBridge.isLogin());
    }

    @Test
    public void afterARestartTheCachedTokenLogsInWithoutANewLogin() {
        AvatorUnityBridge.logout();
        long account = loggedIn();
        String token = AvatorUnityBridge.getSessionToken();
        // A new process: nothing in memory, the token only in the cache on disk.
        PaymentManager.INSTANCE.token = null;
        PaymentManager.INSTANCE.gameAccountId = -1;
        assertFalse(AvatorUnityBridge.isLogin());

        int logins = requests(ApiPaths.loginPath);
        // Auto login must restore the same account and token from the cache, with no new request
        // on the login path.
        AvatorUnityBridge.autoLoginAsync(false);
        SdkHarness.await(AvatorStringsNext.AUTO_LOGIN_SUCCESS, WAIT_MS);
        assertEquals(account, Long.parseLong(AvatorUnityBridge.getGameAccountId()));
        assertEquals(token, AvatorUnityBridge.getSessionToken());
        assertEquals(logins, requests(ApiPaths.loginPath));
    }

    @Test
    public void aFailedRequestIsSentAgain() {
        loggedIn();
        // A one-element array lets the anonymous callback store its outcome, since a lambda or
        // inner class can only capture effectively final locals.
        final AvatorState[] outcome = new AvatorState[1];
        int infos = requests(ApiPaths.infoPath);
        // The game server is set to fail the next request on infoPath once; one failed request
        // plus one resend gives infos + 2 requests and an OK outcome.
        GameAccounts.failNext(ApiPaths.infoPath, 1);
        new ServerApi<UserInfoRequest, AvatorUserInfoResult>().sendWithRetry(
                true, ApiPaths.infoPath, new UserInfoRequest(),
                new PriraVexCallback<AvatorUserInfoResult>() {
                    @Override
                    public void success(AvatorUserInfoResult result) {
                        outcome[0] = AvatorState.OK;
                    }

                    @Override
                    public void fail(AvatorState error) {
                        outcome[0] = error;
                    }
                }, new UserInfoResultParser(), null, 1);
        // Running the harness gives the first request, its failure and the resend time to finish
        // before the outcome is read.
        SdkHarness.run(5000);
        assertEquals(AvatorState.OK, outcome[0]);
        assertEquals(infos + 2, requests(ApiPaths.infoPath));
    }
}
