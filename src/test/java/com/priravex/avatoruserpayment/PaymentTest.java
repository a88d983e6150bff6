/*
 * Robolectric tests of the shop, payment, delivery and subscription calls on the Unity bridge.
 * BillingClient.payNextPurchase decides whether Play's next purchase is paid or cancelled, and the
 * game server's requests are counted and read by path. Every test starts logged in with the shop
 * already loaded, so startPayment can find items, and with the message queue cleared. A paid
 * consumable goes from pay through the server's purchase check to an unconsumed-items push on
 * GET_PURCHASE_ITEMS (awaitDelivery), then to consumeItem, which must remove its row from the game
 * order table (consume). Other helpers pick shop items by kind, ask Play what it holds through the
 * SDK's own billing client, and read recorded request bodies.
 */
package com.priravex.avatoruserpayment;

import static com.priravex.avatoruserpayment.PaySupport.WAIT_MS;
import static com.priravex.avatoruserpayment.PaySupport.gson;
import static com.priravex.avatoruserpayment.PaySupport.loggedIn;
import static com.priravex.avatoruserpayment.PaySupport.onUnityThread;
import static com.priravex.avatoruserpayment.PaySupport.requests;
import static com.priravex.avatoruserpayment.PaySupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.JsonParser;
import com.priravex.avatoruserpayment.services.local.GameOrderDatabase;
import com.priravex.avatorunitybridge.AvatorUnityBridge;
import com.priravex.base.userpayment.AvatorERROR_CODE;
import com.priravex.base.userpayment.AvatorPurchaseItems;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.userpayment.AvatorShopItemResult;
import com.priravex.base.userpayment.AvatorStartPaymentResult;
import com.priravex.base.userpayment.AvatorUnconsumeItem;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.GameAccounts;
import standin.GameShop;
import standin.StandInServer;
import standin.StandIns;
import testsupport.SdkHarness;

