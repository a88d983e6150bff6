package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient. It connects at once, knows every product the code asks about,
 * and keeps the purchases of this device in memory: consume removes one, acknowledge marks it, queries return what it
 * holds. A purchase flow ends with the user cancelling, unless a test has called {@link #payNextPurchase()} first.
 * Listeners are called on the main thread, as Play Billing does.
 */
public class BillingClient {

    private static final List<Purchase> purchases = new ArrayList<>();
    private static boolean payNext = false;
    private static int orderCount = 0;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready = false;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Test hook: the next purchase flow ends paid (the user buys) instead of cancelled. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(ok());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        final List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                if (purchase.productType.equals(params.productType)) {
                    found.add(purchase);
                }
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(ok(), found);
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            List<ProductDetails.SubscriptionOfferDetails> offers = ProductType.SUBS.equals(product.productType)
                    ? Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer-" + product.productId))
                    : null;
            details.add(new ProductDetails(product.productId, product.productType, offers));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onProductDetailsResponse(ok(), details);
            }
        });
    }

    /** Shows the (imagined) purchase sheet: answers OK now, and the outcome reaches the PurchasesUpdatedListener a moment later. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final boolean pays;
        final Purchase purchase;
        synchronized (BillingClient.class) {
            pays = payNext;
            payNext = false;
            ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
            orderCount++;
            long now = System.currentTimeMillis();
            purchase = new Purchase(details.getProductId(), details.productType, "GPA.0000-0000-0000-" + (10000 + orderCount),
                    "token-" + now + "-" + orderCount, now, context.getPackageName(), params.obfuscatedAccountId,
                    params.obfuscatedProfileId);
            if (pays) {
                purchases.add(purchase);
            }
        }
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pays) {
                    listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
                } else {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "canceled"), null);
                }
            }
        }, 300);
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken, false);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        final BillingResult result = purchase != null ? ok() : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned");
        main.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken, true);
        final BillingResult result = purchase != null ? ok() : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned");
        main.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(result, params.purchaseToken);
            }
        });
    }

    private static synchronized Purchase find(String token, boolean remove) {
        for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
            Purchase purchase = it.next();
            if (purchase.getPurchaseToken().equals(token)) {
                if (remove) {
                    it.remove();
                }
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}
