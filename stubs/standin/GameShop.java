/*
 * Serves the shop routes from in-memory maps: register loads the items from SHOP_FILE, createOrder
 * issues a new order id, checkPurchase marks that order paid once the signature, product and kind
 * match, and unconsumed and consume then list and close the account's paid orders.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravex.avatoruserpayment.ApiPaths;
import com.priravex.avatoruserpayment.bean.AuthDevice;
import com.priravex.avatoruserpayment.bean.ConsumeResult;
import com.priravex.avatoruserpayment.bean.GameSavePayload;
import com.priravex.avatoruserpayment.bean.OriginalIdsPayload;
import com.priravex.avatoruserpayment.bean.CreateOrderResult;
import com.priravex.avatoruserpayment.bean.SubscriptionList;
import com.priravex.avatoruserpayment.bean.ConsumeItemPayload;
import com.priravex.avatoruserpayment.bean.CreateOrderRequest;
import com.priravex.base.userpayment.AvatorPurchaseItems;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.userpayment.AvatorShopItemResult;
import com.priravex.base.userpayment.AvatorSubscriptionItem;
import com.priravex.base.userpayment.AvatorUnconsumeItem;
import com.priravex.base.util.AvatorStrings;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import static standin.GameAccounts.error;
import static standin.GameAccounts.gson;
import static standin.GameAccounts.ok;
import static standin.GameAccounts.route;
import static standin.GameAccounts.withSession;

/**
 * Stand-in for the game server's shop and order endpoints (the ApiPaths shop items, payment params, Google check,
 * subscription check and query, unconsumed list and consume paths), on in-memory orders. The items come from the data
 * file {@link #SHOP_FILE}. A payment gets an order; the Play purchase that carries the order id (as obfuscated profile
 * id) and the stand-in Play store's signature makes it paid; paid orders are listed as unconsumed until the game
 * consumes them. Subscriptions are kept by their first Play order id.
 */
public final class GameShop {

    public static final String SHOP_FILE = "stubs/standin/shop.txt";

    /** An order; serialized as the unconsumed item the client reads. */
    static final class Order {
        long gameOrderId;
        String itemId;
        String cpOrderId;
        transient GameAccounts.Account account;
        transient boolean paid;
        transient boolean consumed;
    }

    /** A subscription; serialized as the subscription item the client reads. */
    static final class Subscription {
        String itemId;
        String productId;
        String originalTransactionId;
        long expireTime;
    }

    private static final AtomicLong orderIds = new AtomicLong(100000);
    private static final Map<String, AvatorShopItem> items = new LinkedHashMap<>();
    private static final Map<Long, Order> orders = new HashMap<>();
    private static final Map<String, Subscription> subscriptions = new HashMap<>();

    private GameShop() {
    }

    static void register(StandInServer server) {
        load();
        route(server, ApiPaths.shopItemsPath, request -> ok(gson.toJsonTree(shop())));
        route(server, ApiPaths.paymentParamsPath, request -> withSession(request, GameShop::createOrder));
        route(server, ApiPaths.googleCheckPath, request -> check(request, false));
        route(server, ApiPaths.googleSubCheckPath, request -> check(request, true));
        route(server, ApiPaths.googleQuerySubPath, GameShop::querySubscriptions);
        route(server, ApiPaths.getUnconsumePath, request -> withSession(request, GameShop::unconsumed));
        route(server, ApiPaths.consumeItemPath, request -> withSession(request, GameShop::consume));
    }

    /** The items the shop lists. */
    public static AvatorShopItemResult shop() {
        synchronized (GameAccounts.class) {
            return new AvatorShopItemResult(new ArrayList<>(items.values()));
        }
    }

