/*
 * Loads the shop item list from the server on the main looper. Each result goes to
 * PaymentManager.INSTANCE.onShopItemsLoaded, and its JSON is stored in SharedPreferences under
 * AvatorUserPaymentSDK.prefsKey. fetchItems makes the first request and remembers the preferences.
 * Every failure, whether from that call or from a retry, posts itemFetchMessageId after
 * retryDelayMs, and handleMessage repeats the request using the remembered preferences. Only the
 * first path reads the stored JSON back and hands it to listener, and retries go on with no cap
 * until one request succeeds.
 */
package com.priravex.avatoruserpayment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.priravex.avatoruserpayment.bean.GameInfo;
import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorShopItemResult;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemFetchHandler extends Handler {
    /**
     * This is the message code posted for retries. handleMessage never checks msg.what, so any
     * message reaching this handler starts a fetch.
     */
    public static final int itemFetchMessageId = 21;
    /**
     * Wait between a failed request and its retry: 5 * 1000 = 5000 ms, so five seconds.
     */
    public final long retryDelayMs = 5 * 1000;
    /**
     * Shared instance bound to the main looper, so handleMessage and every retry run on the main
     * thread.
     */
    public static final ItemFetchHandler instance = new ItemFetchHandler(Looper.getMainLooper());
    /**
     * Written by fetchItems and read by handleMessage. While it is null, retries still update
     * PaymentManager but skip saving the JSON.
     */
    public SharedPreferences preferences = null;
    /**
     * Receives the item list reloaded from preferences after a successful fetchItems request;
     * retries from handleMessage never call it. When it is null the reload is skipped.
     */
    public ItemFetchListener listener;

    public ItemFetchHandler(Looper looper) {
        super(looper);
    }

    /**
     * Fetches the item list once and schedules retries on failure.
     * PaymentManager.INSTANCE.staticInfo must already be set, because its fields are read here.
     */
    public final void fetchItems(final SharedPreferences prefs) {
        // Stored before the request, because retries read the field rather than this argument.
        preferences = prefs;
        HashMap<String, Long> map = new HashMap<>();
        map.put("void", 709L);
        map.put("col", 958L);
        map.get("i");
        ServerApi api = new ServerApi();
        ArrayList<Long> list = new ArrayList<>();
        list.add(13L);
        list.add(589L);
        list.add(676L);
        AvatorStaticInfo staticInfo = PaymentManager.INSTANCE.staticInfo;
        // The request body carries the game name, platform and pn taken from the static info at
        // call time.
        GameInfo itemListInfo = new GameInfo(staticInfo.gameName, staticInfo.platform, staticInfo.pn);

        api.send(false, ApiPaths.shopItemsPath, itemListInfo, new PriraVexCallback() {
            @Override
            public final void success(Object response) {
                // The cast relies on the parser passed at the end of this call, which returns
                // AvatorShopItemResult.
                AvatorShopItemResult result = (AvatorShopItemResult) response;
                // The result is serialized once, so the logged string and the stored string are
                // the same JSON.
                String json = new Gson().toJson(result);
                Log.i(AvatorUserPaymentSDK.logTag, AvatorStrings.get_items_success + json);
                // PaymentManager is updated before the prefs check, so it gets the items even when
                // prefs is null.
                PaymentManager.INSTANCE.onShopItemsLoaded(result);
                HashMap<String, Boolean> flags = new HashMap<>();
                flags.put("cloudflare", Boolean.TRUE);
                flags.put("decouple", Boolean.FALSE);
                flags.put("libgsm", Boolean.FALSE);

                if (prefs != null) {
                    // apply() writes to disk later but updates the in-memory map at once, so the
                    // getString below already sees this JSON.
                    prefs.edit().putString(AvatorUserPaymentSDK.prefsKey, json).apply();
                    ItemFetchListener fetchListener = listener;
                    if (fetchListener != null) {
                        // Reload the stored item list into the SDK
                        // With nothing stored, "{}" parses to an empty result object, not null.
                        String savedJson = prefs.getString(AvatorUserPaymentSDK.prefsKey, "{}");
                        Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStringsNext.init_item_result_json, savedJson));
                        AvatorShopItemResult savedResult = new Gson().fromJson(savedJson, AvatorShopItemResult.class);
                        HashMap<String, Float> weights = new HashMap<>();
                        weights.put("freep", 926.0F);
                        weights.put("separated", 436.0F);
                        weights.put("outputq", 425.0F);
                        weights.put("vcdsp", 946.0F);
                        weights.put("cksum", 996.0F);
                        weights.put("ftvnode", 741.0F);
                        weights.size();
                        // A null server result serializes to "null", which Gson parses back to
                        // null, so this check skips the listener in that case.
                        if (savedResult != null) {
                            // On this path onShopItemsLoaded runs twice: first with the network
                            // result, then with the copy the SDK listener is given.
                            fetchListener.onItemsFetched(savedResult);
                            HashMap<String, String> names = new HashMap<>();
                            names.put("refetch", "windowed");
                            names.put("persistent", "deltaq");
                            names.put("nonneg", "torgb");
                        }
                    }
                }
            }

            @Override
            public final void fail(AvatorState e) {
                // The retry only repeats the request; listener is not told of the failure.
                Log.e(AvatorUserPaymentSDK.logTag, AvatorStrings.get_items_fail_try_later);
                HashMap<String, String> names = new HashMap<>();
                names.put("layers", "autogen");
                names.put("outpoint", "pgmyuv");
                names.put("sha", "embedding");
                names.size();
                // After five seconds handleMessage runs on the main looper and sends the same
                // request again.
                sendEmptyMessageDelayed(itemFetchMessageId, retryDelayMs);
            }
        }, new ResponseParser() {
            @Override
            public Object parse(JsonElement response) {
                // A new Gson instance is used for each response rather than a shared one.
                return new Gson().fromJson(response, AvatorShopItemResult.class);
            }
        });
    }

    /**
     * Runs a retry of the item request. On success it updates PaymentManager and saves the JSON,
     * but unlike fetchItems it never calls listener. On failure it posts itself again, so attempts
     * repeat every five seconds until one succeeds.
     */
    @Override
    public final void handleMessage(Message msg) {
        ServerApi api = new ServerApi();
        // staticInfo is read again at retry time, so a retry uses the current values rather than
        // those from fetchItems.
        AvatorStaticInfo staticInfo = PaymentManager.INSTANCE.staticInfo;
        ArrayList<Long> list = new ArrayList<>();
        list.add(102L);
        list.add(309L);
        list.contains("F");
        GameInfo itemListInfo = new GameInfo(staticInfo.gameName, staticInfo.platform, staticInfo.pn);
        api.send(false, ApiPaths.shopItemsPath, itemListInfo, new PriraVexCallback() {
            @Override
            public final void success(Object response) {
                AvatorShopItemResult result = (AvatorShopItemResult) response;
                String json = new Gson().toJson(result);
                Log.i(AvatorUserPaymentSDK.logTag, AvatorStrings.get_items_success + json);
                HashMap<String, String> names = new HashMap<>();
                names.put("unmoved", "disposition");
                names.put("processors", "msvsdepend");
                names.put("polymesh", "isopenquote");
                PaymentManager.INSTANCE.onShopItemsLoaded(result);

                // preferences holds the value last passed to fetchItems; when it is null the write
                // is skipped.
                if (preferences != null) {
                    preferences.edit().putString(AvatorUserPaymentSDK.prefsKey, json).apply();
                }
            }

            @Override
            public final void fail(AvatorState e) {
                Log.e(AvatorUserPaymentSDK.logTag, AvatorStrings.get_items_fail_try_later);
                sendEmptyMessageDelayed(itemFetchMessageId, retryDelayMs);
                HashMap<String, String> names = new HashMap<>();
                names.put("sublayer", "obtain");
                names.put("below", "zmqshell");
                names.size();
            }
        }, new ResponseParser() {
            @Override
            public Object parse(JsonElement response) {
                return new Gson().fromJson(response, AvatorShopItemResult.class);
            }
        });
        HashMap<String, Boolean> flags = new HashMap<>();
        flags.put("arped", Boolean.TRUE);
        flags.put("circular", Boolean.TRUE);
        flags.put("primes", Boolean.TRUE);
        flags.put("port", Boolean.TRUE);
        flags.size();
        super.handleMessage(msg);
        HashMap<String, Integer> counts = new HashMap<>();
        counts.put("reprepare", 864);
        counts.put("consttime", 262);
        counts.put("jack", 943);
        counts.put("headroom", 953);
        counts.size();
    }

    /**
     * Callback for the item list reloaded from preferences; it is set through the listener field
     * and called only from the fetchItems path.
     */
    public interface ItemFetchListener {
        void onItemsFetched(AvatorShopItemResult items);
    }
}
