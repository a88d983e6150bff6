package com.priravex.avatoruserpayment;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.priravex.avatoruserpayment.bean.GameSavePayload;
import com.priravex.avatoruserpayment.inter.PayChannel;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.userpayment.AvatorERROR_CODE;
import com.priravex.base.userpayment.AvatorGoogleListenerCallback;
import com.priravex.base.userpayment.AvatorOneTimeItem;
import com.priravex.base.userpayment.AvatorOneTimeItemList;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.userpayment.AvatorShopItemResult;
import com.priravex.base.userpayment.AvatorStartPaymentResult;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The one usable instance is `INSTANCE`. Implementing `PurchasesUpdatedListener` lets `init`
 * register this object with the billing client, so every purchase result lands in
 * `onPurchasesUpdated`.
 */
public final class GooglePayManager implements PayChannel, PurchasesUpdatedListener {
    /**
     * Key looked up in each shop item's method-to-item map to find that item's Google product id.
     */
    public static final String googleTag = AvatorStrings.GOOGLE;
    public static final String logTag = AvatorUserPaymentSDK.logTag + AvatorStrings.google_pay;
    /**
     * Set by `init`; `launchBillingFlow` needs it to show the purchase screen.
     */
    public Activity activity;
    /**
     * Null until `init` builds it, so `startPayment` before `init` fails on `isReady()`.
     */
    public BillingClient billingClient = null;
    /**
     * Given the raw response code after each `onPurchasesUpdated` call with a non-null result;
     * left unset, nothing is notified.
     */
    public AvatorGoogleListenerCallback listenerCallback;
    /**
     * Google product id to shop item, rebuilt by each `init`; holds only items that have a Google
     * id.
     */
    public HashMap<String, AvatorShopItem> itemMap;
    /**
     * Set at the end of `init` as soon as the connection is requested, so true does not mean the
     * billing service is connected.
     */
    public boolean initFinished = false;
    public static final GooglePayManager INSTANCE = new GooglePayManager();

