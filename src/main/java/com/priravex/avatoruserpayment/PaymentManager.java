/*
 * Keeps the payment module's process-wide state in one singleton: the host activity, the static
 * info, the loaded shop catalogue and the logged-in session. onShopItemsLoaded cuts each shop item
 * down to its Google mapping and indexes items by id. It then starts every known pay channel that
 * has not finished init. On the first load it answers shopCallback; on later loads it only
 * rebuilds GooglePayManager's product map. saveSession stores the session, can persist the token,
 * and then restarts the unconsumed-order polling and the consume-item handler.
 */
package com.priravex.avatoruserpayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.priravex.avatoruserpayment.inter.PayFactory;
import com.priravex.avatoruserpayment.inter.PayChannel;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.AvatorUtils;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.userpayment.AvatorShopItemResult;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class PaymentManager {
    /**
     * saveSession passes this file name and key to AvatorUtils when it writes the token to disk.
     */
    public static final String cacheFileName =AvatorStringsNext.avatorfile_name;
    public static final String cacheKey = AvatorStringsNext.avator_key;
    /**
     * The one shared instance. All fields are public and mutable, and no locking is shown, so
     * callers share one view of the session and catalogue.
     */
    public static final PaymentManager INSTANCE = new PaymentManager();

    public Activity activity;
    public AvatorStaticInfo staticInfo;
    public AvatorShopItemResult shopResult = null;
    public PriraVexCallback<AvatorShopItemResult> shopCallback = null;
    /**
     * Maps shop item id to item. It is null until the first onShopItemsLoaded call; each later
     * call replaces it completely.
     */
    public HashMap<String, AvatorShopItem> itemMap = null;
    public String token = null;
    /**
     * Stays -1, like saveId, until saveSession stores a session.
     */
    public long gameAccountId = -1;
    public String saveGameId = null;
    public long saveId = -1;
    public String loginType = null;


    public String getToken() {
        return token;
    }

    /**
     * Returns the same value as getToken.
     */
    public String getSessionToken() {
        return getToken();
    }


    /**
     * Must be called before onShopItemsLoaded and saveSession, because both pass activity to other
     * components.
     */
    public void init(Activity activity, AvatorStaticInfo info) {
        this.activity = activity;
        this.staticInfo = info;
    }
    /**
     * False until the first onShopItemsLoaded call finishes. It decides whether that method
     * answers shopCallback or rebuilds the Google product map.
     */
    public boolean initialized = false;



    /**
     * Called with each shop catalogue. Every item is rebuilt with a method map that holds only the
     * GOOGLE entry. If an item has no Google id, the entry is kept with a null value.
     */
    public void onShopItemsLoaded(AvatorShopItemResult result) {
        ArrayList<AvatorShopItem> avatorShopItems = new ArrayList<>();

        for (AvatorShopItem avatorShopItem : result.avatorgetItems()) {
            String google_item_id = avatorShopItem.avatorgetMethodItemMap().get(AvatorStrings.GOOGLE);
            HashMap<String, String> avatormethodItemMap = new HashMap<>();

            avatormethodItemMap.put(AvatorStrings.GOOGLE, google_item_id);

            avatorShopItems.add(new AvatorShopItem(
                    avatorShopItem.avatorgetItemId(),
                    avatorShopItem.avatorgetItemType(),
                    avatorShopItem.avatorgetPrice(),
                    avatorShopItem.avatorgetCurrency(),
                    avatorShopItem.avatorgetFormattedPrice(),
                    avatorShopItem.avatorgetDoublePrice(),
                    avatorShopItem.avatorgetUsdPrice(),
                    avatormethodItemMap
            ));
        }

        // Items are indexed by item id. If two items share an id, the later one overwrites the
        // earlier in itemMap.
        this.shopResult = new AvatorShopItemResult(avatorShopItems);
        this.itemMap = new HashMap<String, AvatorShopItem>();
        for (AvatorShopItem item : this.shopResult.avatorgetItems()) {
            this.itemMap.put(item.avatorgetItemId(), item);
        }

        //init pay
        Activity activity = this.activity;
        AvatorShopItemResult shopItems = this.shopResult;
        HashSet<String> avatorgetMethodNames = PaymentMethodNames.methodNames;

        // Adds to the shared PaymentMethodNames.methodNames set. Names from earlier calls stay in it,
        // and every name in the set gets a provider init pass below.
        for (AvatorShopItem item: shopItems.avatorgetItems()) {
            for(String name : item.avatorgetMethodItemMap().keySet()) {
                HashSet<String> avatorgetMethodNames2 = PaymentMethodNames.methodNames;
                avatorgetMethodNames2.add(name);
            }
        }
        // Only channels that PayFactory recognises and that report unfinished init are
        // initialized, so repeated loads do not start a channel twice.
        for (String method_name: avatorgetMethodNames) {
            PayChannel pay = PayFactory.avatorgetPay(method_name);

            if (pay != null && !pay.hasInitFinish()) {
                pay.init(activity, shopItems);
            }
        }

        // On reloads, GooglePayManager's map is rebuilt, keyed by Google product id. Items with a
        // null Google id are logged but left out.
        if (initialized) {
            GooglePayManager googlePay = GooglePayManager.INSTANCE;
            AvatorShopItemResult shopResult = this.shopResult;

            googlePay.itemMap = new HashMap<String, AvatorShopItem>();
            for (AvatorShopItem item : shopResult.avatorgetItems()) {
                String google_item_id = item.avatorgetMethodItemMap().get(GooglePayManager.googleTag.toString());

                Log.i(GooglePayManager.logTag, AvatorStrings.find_item + google_item_id + " " + item.avatorgetItemId());
                if (google_item_id != null) {
                    googlePay.itemMap.put(google_item_id, item);
                }
            }
        } else {
            // On the first load, the pending shop callback receives the catalogue, if one is set.
            // The flag is set afterwards, so a later load takes the other branch.
            PriraVexCallback<AvatorShopItemResult> callback = this.shopCallback;
            if (callback != null) {
                callback.success(this.shopResult);
            }

            initialized = true;
        }
    }




    /**
     * Replaces the whole session in memory. When saveToDisk is true, it also writes the token to
     * the cache file, which needs a non-null activity from init.
     */
    public void saveSession(long gameAccountId, String saveGameId, long saveId, String loginType, String token, boolean saveToDisk) {
        this.gameAccountId = gameAccountId;
        this.saveGameId = saveGameId;
        this.saveId = saveId;
        this.loginType = loginType;
        this.token = token;
        if (saveToDisk) {
            AvatorUtils.avatorsaveDiskData(activity, cacheFileName, cacheKey, token);
            Log.i(AvatorUserPaymentSDK.logTag, AvatorStringsNext.save_token_to_disk);
        }


        // Resets the unconsumed-order polling to attempt 0 once a session exists.
        // PurchaseQueryHandler.instance must already have been created by its QueryThread.
        PurchaseQueryHandler purchaseQueryHandler = PurchaseQueryHandler.instance;
        purchaseQueryHandler.restartQuery();

        Handler consumeItemHandler = ConsumeItemHandler.instance;

        // Sends an empty message to wake the consume-item handler on its own looper.
        consumeItemHandler.sendMessage(new Message());

        Log.d(ConsumeItemHandler.logTag, AvatorStrings.start_to_consume_item);
    }

    /**
     * Needs onShopItemsLoaded to have run first; before then itemMap is null. Returns null for an
     * unknown id.
     */
    public AvatorShopItem getItem(String itemId) {
        return this.itemMap.get(itemId);
    }

}
