/*
 * Declares the user and payment module that the core loads: Activity lifecycle hooks, login and
 * account binding, transfer codes, the shop, payments and purchase queries. Most calls are
 * asynchronous and report through PriraVexCallback, whose contract is that exactly one of success
 * or fail is called, with fail carrying an AvatorState. A few calls answer directly instead, such
 * as the login state, the account and save ids, the session token and the synchronous shop list.
 */
package com.priravex.base.userpayment;

import android.app.Activity;
import android.content.Context;

import com.priravex.base.AvatorCallback;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.GameConfig;

import java.util.Map;

/**
 * The user and payment module as the core loads it: login, account, shop and payment.
 */
public interface AvatorUserPaymentInterface {

    void init(Activity activity, AvatorStaticInfo staticInfo, GameConfig config, AvatorCallback callback);

    void onPause(Context context);

    void onResume(Context context);

    void toggleActivity(Activity activity);

    String getLoginType();

    boolean isLogin();

    /**
     * Answers with an AvatorLoginResult. bindWithTypeAsync and unbindWithTypeAsync answer with the
     * account's AvatorUserInfoResult instead, whose bindLoginTypes field holds the bound login
     * types.
     */
    void loginWithTypeAsync(String loginType, PriraVexCallback<AvatorLoginResult> callback);

    long getGameAccountId();

    long getSaveId();

    String getSaveGameId();

    String getSessionToken();

    void getUserInfoAsync(PriraVexCallback<AvatorUserInfoResult> callback);

    void getShopItemsAsync(PriraVexCallback<AvatorShopItemResult> callback);

    /**
     * Synchronous counterpart of getShopItemsAsync, returning the same AvatorShopItemResult type
     * that is filled from the server or from its cached copy.
     */
    AvatorShopItemResult getShopItems();

    /**
     * The startPayment and startPaymentWithEnvId overloads differ only in whether they pass an
     * envId and an extInfoMap. Each answers with the payment's gameOrderId inside an
     * AvatorStartPaymentResult.
     */
    void startPayment(String itemId, String cpOrderId, PriraVexCallback<AvatorStartPaymentResult> callback);

    void startPaymentWithEnvId(String itemId, String cpOrderId, String envId, PriraVexCallback<AvatorStartPaymentResult> callback);

    void startPayment(String itemId, String cpOrderId, Map<String, String> extInfoMap, PriraVexCallback<AvatorStartPaymentResult> callback);

    void oneStepPay(String itemId, String cpOrderId, PriraVexCallback<AvatorStartPaymentResult> callback);

    /**
     * Takes the gameOrderId carried by AvatorStartPaymentResult and AvatorUnconsumeItem.
     */
    void consumeItem(long gameOrderId);

    void setIPurchaseItemsListener(AvatorIPurchaseItemsListener listener);

    void setGoogleListenerCallback(AvatorGoogleListenerCallback listenerCallback);

    void autoLoginAsync(boolean withGoogleAuth, PriraVexCallback<AvatorAutoLoginResult> callback);

    void bindWithTypeAsync(String loginType, PriraVexCallback<AvatorUserInfoResult> callback);

    void unbindWithTypeAsync(String loginType, PriraVexCallback<AvatorUserInfoResult> callback);

    /**
     * The AvatorSignOutResult it answers with holds only a gameAccountId.
     */
    void signOut(PriraVexCallback<AvatorSignOutResult> callback);

    void generateTransferCode(PriraVexCallback<AvatorGenerateTransferCodeResult> callback);

    void getBindTransferCode(PriraVexCallback<AvatorGetBindTransferCodeResult> callback);

    void bindTransferCode(String transferCode, PriraVexCallback<AvatorBindTransferCodeResult> callback);

    /**
     * Unlike bindTransferCode, this answers with an AvatorLoginResult rather than an
     * AvatorBindTransferCodeResult.
     */
    void bindTransferCodeAndReLogin(String transferCode, PriraVexCallback<AvatorLoginResult> callback);

    void queryOneTimeItemAsync(PriraVexCallback<AvatorOneTimeItemList> callback);

    void querySubscriptionAsync(PriraVexCallback<AvatorSubscriptionData> callback);

    void checkLoginAsync(PriraVexCallback<AvatorCheckLoginResult> callback);

    void logout();

    void roleLoginAsync(String serverId, String serverName, String roleId, String roleName, Map<String, String> extInfo);

    void oneStepPayWithEnvId(String itemId, String cpOrderId, String envId, PriraVexCallback<AvatorStartPaymentResult> callback);

    void startPaymentWithEnvId(String itemId, String cpOrderId, String envId, Map<String, String> extInfoMap, PriraVexCallback<AvatorStartPaymentResult> callback);

    void printDatabase();
}