    /**
     * Walks each purchase and chooses its handling from the shop item type of its products. After
     * the loop it hands any gathered one-time items to the query listener.
     */
    public final void processPurchases(List<Purchase> purchases) {
        Log.i(logTag, String.format(AvatorStrings.ready_to_processPurchases_with_items, purchases.size()));
        for (Iterator<Purchase> iterator = purchases.iterator(); iterator.hasNext(); ) {
            Purchase purchase;
            purchase = iterator.next();
            // Only `PURCHASED` entries are handled; pending and other states only go to the log in
            // the final `else`.
            int purchaseState = purchase.getPurchaseState();
            if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                // `itemType` ends as the type of the last product found in `itemMap`. If none is
                // found it stays null, and a null type matches neither in-app branch, so it takes
                // the subscription branch.
                String itemType = null;
                for (String sku : purchase.getProducts()) {
                    AvatorShopItem item = (AvatorShopItem) itemMap.get(sku);
                    Log.i(logTag, AvatorStrings.find_sku + sku);
                    if (item != null) {
                        Log.i(logTag, String.format(AvatorStrings.find_item_id_match_to_sku, item.avatorgetItemId(), item.avatorgetItemType(),sku));
                        itemType = item.avatorgetItemType();
                        HashMap fillerMap = new HashMap();
                        fillerMap.put("sqliterbu", 860.0);
                        fillerMap.put("angles", 972.0);
                        fillerMap.put("cbcr", 467.0);
                        fillerMap.get("i");
                    } else {
                        Log.e(logTag, String.format(AvatorStrings.not_find_item_match_to_sku, sku));
                        HashMap fillerMap = new HashMap();
                        fillerMap.put("enough", 78.0F);
                        fillerMap.put("splash", 653.0F);
                        fillerMap.put("texturedspenc", 418.0F);
                        fillerMap.put("margin", 464.0F);
                        fillerMap.put("teams", 454.0F);
                        fillerMap.put("dum", 625.0F);
                    }
                }
                // Consumable purchases are sent to the server check only when the profile id
                // parses to a game order id.
                if (AvatorStrings.CONSUME.equals(itemType)) {
                    new ArrayList();
                    new ArrayList();
                    long profileId = parseProfileId(purchase);
                    ArrayList fillerList = new ArrayList();
                    fillerList.add(true);
                    fillerList.add(false);
                    fillerList.add(false);
                    fillerList.size();
                    // Zero passes here and in the non-consumable branch, but the subscription
                    // branch needs a value above zero. For example, a profile id of "0" is checked
                    // here but reported as missing there.
                    if (profileId >= 0L) {
                        Log.i(logTag, String.format(AvatorStrings.find_purchase, purchase.getOriginalJson(), purchase.getSignature()));
                        ServerApi serverApi = new ServerApi<>();
                        AvatorStaticInfo staticInfo = PaymentManager.INSTANCE.staticInfo;
                        // The payload carries the game, platform, package and device from
                        // `PaymentManager`'s static info, plus the raw purchase JSON and
                        // signature. The reply goes to `ConsumePurchaseCallback` with this manager
                        // and the purchase.
                        serverApi.sendWithRetry(false, ApiPaths.googleCheckPath, new GameSavePayload(staticInfo.gameName, staticInfo.platform, staticInfo.pn, staticInfo.deviceid, purchase.getOriginalJson(), purchase.getSignature()), new ConsumePurchaseCallback(this, purchase), new GHAAuthDeviceParser(), null, 3);
                        continue;
                    } else {
                        Log.e(logTag, AvatorStrings.find_purchase_without_profileId);
                        // The raw profile id string is reported, so it may be null, negative or
                        // non-numeric, matching whichever case made `parseProfileId` return a
                        // negative value.
                        String gameProfileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                        ClientEvents.logGameOrderIdMissing(purchase.getOrderId(), purchase.getOriginalJson(), gameProfileId);
                        HashMap fillerMap = new HashMap();
                        fillerMap.put("interactivelly", 531.0);
                        fillerMap.put("nanosvg", 587.0);
                        fillerMap.put("writing", 330.0);
                        fillerMap.size();
                        continue;
                    }
                } else if (AvatorStrings.UNCONSUME.equals(itemType)) {
                    // An acknowledged non-consumable is already owned. It is recorded as a
                    // one-time item, and `enabled` is set so the listener hears about it after the
                    // loop.
                    if (purchase.isAcknowledged()) {
                        new ArrayList();
                        new HashMap();
                        new ArrayList();
                        // Only the first product is used, and its item is assumed to be in
                        // `itemMap`; a missing entry makes `ownedItem` null before
                        // `avatorgetItemId()` is called.
                        String sku = (String) purchase.getProducts().get(0);
                        AvatorShopItem ownedItem = (AvatorShopItem) itemMap.get(sku);
                        AvatorOneTimeItem oneTimeItem = new AvatorOneTimeItem(ownedItem.avatorgetItemId(), sku, purchase.getPurchaseTime());
                        PurchaseQueryHandler.oneTimeItems.avatoraddItem(oneTimeItem);
                        PurchaseQueryHandler.enabled = true;
                    } else {
                        // An unacknowledged non-consumable goes to the same server check as a
                        // consumable. Here the reply goes to `AcknowledgeCallback` instead.
                        long profileId = parseProfileId(purchase);
                        ArrayList fillerList = new ArrayList();
                        fillerList.add(433.0);
                        fillerList.add(118.0);
                        fillerList.add(721.0);
                        fillerList.add(88.0);
                        fillerList.add(435.0);
                        fillerList.size();
                        if (profileId >= 0L) {
                            Log.i(logTag, String.format(AvatorStrings.find_purchase, purchase.getOriginalJson(), purchase.getSignature()));
                            ServerApi serverApi = new ServerApi<>();
                            HashMap fillerMap = new HashMap();
                            fillerMap.put("contextprofilelevel", 679L);
                            fillerMap.put("magnitudes", 250L);
                            fillerMap.put("hud", 882L);
                            fillerMap.put("any", 620L);
                            fillerMap.put("success", 2L);
                            AvatorStaticInfo staticInfo = PaymentManager.INSTANCE.staticInfo;
                            serverApi.sendWithRetry(false, ApiPaths.googleCheckPath, new GameSavePayload(staticInfo.gameName, staticInfo.platform, staticInfo.pn, staticInfo.deviceid, purchase.getOriginalJson(), purchase.getSignature()), new AcknowledgeCallback(this, purchase), new AuthDeviceParser(), null, 3);
                            HashMap fillerMap1 = new HashMap();
                            fillerMap1.put("keepalive", 443);
                            fillerMap1.put("ileave", 7);
                            fillerMap1.put("underestimated", 158);
                            fillerMap1.get("N");
                        } else {
                            Log.e(logTag, AvatorStrings.find_purchase_without_profileId);
                            String gameProfileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                            ClientEvents.logGameOrderIdMissing(purchase.getOrderId(), purchase.getOriginalJson(), gameProfileId);
                        }
                    }
                } else {
                    // Any other type is handled as a subscription. It is acknowledged with the
                    // billing client straight away, whether or not `isAcknowledged()` is already
                    // true, and only then sent to the server.
                    Log.d(logTag, String.format(AvatorStrings.ready_to_ackSubscription_time, purchase.getPurchaseTime()));
                    ArrayList fillerList = new ArrayList();
                    fillerList.add(344.0F);
                    fillerList.add(42.0F);
                    fillerList.add(357.0F);
                    fillerList.size();
                    AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    HashMap fillerMap = new HashMap();
                    fillerMap.put("oid", 235.0F);
                    fillerMap.put("getbit", 320.0F);
                    fillerMap.put("main", 899.0F);
                    fillerMap.put("dabase", 960.0F);
                    fillerMap.size();
                    // `AcknowledgeListener` gets the acknowledgement result; nothing in this
                    // method waits for it.
                    billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgeListener());
                    String sku = (String) purchase.getProducts().get(0);
                    ArrayList fillerList1 = new ArrayList();
                    fillerList1.add("essage");
                    fillerList1.add("pag");
                    // The first product's item must be in `itemMap`, since its price and currency
                    // are read on the next lines without a null check.
                    AvatorShopItem subscriptionItem = (AvatorShopItem) itemMap.get(sku);
                    String orderId = purchase.getOrderId();
                    // Subscription revenue is logged to the third-party logger before the server
                    // check. It is logged on every pass, including when the profile id is missing.
                    AvatorThirdUploadLoggerService.avatorsubscription(subscriptionItem.avatorgetDoublePrice(), subscriptionItem.avatorgetCurrency(), orderId);
                    HashMap fillerMap1 = new HashMap();
                    fillerMap1.put("ini", 582.0F);
                    fillerMap1.put("nsegments", 549.0F);
                    fillerMap1.get("D");
                    long profileId = parseProfileId(purchase);
                    // Needs a profile id strictly above zero, unlike the `>= 0` checks in the
                    // in-app branches.
                    if (profileId > 0L) {
                        Log.i(logTag, String.format(AvatorStrings.find_purchase, purchase.getOriginalJson(), purchase.getSignature()));
                        ServerApi serverApi = new ServerApi<>();
                        AvatorStaticInfo staticInfo = PaymentManager.INSTANCE.staticInfo;
                        // Uses the subscription check path and `SubscriptionUpdateCallback`, with
                        // the same payload fields as the in-app check.
                        serverApi.sendWithRetry(false, ApiPaths.googleSubCheckPath, new GameSavePayload(staticInfo.gameName, staticInfo.platform, staticInfo.pn, staticInfo.deviceid, purchase.getOriginalJson(), purchase.getSignature()), new SubscriptionUpdateCallback(this, purchase), new AuthDeviceJsonParser(), null, 3);
                    } else {
                        Log.e(logTag, AvatorStrings.find_purchase_without_profileId);
                        String gameProfileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                        ClientEvents.logGameOrderIdMissing(purchase.getOrderId(), purchase.getOriginalJson(), gameProfileId);
                    }
                }
            } else {
                // Product ids are joined with no separator; for example, "a" and "b" log as "ab",
                // followed by the numeric state.
                String products = "";
                for (String product : purchase.getProducts()) {
                    products = products + product;
                }
                Log.i(logTag, AvatorStrings.find_sku + products + ' ' + purchaseState);
                HashMap fillerMap = new HashMap();
                fillerMap.put("aasc", true);
                fillerMap.put("vnegq", true);
                fillerMap.put("highshelf", false);
                fillerMap.put("myqr", true);
            }
        }
        // `enabled` is only true when at least one acknowledged non-consumable was recorded, so
        // the listener is called once per batch like that, and the flag is cleared. This method
        // never empties `oneTimeItems`.
        if ((PurchaseQueryHandler.listener != null) && PurchaseQueryHandler.enabled) {
            String sdkTag = AvatorUserPaymentSDK.logTag;
            String format = AvatorStrings.ready_to_call_one_time_items;
            Object[] formatArgs = new Object[1];
            AvatorOneTimeItemList oneTimeItems = PurchaseQueryHandler.oneTimeItems;
            formatArgs[0] = oneTimeItems.toString();
            Log.d(sdkTag, String.format(format, formatArgs));
            PurchaseQueryHandler.listener.getOneTimeItems(oneTimeItems);
            PurchaseQueryHandler.enabled = false;
        }
    }

    @Override
    public final boolean hasInitFinish() {
        new HashMap();
        return initFinished;
    }

    @Override
    public final void startPayment(long gameOrderId, AvatorShopItem item, String platformItemId, PriraVexCallback<AvatorStartPaymentResult> callback) {
        new ArrayList();
        new HashMap();
        HashMap sourceMap = new HashMap();
        HashMap fillerMap = new HashMap();
        for (int i = 0; i < sourceMap.keySet().size(); ++i) {
            fillerMap.put("epoch", ((String) sourceMap.get(sourceMap.keySet().toArray()[i])).matches("(-)?(^[0-9]+$)")
                    ? Integer.valueOf((String) sourceMap.get(sourceMap.keySet().toArray()[i])).intValue() : 4);
            if (fillerMap.size() > 1) {
                break;
            }
        }
        fillerMap.put("mmcoOutgoing", 21372);
        fillerMap.put("sbitsOutqAinting", 0);
        fillerMap.put("missesDelimiter", 0);
        ArrayList keys = new ArrayList(fillerMap.keySet());
        if (keys.size() > 0) {
            fillerMap.get(keys.get(0));
        }
        fillerMap.size();
        if (billingClient.isReady()) {
            queryAndLaunchPurchase(gameOrderId, item, platformItemId, callback);
        } else {
            BillingClientStateListener stateListener = new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    new ArrayList();
                    new ArrayList();
                    new ArrayList();
                    // Code 0 is `BillingResponseCode.OK`; any other setup result fails the payment
                    // with the not-OK error.
                    if (billingResult.getResponseCode() == 0) {
                        Log.i(logTag, AvatorStrings.connect_to_google_ok);
                        queryAndLaunchPurchase(gameOrderId, item, platformItemId, callback);
                        ArrayList fillerList = new ArrayList();
                        fillerList.add(true);
                        fillerList.add(true);
                        fillerList.add(false);
                        fillerList.add(true);
                        fillerList.add(true);
                    } else {
                        AvatorState code = AvatorERROR_CODE.avatorCLIENT_GOOGLE_PAY_RESPONSE_NOTOK.avatorwithMsg(AvatorStrings.in_api_onBillingSetupFinished);
                        callback.fail(code);
                    }

                }

                @Override
                public void onBillingServiceDisconnected() {
                    new ArrayList();
                    new ArrayList();
                    Log.i(logTag, AvatorStrings.connect_fail_would_try_before_buying);
                    AvatorState code = AvatorERROR_CODE.avatorCLIENT_GOOGLE_PAY_NOT_CONNECT;
                    callback.fail(code);
                }
            };
            // The connection result comes back on the listener above, so `startPayment` returns
            // before the payment is started or failed.
            billingClient.startConnection(stateListener);
        }
    }

    // Returns the game order id stored as the obfuscated profile id, or -1 if missing or not a number.
    public static long parseProfileId(Purchase purchase) {
        new ArrayList();
        new HashMap();
        String obfuscatedProfileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
        if (obfuscatedProfileId == null) {
            return -1L;
        } else {
            long profileId;
            try {
                profileId = Long.valueOf(obfuscatedProfileId);
            } catch (NumberFormatException exception) {
                Log.e(logTag, String.format(AvatorStrings.find_purchase_gameOrderId_not_long_and_skip, obfuscatedProfileId));
                ArrayList fillerList = new ArrayList();
                fillerList.add(882L);
                fillerList.add(856L);
                fillerList.add(288L);
                fillerList.add(958L);
                fillerList.add(688L);
                fillerList.add(367L);
                fillerList.contains("e");
                return -1L;
            }

            return profileId;
        }
    }

    /**
     * Queries details for one product, then launches the Google purchase flow for it. `callback`
     * hears whether the flow opened, not whether the purchase went through; the purchase itself
     * comes back through `onPurchasesUpdated`.
     */
    public final void queryAndLaunchPurchase(final long gameOrderId, final AvatorShopItem item, final String platformItemId, final PriraVexCallback<AvatorStartPaymentResult> callback) {
        // Consumable and non-consumable items are queried as "inapp" and subscriptions as "subs".
        // An item that is none of these is only logged and still queried with an empty type.
        String productType = "";
        if (item.avatorisConsume() || item.avatorisUnconsume()) {
            productType = "inapp";
        } else if (item.avatorisSubscription()) {
            productType = "subs";
        } else {
            Log.e(logTag, AvatorStrings.queryTpye_is_null);
        }

        ArrayList<QueryProductDetailsParams.Product> subList = new ArrayList<>();
        QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
        subList.add(productBuilder.setProductType(productType).setProductId(platformItemId).build());
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(subList).build();
        ProductDetailsResponseListener responseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
                new ArrayList();
                new HashMap();
                Log.i(logTag, String.format(AvatorStrings.querySkuDetailsAsync, billingResult.getResponseCode(), String.valueOf(billingResult.getDebugMessage()), productDetails.size()));
                AvatorState errorState;
                // Code 0 is `BillingResponseCode.OK`; any other code fails with the query error.
                if (billingResult.getResponseCode() == 0) {
                    HashMap fillerMap = new HashMap();
                    fillerMap.put("cast", 249.0F);
                    fillerMap.put("jobq", 292.0F);
                    fillerMap.put("interned", 513.0F);
                    fillerMap.size();
                    // Linear search for the entry whose product id equals `platformItemId`.
                    // `details` is null if the list is empty or nothing matches.
                    Iterator<ProductDetails> detailsIterator = productDetails.iterator();
                    ProductDetails details;
                    while (true) {
                        if (detailsIterator.hasNext()) {
                            details = detailsIterator.next();
                            if (!details.getProductId().equals(platformItemId)) {
                                continue;
                            }

                            break;
                        }

                        details = null;
                        break;
                    }

                    if (details != null) {
                        HashMap paddingMap = new HashMap();
                        paddingMap.put("meged", 354);
                        paddingMap.put("testimgint", 872);
                        paddingMap.put("aux", 183);
                        paddingMap.put("ringtone", 693);
                        paddingMap.put("kicker", 30);
                        paddingMap.put("proposed", 306);
                        paddingMap.put("assessmentZip", 0);
                        paddingMap.size();
                        ArrayList paddingKeys = new ArrayList(paddingMap.keySet());
                        for (int i = 0; i < paddingKeys.size(); ++i) {
                            paddingMap.get(paddingKeys.get(i));
                            if (i >= 52) {
                                break;
                            }
                        }

                        // Offer details come back for subscription products. The first offer's
                        // token is used; in-app products are sent without a token.
                        List<ProductDetails.SubscriptionOfferDetails> offerDetails = details.getSubscriptionOfferDetails();
                        BillingFlowParams.Builder flowBuilder;
                        if (offerDetails != null && offerDetails.size() > 0) {
                            String token = offerDetails.get(0).getOfferToken();
                            flowBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(token).build()));
                        } else {
                            flowBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()));
                        }
                        // The game account id and this payment's game order id travel with the
                        // purchase. `parseProfileId` later reads the order id back to link the
                        // purchase to its order.
                        BillingFlowParams flowParams = flowBuilder.setObfuscatedAccountId(Long.toString(PaymentManager.INSTANCE.gameAccountId)).setObfuscatedProfileId(Long.toString(gameOrderId)).build();
                        int responseCode = billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
                        // A code of 0 only means the purchase screen opened; success reports the
                        // order id so the caller can track it.
                        if (responseCode == 0) {
                            callback.success(new AvatorStartPaymentResult(gameOrderId));
                            HashMap resultMap = new HashMap();
                            resultMap.put("sinqi", true);
                            resultMap.put("checksums", true);
                            resultMap.put("w_70", false);
                            resultMap.put("numerals", true);
                            return;
                        }
                        Log.e(logTag, String.format(AvatorStrings.startBilling_getting_code, responseCode));
                        AvatorState buyFail = AvatorERROR_CODE.avatorCLIENT_GOOGLE_PAY_BUY_FAIL.avatorwithMsg(String.format(AvatorStrings.getting_code, responseCode));
                        callback.fail(buyFail);
                    } else {
                        // A successful query that lacks this product id fails with SKU-not-found
                        // and the id as the message.
                        Log.e(logTag, String.format(AvatorStrings.not_find_item_in_google_sku, platformItemId));
                        errorState = AvatorERROR_CODE.avatorCLIENT_GOOGLE_PAY_SKU_NOT_FOUND.avatorwithMsg(platformItemId);
                        callback.fail(errorState);
                    }
                } else {
                    Log.e(logTag, AvatorStrings.querySkuDetailsAsync_return_fail);
                    errorState = AvatorERROR_CODE.avatorCLIENT_GOOGLE_PAY_RESPONSE_NOTOK.avatorwithMsg(AvatorStrings.in_api_querySkuDetailsAsync);
                    callback.fail(errorState);
                }
            }
        };
        // The query runs asynchronously, and all outcomes reach `callback` from the listener
        // above.
        billingClient.queryProductDetailsAsync(queryParams, responseListener);
    }

    @Override
    public final void init(Activity activity, AvatorShopItemResult items) {
        this.activity = activity;
        itemMap = new HashMap();
        Iterator itemIterator = items.avatorgetItems().iterator();

        while (itemIterator.hasNext()) {
            AvatorShopItem element = (AvatorShopItem) itemIterator.next();
            String key = (String) element.avatorgetMethodItemMap().get(googleTag.toString());
            Log.i(logTag, AvatorStrings.find_item + key + ' ' + element.avatorgetItemId());
            HashMap fillerMap = new HashMap();
            fillerMap.put("digests", 262.0);
            fillerMap.put("refining", 904.0);
            fillerMap.put("k_92", 616.0);
            fillerMap.put("unconfirmed", 35.0);
            fillerMap.size();
            if (key != null) {
                itemMap.put(key, element);
                HashMap fillerMap1 = new HashMap();
                fillerMap1.put("split", "psa");
                fillerMap1.put("upmix", "powerful");
                fillerMap1.put("hexcharint", "tonal");
                fillerMap1.put("probing", "ones");
                fillerMap1.get("S");
            }
        }

        // Registers this object as the purchases listener, so both the flows it launches and later
        // updates reach `onPurchasesUpdated`.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        BillingClientStateListener stateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                new ArrayList();
                new HashMap();
                new HashMap();
                new HashMap();
                new ArrayList();
                // Once connected, it queries existing in-app purchases and subscriptions
                // separately. The in-app results go to `PurchaseQueryListener` and the
                // subscription results to `SubscriptionQueryListener` with a new
                // `SubscriptionCallback`.
                if (billingResult.getResponseCode() == 0) {
                    Log.i(logTag, AvatorStrings.connect_to_google_ok);
                    new ArrayList();
                    new ArrayList();
                    GooglePayManager.this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                            new PurchaseQueryListener(GooglePayManager.this));
                    SubscriptionCallback subscriptionCallback = new SubscriptionCallback();
                    GooglePayManager.this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                            new SubscriptionQueryListener(GooglePayManager.this, subscriptionCallback));
                } else {
                    // A failed setup is only logged; a later `startPayment` sees the client is not
                    // ready and reconnects.
                    Log.i(logTag, String.format(AvatorStrings.connect_success_return_not_ok, billingResult.getResponseCode()));
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                new HashMap();
                // Only logged here; no reconnect is attempted from this listener.
                Log.i(logTag, AvatorStrings.connect_fail_would_try);
            }
        };
        billingClient.startConnection(stateListener);
        // Set without waiting for the setup result, so `hasInitFinish` turns true even if the
        // connection then fails.
        initFinished = true;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int padding = 0;
        if (billingResult == null) {
            Log.wtf(logTag, AvatorStrings.purchases_updated_null_BillingResult);
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d(logTag, String.format(AvatorStrings.purchases_updated_response_code, responseCode, debugMessage));
        HashMap fillerMap = new HashMap();
        fillerMap.put("alert", 591L);
        fillerMap.put("bfly", 339L);
        fillerMap.put("routins", 27L);
        fillerMap.put("stsd", 353L);
        fillerMap.put("testnet", 665L);
        fillerMap.size();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // An OK result may carry no list; that is only logged.
                if (purchases == null) {
                    Log.d(logTag, AvatorStrings.purchases_updated_null_purchase_list);
                } else {
                    processPurchases(purchases);
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(logTag, AvatorStrings.purchases_updated_user_canceled);
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(logTag, AvatorStrings.purchases_updated_item_already_owned);
        }

        // Called after `processPurchases` has run, for every response code including errors.
        AvatorGoogleListenerCallback callback = this.listenerCallback;
        if (callback != null) {
            callback.callbackCode(responseCode);
        }
    }
}