    private static void load() {
        synchronized (GameAccounts.class) {
            items.clear();
        }
        try {
            for (String line : Files.readAllLines(Paths.get(SHOP_FILE), StandardCharsets.UTF_8)) {
                String[] f = line.trim().split("\\s+");
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String kind = f[1].equals("consumable") ? AvatorStrings.CONSUME
                        : f[1].equals("nonconsumable") ? AvatorStrings.UNCONSUME : AvatorStrings.SUBSCRIPTION;
                double price = Double.parseDouble(f[2]);
                AvatorShopItem item = new AvatorShopItem(f[0], kind, f[2], f[3], f[3] + " " + f[2], price, price,
                        Collections.singletonMap(AvatorStrings.GOOGLE, f[4]));
                synchronized (GameAccounts.class) {
                    items.put(f[0], item);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static StandInServer.Response createOrder(StandInServer.Request request, GameAccounts.Account account) {
        CreateOrderRequest payment = gson.fromJson(request.body, CreateOrderRequest.class);
        AvatorShopItem item = items.get(payment.avatorgetItemId());
        if (item == null) {
            return error(2001, "unknown item");
        }
        Order order = new Order();
        order.gameOrderId = orderIds.incrementAndGet();
        order.itemId = item.avatorgetItemId();
        order.cpOrderId = payment.avatorgetCpOrderId();
        order.account = account;
        orders.put(order.gameOrderId, order);
        return ok(gson.toJsonTree(new CreateOrderResult(order.gameOrderId, payment.avatorgetPaymentMethod(), new HashMap<String, String>())));
    }

    /** Checks a Play purchase (signature, order, product and kind) and marks its order paid; a repeat check answers the same. */
    private static StandInServer.Response check(StandInServer.Request request, boolean subscription) throws Exception {
        synchronized (GameAccounts.class) {
            return checkPurchase(gson.fromJson(request.body, GameSavePayload.class), subscription);
        }
    }

    private static StandInServer.Response checkPurchase(GameSavePayload payload, boolean subscription) throws Exception {
        String json = payload.avatorgetOriginalJson();
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(("standin-play:" + json).getBytes(StandardCharsets.UTF_8));
        if (!Base64.getEncoder().encodeToString(digest).equals(payload.avatorgetSignature())) {
            return error(2003, "bad purchase signature");
        }
        JsonObject purchase = JsonParser.parseString(json).getAsJsonObject();
        Order order = orders.get(Long.parseLong(purchase.get("obfuscatedProfileId").getAsString()));
        if (order == null) {
            return error(2002, "order not found");
        }
        AvatorShopItem item = items.get(order.itemId);
        String productId = purchase.get("productId").getAsString();
        if (!productId.equals(item.avatorgetMethodItemMap().get(AvatorStrings.GOOGLE))
                || subscription != item.avatorisSubscription()) {
            return error(2003, "purchase does not match the order");
        }
        String googleOrderId = purchase.get("orderId").getAsString();
        order.paid = true;
        if (subscription) {
            String originalId = googleOrderId.contains("..") ? googleOrderId.substring(0, googleOrderId.indexOf("..")) : googleOrderId;
            Subscription s = new Subscription();
            s.itemId = item.avatorgetItemId();
            s.productId = productId;
            s.originalTransactionId = originalId;
            // Expiry here is purchaseTime plus 30 days (2,592,000,000 ms) whatever the product's
            // period, while Google Play reports each subscription's real expiry.
            s.expireTime = purchase.get("purchaseTime").getAsLong() + 30L * 24 * 3600 * 1000;
            subscriptions.put(originalId, s);
        }
        return ok(gson.toJsonTree(new AuthDevice(order.gameOrderId, googleOrderId)));
    }

    private static StandInServer.Response querySubscriptions(StandInServer.Request request) {
        List<AvatorSubscriptionItem> found = new ArrayList<>();
        List<String> ids = gson.fromJson(request.body, OriginalIdsPayload.class).avatorgetOriginalTransactionIds();
        synchronized (GameAccounts.class) {
            for (String id : ids == null ? Collections.<String>emptyList() : ids) {
                Subscription s = subscriptions.get(id);
                if (s != null) {
                    found.add(gson.fromJson(gson.toJsonTree(s), AvatorSubscriptionItem.class));
                }
            }
        }
        return ok(gson.toJsonTree(new SubscriptionList(found)));
    }

    private static StandInServer.Response unconsumed(StandInServer.Request request, GameAccounts.Account account) {
        List<AvatorUnconsumeItem> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.account == account && order.paid && !order.consumed) {
                list.add(gson.fromJson(gson.toJsonTree(order), AvatorUnconsumeItem.class));
            }
        }
        return ok(gson.toJsonTree(new AvatorPurchaseItems(list)));
    }

    private static StandInServer.Response consume(StandInServer.Request request, GameAccounts.Account account) {
        Order order = orders.get(gson.fromJson(request.body, ConsumeItemPayload.class).getGameOrderId());
        if (order == null || order.account != account || !order.paid) {
            return error(2004, "no paid order");
        }
        boolean already = order.consumed;
        order.consumed = true;
        return ok(gson.toJsonTree(new ConsumeResult(already)));
    }

}
