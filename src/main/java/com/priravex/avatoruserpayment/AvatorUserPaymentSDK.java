/*
 * Implements the user and payment SDK that the game calls. init stores the activity, config and
 * callback, points ServerApi at the configured host, then starts PaymentManager, the
 * purchase-query and consume threads and the shop-item loader before it marks the SDK initialized.
 * Most public methods check the initialized flag first and fail their callback with a
 * not-initialized error if it is unset; the account getters return -1 or null instead. Login state
 * lives in the PaymentManager singleton: the login, check-login and logout paths write it and the
 * getters read it, so isLogin is true only once a positive game account id is stored. Payments
 * look up a shop item, take its payment method, ask the server to create an order in clickPayment,
 * and hand that order to a pay channel through PaymentStartCallback.
 */
package com.priravex.avatoruserpayment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.priravex.avatoruserpayment.bean.BindTransferCodeRequest;
import com.priravex.avatoruserpayment.bean.CheckLoginRequest;
import com.priravex.avatoruserpayment.bean.CreateOrderRequest;
import com.priravex.avatoruserpayment.bean.CreateOrderResult;
import com.priravex.avatoruserpayment.bean.GenerateTransferCodeRequest;
import com.priravex.avatoruserpayment.bean.GetBindTransferCodeRequest;
import com.priravex.avatoruserpayment.bean.RoleLoginRequest;
import com.priravex.avatoruserpayment.bean.RoleLoginResult;
import com.priravex.avatoruserpayment.bean.SignOutRequest;
import com.priravex.avatoruserpayment.bean.UnbindRequest;
import com.priravex.avatoruserpayment.bean.UserInfoRequest;
import com.priravex.avatoruserpayment.inter.LoginFactory;
import com.priravex.avatoruserpayment.services.local.GameOrderDatabase;
import com.priravex.base.AvatorCallback;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.AvatorUtils;
import com.priravex.base.GameConfig;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.AvatorAutoLoginResult;
import com.priravex.base.userpayment.AvatorBindTransferCodeResult;
import com.priravex.base.userpayment.AvatorCheckLoginResult;
import com.priravex.base.userpayment.AvatorERROR_CODE;
import com.priravex.base.userpayment.AvatorGenerateTransferCodeResult;
import com.priravex.base.userpayment.AvatorGetBindTransferCodeResult;
import com.priravex.base.userpayment.AvatorGoogleListenerCallback;
import com.priravex.base.userpayment.AvatorILogin;
import com.priravex.base.userpayment.AvatorIPurchaseItemsListener;
import com.priravex.base.userpayment.AvatorLoginResult;
import com.priravex.base.userpayment.AvatorOneTimeItemList;
import com.priravex.base.userpayment.AvatorPurchaseItems;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.userpayment.AvatorShopItemResult;
import com.priravex.base.userpayment.AvatorSignOutResult;
import com.priravex.base.userpayment.AvatorStartPaymentResult;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.userpayment.AvatorSubscriptionData;
import com.priravex.base.userpayment.AvatorUserInfoResult;
import com.priravex.base.userpayment.AvatorUserPaymentInterface;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;
import com.google.gson.Gson;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class AvatorUserPaymentSDK implements AvatorUserPaymentInterface {

    public static final String logTag = AvatorStringsNext.LOG_TAG;
    public Activity activity;
    public AvatorStaticInfo staticInfo;
    public GameConfig config;
    /**
     * Static, and copied into ServerApi.baseUrl by init. Because Strings are immutable,
     * reassigning this field later does not change the value ServerApi already holds.
     */
    public static String baseUrl = "";
    public AvatorCallback callback;
    /**
     * Set true only at the end of a successful startServices, and nothing in this class sets it
     * back to false. Every guarded method below reads it.
     */
    public boolean initialized = false;
    /**
     * Private preferences file opened in init. loadShopItems reads the cached shop-item JSON from
     * it under prefsKey, and the same object is handed to ItemFetchHandler.
     */
    public SharedPreferences prefs = null;
    /**
     * The last shop items seen by this class, from the cache or from the fetch listener.
     * getShopItems and startPayment read PaymentManager.shopResult, not this field.
     */
    public AvatorShopItemResult shopItems = null;
    public static final String prefsFileName = AvatorStringsNext.filename_item;
    public static final String prefsKey = AvatorStringsNext.sp_key_item;
    /**
     * A single Gson shared by every response parser in this package through
     * AvatorUserPaymentSDK.gson.
     */
    public static final Gson gson = new Gson();

    /**
     * Takes the cached items if the prefs hold the key; otherwise it registers a fetch listener
     * and asks ItemFetchHandler to fetch them. On both paths the handler then gets the prefs and
     * its fetch message is posted after 10 ms.
     */
    private void loadShopItems() {

        if (prefs != null) {
            if (prefs.contains(prefsKey)) {
                String itemsJson = prefs.getString(prefsKey, "{}");
                Log.i(logTag, String.format(AvatorStringsNext.init_item_result_json, itemsJson));
                // fromJson returns null when the stored text is the JSON literal null; the check
                // below then skips notifying PaymentManager.
                shopItems = gson.fromJson(itemsJson, AvatorShopItemResult.class);
                if (shopItems != null) {
                    PaymentManager.INSTANCE.onShopItemsLoaded(shopItems);
                }

            } else {
                // Assigns the listener on the shared handler instance, replacing any listener set
                // earlier.
                ItemFetchHandler.instance.listener = new ItemFetchHandler.ItemFetchListener() {

                    @Override
                    public void onItemsFetched(AvatorShopItemResult items) {
                        if (items != null) {
                            // Only the first non-null result calls
                            // PaymentManager.onShopItemsLoaded. Later results just replace
                            // shopItems, so PaymentManager is not notified of them from here.
                            if (shopItems == null) {
                                shopItems = items;
                                PaymentManager.INSTANCE.onShopItemsLoaded(shopItems);
                            } else {
                                shopItems = items;// update
                            }

                        }
                    }
                };
                ItemFetchHandler.instance.fetchItems(prefs);

            }
        }
        // Runs after both branches, so the handler is started whether the items came from the
        // cache or are still being fetched.
        ItemFetchHandler.instance.preferences = prefs;
        // start the shop item handler
        ItemFetchHandler.instance.sendEmptyMessageDelayed(ItemFetchHandler.itemFetchMessageId, 10L);
        Log.d(logTag, AvatorStrings.shop_item_handler_on_start);


    }


    /**
     * PaymentManager is initialised before the worker threads and the shop-item load. The flag and
     * the init callback come last. On an exception the error is logged and sent as an event, the
     * init callback gets false with its message, and initialized stays false.
     */
    private void startServices() {
        try {
            PaymentManager.INSTANCE.init(activity, staticInfo);

            new PurchaseQueryHandler.QueryThread().start();
            new ConsumeItemHandler.ConsumeInitThread(activity).start();

            loadShopItems();

            // Set before the init callback runs, so code called from that callback already sees
            // the SDK as initialized and its guarded methods work.
            initialized = true;
            callback.callback(true, String.format(AvatorStringsNext.health_is, false));
            AvatorThirdUploadLoggerService.avatorgameStart();

        } catch (Exception e) {
            Log.d(logTag, AvatorStringsNext.init_catch_unknown_exception, e);
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            // Double-brace map: an anonymous HashMap subclass whose initializer captures the
            // effectively final e and errors.
            EventLogger.avatorlog(ClientEvents.unknownExceptionEvent, new HashMap<String, String>() {
                {
                    put(AvatorStrings.msg, e.getMessage());
                    put(AvatorStrings.stack, errors.toString());
                }
            });
            callback.callback(false, e.getMessage());
        }
    }


    /**
     * Requires a non-empty config.gameUrl and throws IllegalArgumentException otherwise. By that
     * point activity, config, staticInfo, callback and prefs are already assigned, but no service
     * has been started and initialized stays false.
     */
    @Override
    public void init(Activity activity, AvatorStaticInfo staticInfo, GameConfig config, AvatorCallback callback) {
        Log.i(logTag, AvatorStringsNext.ready_to_init_user_payment_sdk);
        this.activity = activity;
        this.config = config;
        this.staticInfo = staticInfo;
        this.callback = callback;
        // Opened before the host check, so prefs is set even when init then throws.
        prefs = activity.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        if (this.config.gameUrl != null
                && this.config.gameUrl.length() > 0) {
            // The host is wrapped by a format string into the full base URL used by every later
            // ServerApi request.
            baseUrl = String.format(AvatorStringsNext.https_format_1, this.config.gameUrl);
            if (this.config.debug) {
                Log.i(logTag, String.format(AvatorStringsNext.user_payment_debug, this.config.gameUrl));
            }
            ServerApi.baseUrl = baseUrl;
            // Clears any session token held from an earlier init before the new services start.
            PaymentManager.INSTANCE.token = null;
            // The device id is set on ServerApi before any request can be sent by startServices.
            ServerApi.deviceId = staticInfo.deviceid;
            startServices();
        } else {
            throw new IllegalArgumentException(AvatorStringsNext.init_user_payment_fail_missing_host);
        }
    }

    /**
     * Pausing needs no work here; the method exists for the interface.
     */
    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }

    /**
     * Only replaces the activity used by later login-provider lookups and by clickPayment's
     * preference read. PaymentManager is not told about the new activity.
     */
    @Override
    public void toggleActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getLoginType() {
        // Returns null before init rather than a value left over in the singleton.
        if (initialized) {
            return PaymentManager.INSTANCE.loginType;
        }
        return null;
    }

    @Override
    public boolean isLogin() {
        // Before init getGameAccountId returns -1, and logout also sets the id to -1, so both
        // count as logged out. An id of 0 is also treated as logged out.
        return getGameAccountId() > 0;
    }

    /**
     * Fails with not-initialized, already-logged-in, or unsupported-login-type errors. Otherwise
     * the provider gathers its client params and LoginParamsCallback sends them to the login
     * endpoint.
     */
    @Override
    public void loginWithTypeAsync(String loginType, final PriraVexCallback<AvatorLoginResult> callback) {
        AvatorState error;
        if (this.initialized == false) {
            error = AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT;
        } else if (isLogin() == true) {
            error = AvatorERROR_CODE.avatorCLIENT_HAS_LOGIN;
        } else {
            AvatorILogin login = LoginFactory.avatorgetLogin(activity, config, loginType);
            if (login != null) {
                login.avatorgetLoginParams(new LoginParamsCallback(loginType, callback));
            } else {
                error = AvatorERROR_CODE.avatorCLIENT_NOT_SUPPORT_THIS_LOGINTYPE;
                callback.fail(error);
            }

            // The early return keeps the shared fail call below from running, both on the
            // asynchronous path and after the unsupported-type fail has already fired.
            return;
        }
        callback.fail(error);
    }

    @Override
    public long getGameAccountId() {
        // The account getters return -1 or null before init, so callers can tell "not ready" apart
        // from a stored session.
        return this.initialized ? PaymentManager.INSTANCE.gameAccountId : -1L;
    }

    @Override
    public long getSaveId() {
        return this.initialized ? PaymentManager.INSTANCE.saveId : -1L;
    }

    @Override
    public String getSaveGameId() {
        return this.initialized ? PaymentManager.INSTANCE.saveGameId : null;
    }

    @Override
    public String getSessionToken() {
        return this.initialized ? PaymentManager.INSTANCE.getSessionToken() : null;
    }

    @Override
    public void getUserInfoAsync(final PriraVexCallback<AvatorUserInfoResult> callback) {
        if (this.initialized) {
            String api = ApiPaths.infoPath;
            new ServerApi<UserInfoRequest, AvatorUserInfoResult>()
                    .send(true, api, new UserInfoRequest(), callback, new UserInfoResultParser());

        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void getShopItemsAsync(PriraVexCallback<AvatorShopItemResult> callback) {
        PaymentManager paymentManager = PaymentManager.INSTANCE;
        paymentManager.shopCallback = callback;
        AvatorShopItemResult shopResult = paymentManager.shopResult;
        if (shopResult != null) {
            callback.success(shopResult);
        }
    }

    @Override
    public AvatorShopItemResult getShopItems() {
        return this.initialized ? PaymentManager.INSTANCE.shopResult : null;
    }

    @Override
    public void startPayment(final String itemId, final String cpOrderId, PriraVexCallback<AvatorStartPaymentResult> callback) {
        // Passes a null extInfoMap; clickPayment replaces null with a new map.
        startPayment(itemId, cpOrderId, null, callback);
    }

    @Override
    public void startPaymentWithEnvId(String itemId, String cpOrderId, String envId, PriraVexCallback<AvatorStartPaymentResult> callback) {
        // Delegates to the five-argument variant with no extra info.
        startPaymentWithEnvId(itemId, cpOrderId, envId, null, callback);
    }

    @Override
    public void startPayment(String itemId, String cpOrderId, Map<String, String> extInfoMap, PriraVexCallback<AvatorStartPaymentResult> callback) {
        // Wraps the caller's callback together with the start-payment success and fail event ids
        // used when the payment finishes.
        ClientEvents.PaymentCallback paymentCallback = new ClientEvents.PaymentCallback(itemId, cpOrderId, callback, ClientEvents.startPaymentSuccessEvent, ClientEvents.startPaymentFailEvent);
        AvatorState error;
        if (this.initialized == false) {
            error = AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT;
        } else {
            Log.i(logTag, String.format(AvatorStringsNext.start_payment, itemId, cpOrderId));
            EventLogger.avatorlog(ClientEvents.startPaymentEvent, new HashMap<String, String>() {
                {
                    put(AvatorStrings.item_id, itemId);
                    put(AvatorStrings.cp_order_id, cpOrderId);
                }
            });
            PaymentManager paymentManager = PaymentManager.INSTANCE;
            if (paymentManager.shopResult == null) {
                error = AvatorERROR_CODE.avatorCLIENT_ITEMS_IS_NULL;
            } else {
                AvatorShopItem item = paymentManager.getItem(itemId);
                if (item == null) {
                    error = AvatorERROR_CODE.avatorCLIENT_NOT_FIND_ITEM;
                } else {
                    AvatorThirdUploadLoggerService.avatoraddToCart(item.avatorgetDoublePrice(), item.avatorgetCurrency(), item.avatorgetItemId());
                    Map<String, String> methodItemMap = item.avatorgetMethodItemMap();
                    // Items with two or more methods are rejected. An empty map passes this check
                    // and leaves paymentMethod and productId as empty strings.
                    if (methodItemMap.size() > 1) {
                        error = AvatorERROR_CODE.avatorCLIENT_UNKNOW_EXCEPTION.avatorwithMsg(AvatorStringsNext.more_than_one_methods);
                    } else {
                        String paymentMethod = "";
                        String productId = "";
                        // Example: a map holding only {m: p} gives paymentMethod m and productId
                        // p.
                        for (Map.Entry<String, String> entry : methodItemMap.entrySet()) {// 只内循环一次
                            paymentMethod = entry.getKey();
                            productId = entry.getValue();

                        }
                        clickPayment(item, cpOrderId, paymentMethod, productId, extInfoMap, paymentCallback);
                        return;
                    }
                }

            }
        }
        paymentCallback.fail(error);
    }

    @Override
    public void oneStepPay(final String itemId, final String cpOrderId, final PriraVexCallback<AvatorStartPaymentResult> callback) {
        EventLogger.avatorlog(ClientEvents.onestepPaymentEvent, new HashMap<String, String>() {
            {
                put(AvatorStrings.item_id, itemId);
                put(AvatorStrings.cp_order_id, cpOrderId);
            }
        });
        final ClientEvents.PaymentCallback paymentCallback = new ClientEvents.PaymentCallback(itemId, cpOrderId, callback, ClientEvents.onestepPaymentSuccessEvent, ClientEvents.onestepPaymentFailEvent);
        autoLoginAsync(false, new PriraVexCallback<AvatorAutoLoginResult>() {
            @Override
            public void success(AvatorAutoLoginResult result) {
                AvatorShopItem item = PaymentManager.INSTANCE.getItem(itemId);
                if (item == null) {
                    Log.e("avator__", "product id error");
                    paymentCallback.fail(AvatorERROR_CODE.avatorCLIENT_NOT_FIND_ITEM);
                } else {
                    AvatorThirdUploadLoggerService.avatoraddToCart(item.avatorgetDoublePrice(), item.avatorgetCurrency(), item.avatorgetItemId());
                    String paymentMethod = "";
                    String productId = "";
                    Map<String, String> methodItemMap = item.avatorgetMethodItemMap();
                    paymentMethod = AvatorStrings.GOOGLE;
                    // An item with no GOOGLE entry gives a null productId here, and that null is
                    // passed on to clickPayment.
                    productId = methodItemMap.get(AvatorStrings.GOOGLE);
                    clickPayment(item, cpOrderId, paymentMethod, productId, null, paymentCallback);
                }
            }

            @Override
            public void fail(AvatorState error) {
                paymentCallback.fail(error);
            }
        });
    }

    /**
     * Fills extInfoMap with server and role ids and names read from the default shared
     * preferences, using "00" when a key is absent. These values overwrite same-named keys the
     * caller passed and are written into the caller's own map. It then logs the checkout and click
     * events and asks the server to create the order; PaymentStartCallback continues the payment
     * on success.
     */
    private void clickPayment(AvatorShopItem item, String cpOrderId, String paymentMethod, String productId, Map<String, String> extInfoMap, PriraVexCallback<AvatorStartPaymentResult> callback) {
        if (extInfoMap == null) {
            extInfoMap = new HashMap<>();
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // Each key is built from the log tag and a field constant, so it matches wherever the role
        // data is stored under that same combined key.
        extInfoMap.put("serverId", defaultSharedPreferences.getString(String.format(AvatorStringsNext.log_Double_s, AvatorStrings.log_tag, AvatorStringsNext.log_serverId), "00"));
        extInfoMap.put("serverName", defaultSharedPreferences.getString(String.format(AvatorStringsNext.log_Double_s, AvatorStrings.log_tag, AvatorStringsNext.log_serverName), "00"));
        extInfoMap.put("roleId", defaultSharedPreferences.getString(String.format(AvatorStringsNext.log_Double_s, AvatorStrings.log_tag, AvatorStringsNext.log_roleId), "00"));
        extInfoMap.put("roleName", defaultSharedPreferences.getString(String.format(AvatorStringsNext.log_Double_s, AvatorStrings.log_tag, AvatorStringsNext.log_roleName), "00"));
        AvatorThirdUploadLoggerService.avatorinitCheckout(item.avatorgetDoublePrice(), item.avatorgetCurrency(), item.avatorgetItemId());
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put(AvatorStrings.item_id, item.avatorgetItemId());
        eventMap.put(AvatorStrings.cp_order_id, cpOrderId);
        eventMap.put(AvatorStrings.payment_method, paymentMethod);
        eventMap.put(AvatorStrings.product_id, productId);
        EventLogger.avatorlog(ClientEvents.clickPaymentEvent, eventMap);
        String api = ApiPaths.paymentParamsPath;

        new ServerApi<CreateOrderRequest, CreateOrderResult>().send(true, api, new CreateOrderRequest(item.avatorgetItemId(), paymentMethod, cpOrderId, extInfoMap),
                new PaymentStartCallback(item, cpOrderId, paymentMethod, productId, callback), new CreateOrderResultParser());

    }

    @Override
    public void consumeItem(long gameOrderId) {
        if (initialized) {
            Log.i(logTag, String.format(AvatorStringsNext.consume_item, gameOrderId));
            EventLogger.avatorlog(ClientEvents.consumeItemEvent, new HashMap<String, String>() {
                {
                    put(AvatorStrings.game_order_id, Long.toString(gameOrderId));
                }
            });
            Handler handler = ConsumeItemHandler.instance;
            // record the order for the consume thread and persist it
            synchronized (ConsumedOrderCache.class) {
                ConsumedOrderCache.consumedIds.add(gameOrderId);
                GameOrderDatabase.instance.getGameOrderDao().insertAll(new GameOrder[]{new GameOrder(gameOrderId, 0)});
            }
            // Posted after the lock is released. It wakes ConsumeItemHandler, which can then pick
            // up the recorded id.
            handler.sendMessage(new Message());
            Log.d(ConsumeItemHandler.logTag, AvatorStrings.start_to_consume_item);
        } else {
            Log.e(logTag, AvatorStringsNext.sdk_not_init);
        }
    }

    @Override
    public void setIPurchaseItemsListener(AvatorIPurchaseItemsListener listener) {
        PurchaseQueryHandler.listener = listener;
        if (listener != null) {
            AvatorPurchaseItems purchaseItems = PurchaseQueryHandler.purchaseItems;
            if (purchaseItems != null && purchaseItems.avatorgetUnconsumeItems().size() > 0) {
                PurchaseQueryHandler.listener.getPurchaseItems(PurchaseQueryHandler.purchaseItems);
            }
        }
    }

    @Override
    public void setGoogleListenerCallback(AvatorGoogleListenerCallback listenerCallback) {
        GooglePayManager googlePayManager = GooglePayManager.INSTANCE;
        googlePayManager.listenerCallback = listenerCallback;

    }

    @Override
    public void autoLoginAsync(final boolean withGoogleAuth, final PriraVexCallback<AvatorAutoLoginResult> callback) {
        if (initialized) {
            if (isLogin()) {
                // Uses config.gameName here, while the check-login branch below takes the game id
                // from the server result.
                AvatorAutoLoginResult result = new AvatorAutoLoginResult(config.gameName, getGameAccountId(), getSaveGameId(), getSaveId(), getLoginType(), false);
                callback.success(result);
            } else {
                // auto login
                checkLoginAsync(new PriraVexCallback<AvatorCheckLoginResult>() {
                    @Override
                    public void success(AvatorCheckLoginResult result) {
                        Log.i(logTag, AvatorStringsNext.auto_login_success_check_login);
                        AvatorAutoLoginResult result2 = new AvatorAutoLoginResult(result.avatorgetGameId(), result.avatorgetGameAccountId(), result.avatorgetSaveGameId(), result.avatorgetSaveId(), result.avatorgetLoginType(), false);
                        callback.success(result2);
                    }

                    @Override
                    public void fail(AvatorState error) {
                        Log.i(logTag, String.format(AvatorStringsNext.auto_login_check_login_fail, error.toString()));
                        if (withGoogleAuth == true) {
                            loginWithGooglePlay(error.toString(), callback);
                        } else {//直接设备登录
                            Log.i(logTag, AvatorStringsNext.auto_login_try_device_login_without_googleplay);
                            loginWithDevice(error.toString(), callback);
                        }
                    }
                });
            }
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }
    }

    /**
     * Reports success before the device bind starts. The bind's outcome goes only to
     * BindDeviceCallback and does not reach the caller. On failure the reasons so far are joined
     * with a space and device login is tried.
     */
    private void loginWithGooglePlay(final String disableLoginReason, final PriraVexCallback<AvatorAutoLoginResult> callback) {
        // try to login google account, then login, then bind
        Log.i(logTag, AvatorStringsNext.auto_login_try_googleplay);
        loginWithTypeAsync(AvatorStrings.GOOGLE_PLAY, new PriraVexCallback<AvatorLoginResult>() {
            @Override
            public void success(final AvatorLoginResult result) {
                Log.i(logTag, AvatorStringsNext.auto_login_googleplay_success_bind_device);
                AvatorAutoLoginResult result2 = new AvatorAutoLoginResult(config.gameName, result.avatorgetGameAccountId(), result.avatorgetSaveGameId(), result.avatorgetSaveId(), result.avatorgetLoginType(), result.avatorisNew());
                callback.success(result2);
                // bind device async
                bindWithTypeAsync(AvatorStrings.DEVICE, new BindDeviceCallback());
            }

            @Override
            public void fail(AvatorState error) {
                Log.i(logTag, String.format(AvatorStringsNext.auto_login_googleplay_fail_device_login, error.toString()));
                loginWithDevice(disableLoginReason + " " + error.toString(), callback);
            }
        });
    }

    /**
     * On failure the auto-login error gets two messages appended: the reason from earlier steps
     * and this step's error. Example: check-login fails with A, Google Play with B, device with C;
     * the result is AUTO_LOGIN_FAIL with "A B" and then "C".
     */
    private void loginWithDevice(final String reason, final PriraVexCallback<AvatorAutoLoginResult> callback) {
        loginWithTypeAsync(AvatorStrings.DEVICE, new PriraVexCallback<AvatorLoginResult>() {
            @Override
            public void success(AvatorLoginResult result) {
                AvatorAutoLoginResult result2 = new AvatorAutoLoginResult(config.gameName, result.avatorgetGameAccountId(), result.avatorgetSaveGameId(), result.avatorgetSaveId(), result.avatorgetLoginType(), result.avatorisNew());
                callback.success(result2);
            }

            @Override
            public void fail(AvatorState error) {
                AvatorState error2 = AvatorERROR_CODE.avatorCLIENT_AUTO_LOGIN_FAIL.avatorwithMsg(reason).avatorwithMsg(error.toString());
                callback.fail(error2);
            }
        });
    }

    @Override
    public void bindWithTypeAsync(String loginType, final PriraVexCallback<AvatorUserInfoResult> callback) {
        if (this.initialized) {
            AvatorILogin login = LoginFactory.avatorgetLogin(this.activity, this.config, loginType);
            if (login != null) {

                login.avatorgetLoginParams(new LoginParamsForwarder(callback));

            } else {
                callback.fail(AvatorERROR_CODE.avatorCLIENT_NOT_SUPPORT_THIS_LOGINTYPE);
            }
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void unbindWithTypeAsync(String loginType, PriraVexCallback<AvatorUserInfoResult> callback) {
        if (this.initialized) {
            String api = ApiPaths.unbindPath;
            // The unbind reply is parsed with UserInfoAltParser into the same result type that
            // bind produces.
            new ServerApi<UnbindRequest, AvatorUserInfoResult>().send(true, api, new UnbindRequest(loginType), callback, new UserInfoAltParser());
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void signOut(final PriraVexCallback<AvatorSignOutResult> callback) {
        if (this.initialized) {
            boolean isLogin = isLogin();
            if (isLogin) {
                String api = ApiPaths.deletePath;
                new ServerApi<SignOutRequest, AvatorSignOutResult>().send(true, api, new SignOutRequest(), new PriraVexCallback<AvatorSignOutResult>() {
                    @Override
                    public void success(AvatorSignOutResult result) {
                        logout();
                        if (callback != null) {
                            callback.success(result);
                        }
                    }

                    @Override
                    public void fail(AvatorState error) {
                        if (callback != null) {
                            callback.fail(error);
                        }
                    }
                }, new SignOutResultParser());
            } else {
                AvatorState error = AvatorERROR_CODE.avatorCLIENT_HAS_NOT_LOGIN;
                callback.fail(error);
            }
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }

    }

    @Override
    public void generateTransferCode(PriraVexCallback<AvatorGenerateTransferCodeResult> callback) {
        if (this.initialized) {
            String api = ApiPaths.generateTransferCodePath;
            new ServerApi<GenerateTransferCodeRequest, AvatorGenerateTransferCodeResult>()
                    .send(true, api, new GenerateTransferCodeRequest(), callback, new GenerateTransferCodeParser());
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void getBindTransferCode(PriraVexCallback<AvatorGetBindTransferCodeResult> callback) {
        if (this.initialized) {
            String api = ApiPaths.getBindTransferCodePath;
            new ServerApi<GetBindTransferCodeRequest, AvatorGetBindTransferCodeResult>()
                    .send(true, api, new GetBindTransferCodeRequest(), callback, new BindTransferCodeResultParser());
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }

    }

    @Override
    public void bindTransferCode(final String transferCode, final PriraVexCallback<AvatorBindTransferCodeResult> callback) {
        if (this.initialized) {
            final String api = ApiPaths.bindTransferCodePath;
            new ServerApi<BindTransferCodeRequest, AvatorBindTransferCodeResult>()
                    .send(true, api, new BindTransferCodeRequest(transferCode), callback, new BindTransferCodeParser());
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void bindTransferCodeAndReLogin(final String transferCode, final PriraVexCallback<AvatorLoginResult> callback) {
        if (this.initialized) {
            bindTransferCode(transferCode, new PriraVexCallback<AvatorBindTransferCodeResult>() {
                @Override
                public void success(AvatorBindTransferCodeResult result) {
                    logout();
                    loginWithTypeAsync(AvatorStrings.DEVICE, callback);
                }

                @Override
                public void fail(AvatorState error) {
                    callback.fail(error);
                }
            });
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void queryOneTimeItemAsync(PriraVexCallback<AvatorOneTimeItemList> callback) {
        if (this.initialized) {
            GooglePayManager googlePayManager = GooglePayManager.INSTANCE;
            if (googlePayManager.initFinished) {
                callback.success(PurchaseQueryHandler.oneTimeItems);
            } else {
                callback.fail(AvatorERROR_CODE.avatorCLIENT_GOOGLE_NOT_INIT);
            }
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void querySubscriptionAsync(PriraVexCallback<AvatorSubscriptionData> callback) {
        if (this.initialized) {
            GooglePayManager pay = GooglePayManager.INSTANCE;
            if (pay.initFinished) {
                QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
                pay.billingClient.queryPurchasesAsync(
                        queryParams,
                        new SubscriptionQueryListener(pay, callback)
                );

            } else {
                callback.fail(AvatorERROR_CODE.avatorCLIENT_GOOGLE_NOT_INIT);
            }
        } else {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void checkLoginAsync(PriraVexCallback<AvatorCheckLoginResult> callback) {
        if (this.initialized) {
            String token = AvatorUtils.avatorreadDiskData(activity, PaymentManager.cacheFileName, PaymentManager.cacheKey);
            if (token != null) {
                Log.i(logTag, String.format(AvatorStringsNext.find_token_in_cache, "***"));
            } else {
                Log.i(logTag, AvatorStringsNext.no_cache_find);
            }
            if (token != null) {
                // checkLogin
                new ServerApi<CheckLoginRequest, AvatorCheckLoginResult>()
                        .sendWithRetry(false, ApiPaths.authPath, new CheckLoginRequest(), new CheckLoginCallback(token, callback), new CheckLoginResultParser(), token, 0);
            } else {
                AvatorState error = AvatorERROR_CODE.avatorCLIENT_HAS_NOT_LOGIN;
                callback.fail(error);
            }
        } else {
            AvatorState error = AvatorERROR_CODE.avatorCLIENT_SDK_NOT_INIT;
            callback.fail(error);
        }
    }

    @Override
    public void logout() {
        if (this.initialized) {
            PaymentManager paymentManager = PaymentManager.INSTANCE;
            paymentManager.token = null;
            paymentManager.gameAccountId = -1L;
            AvatorUtils.avatorclearDiskData(paymentManager.activity, PaymentManager.cacheFileName, PaymentManager.cacheKey);
            // stop the purchase query handler
            PurchaseQueryHandler.instance.removeMessages(20);
            Log.d(logTag, AvatorStrings.query_item_handler_on_stop);
        }

    }

    @Override
    public void roleLoginAsync(String gameId, String gameAccountId, String gameUserName, String uid, Map<String, String> extInfo) {
        if (this.initialized) {
            if (this.isLogin()) {
                String api = ApiPaths.roleLoginPath;
                new ServerApi<RoleLoginRequest, RoleLoginResult>()
                        .send(true, api, new RoleLoginRequest(gameId, gameAccountId, gameUserName, uid, extInfo), new IgnoreRoleLoginCallback(), new RoleLoginResultParser());
            } else {
                String message = AvatorStrings.client_has_not_login;
                Log.e(logTag, message);
            }
        } else {
            String message = AvatorStrings.client_sdk_not_init;
            Log.e(logTag, message);
        }
    }

    @Override
    public void oneStepPayWithEnvId(String itemId, String cpOrderId, String envId, PriraVexCallback<AvatorStartPaymentResult> callback) {
        String uid = cpOrderId;
        if (envId != null && envId.length() > 0) {
            uid = envId + AvatorStringsNext.env_cporder_separator + cpOrderId;
        }
        oneStepPay(itemId, uid, callback);
    }

    @Override
    public void startPaymentWithEnvId(String itemId, String cpOrderId, String envId, Map<String, String> extInfoMap, PriraVexCallback<AvatorStartPaymentResult> callback) {
        String uid = cpOrderId;
        if (envId != null && envId.length() > 0) {
            uid = envId + AvatorStringsNext.env_cporder_separator + cpOrderId;
        }
        startPayment(itemId, uid, extInfoMap, callback);
    }

    @Override
    public void printDatabase() {
    }


}
