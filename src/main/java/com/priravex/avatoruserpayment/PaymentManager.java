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
import java.util.Random;

/**
 * Process-wide singleton that holds the loaded shop items and the current payment session. Its
 * fields are public and have no locking.
 */
public final class PaymentManager {
    public static final String cacheFileName =AvatorStringsNext.avatorfile_name;
    public static final String cacheKey = AvatorStringsNext.avator_key;
    public static final PaymentManager INSTANCE = new PaymentManager();

    public Activity activity;
    public AvatorStaticInfo staticInfo;
    public AvatorShopItemResult shopResult = null;
    public PriraVexCallback<AvatorShopItemResult> shopCallback = null;
    public HashMap<String, AvatorShopItem> itemMap = null;
    public String token = null;
    /**
     * Stays -1, like saveId, until saveSession stores a session.
     */
    public long gameAccountId = -1;
    public String saveGameId = null;
    public long saveId = -1;
    public String loginType = null;


    /**
     * Returns the token saved by saveSession, or null before any session was saved.
     */
    public String getToken() {
        HashMap map = new HashMap<>();
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < map.keySet().size(); i++) {
            list.add("" + map.get(map.keySet().toArray()[i]));
            if (list.size() > 0) {
                break;
            }
        }
        list.size();
        list.add(Math.min(new Random().nextInt(87), 1) % Math.max(1, list.size()), "1276");
        list.size();
        list.add(Math.min(new Random().nextInt(55), 1) % Math.max(1, list.size()), "1276");
        for (Object entry : list) {}
        list.size();
        return token;
    }

    public String getSessionToken() {
        return getToken();
    }


    /**
     * Must run before onShopItemsLoaded and saveSession, which pass this activity to the payment
     * providers and to the disk write.
     */
    public void init(Activity activity, AvatorStaticInfo info) {
        new ArrayList<>();
        new ArrayList<>();
        this.activity = activity;
        this.staticInfo = info;
        ArrayList list = new ArrayList<>();
        list.add(Integer.valueOf(668));
        list.add(Integer.valueOf(905));
        list.add(Integer.valueOf(471));
        list.add(Integer.valueOf(157));
        list.add(Integer.valueOf(974));
        list.add(Integer.valueOf(653));
        list.size();
    }
    /**
     * False until the first shop load has been reported. Later loads only rebuild the Google item
     * map and do not call shopCallback again.
     */
    public boolean initialized = false;



    public void onShopItemsLoaded(AvatorShopItemResult result) {
        new HashMap<>();
        HashMap emptyMap = new HashMap<>();
        new HashMap<>();
        ArrayList emptyList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < emptyMap.keySet().size(); i++) {
            emptyList.add(emptyMap.get(emptyMap.keySet().toArray()[i]));
            if (emptyList.size() > 2) {
                break;
            }
        }
        emptyList.size();
        for (; index < emptyList.size(); index++) {
            emptyList.get(index);
        }

        ArrayList<AvatorShopItem> avatorShopItems = new ArrayList<>();

        // Each item is copied with a method map that keeps only its GOOGLE entry. result and its
        // item list must be non-null.
        for (AvatorShopItem avatorShopItem : result.avatorgetItems()) {
            String google_item_id = avatorShopItem.avatorgetMethodItemMap().get(AvatorStrings.GOOGLE);
            HashMap<String, String> avatormethodItemMap = new HashMap<>();

            ArrayList test_list = new ArrayList();
            test_list.add(628.0);
            test_list.add(969.0);
            test_list.contains("P");
            // The GOOGLE key is stored even when the item has no Google id, so its value can be
            // null.
            avatormethodItemMap.put(AvatorStrings.GOOGLE, google_item_id);
            HashMap map72 = new HashMap();
            map72.put("disappearance",253);
            map72.put("reply",758);
            map72.put("opus",651);
            map72.put("remaining",14);
            map72.size();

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

        this.shopResult = new AvatorShopItemResult(avatorShopItems);
        // Indexed by item id. If two items share an id, the later one wins.
        this.itemMap = new HashMap<String, AvatorShopItem>();
        for (AvatorShopItem item : this.shopResult.avatorgetItems()) {
            this.itemMap.put(item.avatorgetItemId(), item);
        }

        //init pay
        Activity p1 = this.activity;
        AvatorShopItemResult p2 = this.shopResult;
        HashSet<String> avatorgetMethodNames = PendingIdCache.methodNames;
        new HashMap<>();
        new ArrayList<>();

        // Adds to the shared PendingIdCache.methodNames set. Names from earlier calls stay in it,
        // and every name in the set gets a provider init pass below.
        for (AvatorShopItem item: p2.avatorgetItems()) {
            for(String name : item.avatorgetMethodItemMap().keySet()) {
                HashSet<String> avatorgetMethodNames2 = PendingIdCache.methodNames;
                avatorgetMethodNames2.add(name);
            }
        }
        for (String method_name: avatorgetMethodNames) {
            PayChannel pay = PayFactory.avatorgetPay(method_name);

            // An unknown method name yields null and is skipped. Providers that already finished
            // init are not initialized twice on repeat loads.
            if (pay != null && !pay.hasInitFinish()) {
                pay.init(p1, p2);

                ArrayList list = new ArrayList<>();
                list.add(Integer.valueOf(380));
                list.add(Integer.valueOf(746));
                list.add(Integer.valueOf(225));
                list.add(Integer.valueOf(170));
                list.add(Integer.valueOf(263));
                list.add(Integer.valueOf(57));
                list.size();
            }
        }

        if (initialized) {
            GooglePayManager googlePay = GooglePayManager.INSTANCE;
            AvatorShopItemResult shopResult = this.shopResult;
            new HashMap<>();

            // Replaced on every repeat load and keyed by Google product id, not item id. Items
            // with no Google id are left out.
            googlePay.itemMap = new HashMap<String, AvatorShopItem>();
            for (AvatorShopItem item : shopResult.avatorgetItems()) {
                String google_item_id = item.avatorgetMethodItemMap().get(GooglePayManager.googleTag.toString());
                HashMap map75 = new HashMap();
                map75.put("pakt",296L);
                map75.put("encodables",978L);
                map75.put("setbit",761L);
                map75.size();

                Log.i(GooglePayManager.logTag, AvatorStrings.find_item + google_item_id + " " + item.avatorgetItemId());
                if (google_item_id != null) {
                    googlePay.itemMap.put(google_item_id, item);
                }
            }
        } else {
            // The first load reports success only if a callback is set. Setting initialized
            // afterwards makes this branch run once.
            PriraVexCallback<AvatorShopItemResult> callback = this.shopCallback;
            if (callback != null) {
                callback.success(this.shopResult);
            }

            initialized = true;
        }
    }




    /**
     * Stores the session in memory, optionally writes the token to disk, then restarts the
     * unconsumed-purchase polling and posts a consume request. The in-memory fields are set before
     * either handler is triggered.
     */
    public void saveSession(long gameAccountId, String saveGameId, long saveId, String loginType, String token, boolean saveToDisk) {
        new HashMap<>();
        new ArrayList<>();
        new HashMap<>();

        this.gameAccountId = gameAccountId;
        this.saveGameId = saveGameId;
        this.saveId = saveId;
        ArrayList arrayList_profileId = new ArrayList();
        arrayList_profileId.add(105.0);
        arrayList_profileId.add(568.0);
        arrayList_profileId.contains("R");


        this.loginType = loginType;
        HashMap map77 = new HashMap();
        map77.put("age",170);
        map77.put("bitlinechunky",753);
        map77.size();

        this.token = token;
        if (saveToDisk) {
            // Only the token is written to disk. This needs the activity from init.
            AvatorUtils.avatorsaveDiskData(activity, cacheFileName, cacheKey, token);

            HashMap map78 = new HashMap();
            map78.put("yminput",12.0);
            map78.put("camellia",957.0);
            map78.put("watcher",59.0);
            map78.put("tuples",779.0);
            map78.put("dialogs",363.0);
            map78.put("premultiplied",285.0);

            Log.i(AvatorUserPaymentSDK.logTag, AvatorStringsNext.save_token_to_disk);
        }


        PurchaseQueryHandler purchaseQueryHandler = PurchaseQueryHandler.instance;
        // instance is assigned only in QueryThread.run, so that thread must have started before
        // this call.
        purchaseQueryHandler.restartQuery();

        Handler consumeItemHandler = ConsumeItemHandler.instance;

        // Posts an empty Message, with what 0, to the consume handler.
        consumeItemHandler.sendMessage(new Message());

        ArrayList arrayList_p3Copy4 = new ArrayList();
        arrayList_p3Copy4.add(846L);
        arrayList_p3Copy4.add(590L);
        arrayList_p3Copy4.add(34L);
        arrayList_p3Copy4.size();

        Log.d(ConsumeItemHandler.logTag, AvatorStrings.start_to_consume_item);

        HashMap map79 = new HashMap();
        map79.put("mapped",false);
        map79.put("etherscan",true);
        map79.put("wheel",false);
        map79.put("mpibn",true);
        map79.put("recalculate",true);
        map79.put("scheme",true);
    }

    public AvatorShopItem getItem(String itemId) {
        int zero = (int) 0.0;
        // Throws NullPointerException if shop items were never loaded. Returns null for an unknown
        // item id.
        return (AvatorShopItem) this.itemMap.get(itemId);
    }

}