/** The shop, payment, delivery and subscription jobs, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Before
    public void start() {
        PaySupport.start();
        loggedIn();
        // The shop must be loaded before startPayment; with no shop result, payment fails with
        // CLIENT_ITEMS_IS_NULL, as anUnknownItemOrAnUnloadedShopMakesNoOrder shows.
        AvatorUnityBridge.getShopItemsAsync();
        SdkHarness.await(AvatorStringsNext.GET_SHOP_ITEMS_ASYNC_SUCCESS, WAIT_MS);
        SdkHarness.clear();
    }

    /**
     * Kind 0 picks the first consumable, 1 the first non-consumable and 2 the first subscription,
     * in shop order; && binds tighter than ||, so each kind pairs with its own test. An
     * AssertionError is thrown if no item matches.
     */
    private static AvatorShopItem item(int kind) {
        for (AvatorShopItem item : GameShop.shop().avatorgetItems()) {
            if (kind == 0 && item.avatorisConsume() || kind == 1 && item.avatorisUnconsume() || kind == 2 && item.avatorisSubscription()) {
                return item;
            }
        }
        throw new AssertionError("no such item in the shop");
    }

    private static AvatorShopItem consumable() {
        return item(0);
    }

    private static AvatorShopItem nonConsumable() {
        return item(1);
    }

    private static AvatorShopItem subscription() {
        return item(2);
    }

    private static List<String> ids(AvatorShopItemResult result) {
        List<String> ids = new ArrayList<>();
        for (AvatorShopItem item : result.avatorgetItems()) {
            ids.add(item.avatorgetItemId());
        }
        return ids;
    }

    /** Starts a payment the user pays (or cancels); returns its game order id once Play has answered. */
    private static long pay(AvatorShopItem item, boolean paid) {
        // Only a paid purchase is armed; otherwise Play answers USER_CANCELED, which is asserted
        // below.
        if (paid) {
            BillingClient.payNextPurchase();
        }
        // The nanoTime suffix gives each call a distinct cp order id.
        AvatorUnityBridge.startPayment(item.avatorgetItemId(), "cp-" + System.nanoTime());
        // The game order id arrives with START_PAYMENT_SUCCESS, before Play's answer arrives on
        // ON_TRANSACTION_STATUS.
        long order = gson.fromJson(SdkHarness.await(AvatorStringsNext.START_PAYMENT_SUCCESS, WAIT_MS), AvatorStartPaymentResult.class).avatorgetGameOrderId();
        assertEquals(paid ? BillingClient.BillingResponseCode.OK : BillingClient.BillingResponseCode.USER_CANCELED,
                state(SdkHarness.await(AvatorStringsNext.ON_TRANSACTION_STATUS, WAIT_MS)).avatorgetCode());
        return order;
    }

    private static boolean listed(AvatorPurchaseItems items, long order) {
        for (AvatorUnconsumeItem item : items.avatorgetUnconsumeItems()) {
            if (item.avatorgetGameOrderId() == order) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the unconsumed-orders push that lists {@code order}. */
    private static void awaitDelivery(long order) {
        // Each round waits for the next unconsumed-items push and skips pushes that do not list
        // the order; the test fails once WAIT_MS has passed in total, though a single await may
        // itself wait up to WAIT_MS.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!listed(gson.fromJson(SdkHarness.await(AvatorStringsNext.GET_PURCHASE_ITEMS, WAIT_MS), AvatorPurchaseItems.class), order)) {
            if (System.currentTimeMillis() > end) {
                fail("order " + order + " was not delivered");
            }
        }
    }

    private static boolean inRoomTable(long order) throws InterruptedException {
        // The table is read on a thread of its own through onUnityThread; the AtomicReference
        // carries the rows out of the lambda, and join makes them visible before the loop.
        final AtomicReference<GameOrder[]> rows = new AtomicReference<>();
        onUnityThread(() -> rows.set(GameOrderDatabase.instance.getGameOrderDao().getAll()));
        for (GameOrder row : rows.get()) {
            if (row.gameOrderId == order) {
                return true;
            }
        }
        return false;
    }

    private static void consume(final long order) throws InterruptedException {
        // consumeItem is called as Unity would, from another thread. The row is still present
        // right after the call returns, so removal happens later, and the harness runs in 200
        // steps until the row is gone or WAIT_MS passes.
        onUnityThread(() -> AvatorUnityBridge.consumeItem(Long.toString(order)));
        assertTrue(inRoomTable(order));
        long end = System.currentTimeMillis() + WAIT_MS;
        while (inRoomTable(order)) {
            if (System.currentTimeMillis() > end) {
                fail("order " + order + " was not consumed");
            }
            SdkHarness.run(200);
        }
    }

    /** What the stand-in Play store holds of one product type, asked through the SDK's billing client. */
    private static List<Purchase> playHolds(String productType) {
        final AtomicReference<List<Purchase>> held = new AtomicReference<>();
        // queryPurchasesAsync answers through its callback; the harness keeps running until the
        // callback has stored a list.
        GooglePayManager.INSTANCE.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (result, purchases) -> held.set(purchases));
        while (held.get() == null) {
            SdkHarness.run(50);
        }
        return held.get();
    }

    private static Purchase purchaseOf(long order, String productType) {
        for (Purchase purchase : playHolds(productType)) {
            if (purchase.getAccountIdentifiers().getObfuscatedProfileId().equals(Long.toString(order))) {
                return purchase;
            }
        }
        return null;
    }

    /** The body of the request on {@code path} that came {@code back} requests before the last one. */
    private static String lastRequest(String path, int back) {
        List<String> bodies = new ArrayList<>();
        for (StandInServer.Request request : StandIns.game.requests()) {
            if (request.path.endsWith(path)) {
                bodies.add(request.body);
            }
        }
        // back 0 is the newest matching body and 1 the one before; fewer than back + 1 matching
        // requests throws an IndexOutOfBoundsException.
        return bodies.get(bodies.size() - 1 - back);
    }

    @Test
    public void shopItemsComeFromTheServer() {
        AvatorUnityBridge.getShopItemsAsync();
        // The pushed shop must equal GameShop.shop() as a JSON tree, and the shop returned at once
        // by getShopItems must list the same item ids in the same order.
        assertEquals(JsonParser.parseString(gson.toJson(GameShop.shop())),
                JsonParser.parseString(SdkHarness.await(AvatorStringsNext.GET_SHOP_ITEMS_ASYNC_SUCCESS, WAIT_MS)));
        assertEquals(ids(GameShop.shop()), ids(gson.fromJson(AvatorUnityBridge.getShopItems(), AvatorShopItemResult.class)));
    }

    @Test
    public void eachPaymentGetsAnOrderAndTheUserCancels() {
        int orders = requests(ApiPaths.paymentParamsPath);
        long first = pay(consumable(), false);

        // The third argument attaches extra JSON to the order; its request on paymentParamsPath is
        // the second to last of the three, so lastRequest is read with back 1.
        AvatorUnityBridge.startPayment(consumable().avatorgetItemId(), "cp-extra", "{\"note\":\"gift\"}");
        long second = gson.fromJson(SdkHarness.await(AvatorStringsNext.START_PAYMENT_SUCCESS, WAIT_MS), AvatorStartPaymentResult.class).avatorgetGameOrderId();
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, state(SdkHarness.await(AvatorStringsNext.ON_TRANSACTION_STATUS, WAIT_MS)).avatorgetCode());

        AvatorUnityBridge.oneStepPay(consumable().avatorgetItemId(), "cp-one-step");
        long third = gson.fromJson(SdkHarness.await(AvatorStringsNext.ONE_STEP_PAY_SUCCESS, WAIT_MS), AvatorStartPaymentResult.class).avatorgetGameOrderId();
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, state(SdkHarness.await(AvatorStringsNext.ON_TRANSACTION_STATUS, WAIT_MS)).avatorgetCode());

        // Each of the three payments, including oneStepPay, makes one payment params request and
        // gets a larger order id than the one before.
        assertTrue(first > 0 && second > first && third > second);
        assertEquals(orders + 3, requests(ApiPaths.paymentParamsPath));
        assertTrue(lastRequest(ApiPaths.paymentParamsPath, 1).contains("gift"));
    }

    @Test
    public void aPaidOrderIsDeliveredAndConsumed() throws Exception {
        long order = pay(consumable(), true);
        awaitDelivery(order);

        consume(order);
        // After the consume, a fresh purchase query no longer lists the order among the unconsumed
        // items.
        PurchaseQueryHandler.instance.restartQuery();
        SdkHarness.run(1500);
        assertFalse(listed(PurchaseQueryHandler.purchaseItems, order));
    }

    @Test
    public void subscriptionsAndOneTimeItems() {
        pay(subscription(), true);
        String pushed = SdkHarness.await(AvatorStringsNext.GET_SUBSCRIPTION_ITEMS, WAIT_MS);
        // The subscription push names the item's Google product id from its method item map, and
        // an explicit query must return the same JSON.
        assertTrue(pushed.contains(subscription().avatorgetMethodItemMap().get(AvatorStrings.GOOGLE)));
        AvatorUnityBridge.querySubscriptionAsync();
        assertEquals(JsonParser.parseString(pushed), JsonParser.parseString(SdkHarness.await(AvatorStringsNext.QUERY_SUBSCRIPTION_ASYNC_SUCCESS, WAIT_MS)));

        pay(nonConsumable(), true);
        pushed = SdkHarness.await(AvatorStringsNext.GET_ONE_TIME_ITEMS, WAIT_MS);
        // A non-consumable is pushed on GET_ONE_TIME_ITEMS rather than GET_PURCHASE_ITEMS, and its
        // query returns the same JSON.
        assertTrue(pushed.contains(nonConsumable().avatorgetItemId()));
        AvatorUnityBridge.queryOneTimeItemAsync();
        assertEquals(JsonParser.parseString(pushed), JsonParser.parseString(SdkHarness.await(AvatorStringsNext.QUERY_ONE_TIME_ITEM_ASYNC_SUCCESS, WAIT_MS)));
    }

    @Test
    public void anUnknownItemOrAnUnloadedShopMakesNoOrder() {
        int orders = requests(ApiPaths.paymentParamsPath);
        AvatorUnityBridge.startPayment("no-such-item", "cp-unknown");
        // Unknown item ids fail on the client with CLIENT_NOT_FIND_ITEM for both payment calls.
        assertEquals(AvatorERROR_CODE.avatorCLIENT_NOT_FIND_ITEM.avatorgetCode(),
                state(SdkHarness.await(AvatorStringsNext.START_PAYMENT_FAIL, WAIT_MS)).avatorgetCode());
        AvatorUnityBridge.oneStepPay("no-such-item", "cp-unknown");
        assertEquals(AvatorERROR_CODE.avatorCLIENT_NOT_FIND_ITEM.avatorgetCode(),
                state(SdkHarness.await(AvatorStringsNext.ONE_STEP_PAY_FAIL, WAIT_MS)).avatorgetCode());

        AvatorShopItemResult loaded = PaymentManager.INSTANCE.shopResult;
        // The loaded shop is removed only for this one call and restored in finally, so a failing
        // assertion does not leave the singleton without a shop for later tests.
        PaymentManager.INSTANCE.shopResult = null;
        try {
            AvatorUnityBridge.startPayment(consumable().avatorgetItemId(), "cp-no-shop");
            assertEquals(AvatorERROR_CODE.avatorCLIENT_ITEMS_IS_NULL.avatorgetCode(),
                    state(SdkHarness.await(AvatorStringsNext.START_PAYMENT_FAIL, WAIT_MS)).avatorgetCode());
        } finally {
            PaymentManager.INSTANCE.shopResult = loaded;
        }
        // None of the three failures reached the server, so the payment params count is unchanged.
        assertEquals(orders, requests(ApiPaths.paymentParamsPath));
    }

    @Test
    public void consumableIsConsumedNonConsumableKeptSubscriptionCheckedAsOne() {
        int checks = requests(ApiPaths.googleCheckPath);
        int subscriptionChecks = requests(ApiPaths.googleSubCheckPath);
        long consumed = pay(consumable(), true);
        awaitDelivery(consumed);
        long kept = pay(nonConsumable(), true);
        SdkHarness.await(AvatorStringsNext.GET_ONE_TIME_ITEMS, WAIT_MS);
        long subscribed = pay(subscription(), true);
        SdkHarness.await(AvatorStringsNext.GET_SUBSCRIPTION_ITEMS, WAIT_MS);

        // The consumable and the non-consumable each cause one check on googleCheckPath, and the
        // subscription causes one check on its own path.
        assertEquals(checks + 2, requests(ApiPaths.googleCheckPath));
        assertEquals(subscriptionChecks + 1, requests(ApiPaths.googleSubCheckPath));
        // The consumed purchase is gone from Play, while the non-consumable and the subscription
        // are still held and acknowledged.
        assertNull(purchaseOf(consumed, "inapp"));
        Purchase owned = purchaseOf(kept, "inapp");
        assertNotNull(owned);
        assertTrue(owned.isAcknowledged());
        Purchase subscriptionPurchase = purchaseOf(subscribed, BillingClient.ProductType.SUBS);
        assertNotNull(subscriptionPurchase);
        assertTrue(subscriptionPurchase.isAcknowledged());
    }

    @Test
    public void aFailedPurchaseCheckIsRetried() {
        int checks = requests(ApiPaths.googleCheckPath);
        // The first purchase check fails once, and its resend makes checks + 2; the order is still
        // delivered and is consumed at Play, so no purchase remains.
        GameAccounts.failNext(ApiPaths.googleCheckPath, 1);
        long order = pay(consumable(), true);
        awaitDelivery(order);
        assertEquals(checks + 2, requests(ApiPaths.googleCheckPath));
        assertNull(purchaseOf(order, "inapp"));
    }

    @Test
    public void aFailedConsumeIsRetried() throws Exception {
        long order = pay(consumable(), true);
        awaitDelivery(order);
        int consumes = requests(ApiPaths.consumeItemPath);
        // The first consume request fails once, and the resend still removes the order row,
        // leaving two requests on the consume path.
        GameAccounts.failNext(ApiPaths.consumeItemPath, 1);
        consume(order);
        assertEquals(consumes + 2, requests(ApiPaths.consumeItemPath));
    }
}
