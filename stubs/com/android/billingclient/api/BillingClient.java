// Stand-in for the Play Billing client (4.x API): connects at once and answers unpaid; a launched purchase is cancelled by the user, and only a test's setTestPurchase makes a purchase exist.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final Object clients = new Object();
    /** The newest client, the app's own (held weakly, as it holds its listener's activity). */
    private static WeakReference<BillingClient> newest = new WeakReference<>(null);
    private static String testPurchaseType;
    private static Purchase testPurchase;
    private static final java.util.Map<String, String> testPrices = new java.util.HashMap<>();
    /** The product of each billing flow launched, in order (read by tests). */
    public static final List<String> launchedSkus = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        synchronized (clients) {
            newest = new WeakReference<>(this);
        }
    }

    /**
     * The context is ignored here; Play Billing's builder needs it to bind to the Play Store
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests only (nothing in the app calls it): makes a purchase of sku of the given type the one that
     * exists, and reports it to the newest client's listener as a completed purchase; a null sku removes it.
     */
    public static void setTestPurchase(String skuType, String sku) {
        Purchase purchase;
        try {
            purchase = sku == null ? null : new Purchase(new JSONObject().put("productId", sku)
                    .put("purchaseToken", "test-token-" + sku).put("purchaseTime", System.currentTimeMillis()).toString(), "");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        BillingClient client;
        synchronized (clients) {
            testPurchaseType = skuType;
            testPurchase = purchase;
            client = newest.get();
        }
        if (purchase == null || client == null || client.listener == null) return;
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        client.main.post(() -> client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    /** For tests only: the price the product details of sku carry from now on (none is given otherwise). */
    public static void setTestPrice(String sku, String price) {
        synchronized (clients) {
            testPrices.put(sku, price);
        }
    }

    private static List<Purchase> owned(String skuType) {
        List<Purchase> list = new ArrayList<>();
        synchronized (clients) {
            if (testPurchase != null && skuType.equals(testPurchaseType)) list.add(testPurchase);
        }
        return list;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Reports setup OK at once with no service and never calls onBillingServiceDisconnected; Play
     * Billing first binds to the Play Store service.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** Answers with one product of the asked type for each id asked. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        // These queries ignore ready, whereas Play Billing answers SERVICE_DISCONNECTED when not
        // connected and lists only products set up for the app.
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                String price;
                synchronized (clients) {
                    price = testPrices.get(sku);
                }
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType()).putOpt("price", price).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), owned(skuType));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = owned(skuType);
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    /** Answers OK for the token of a purchase that exists, else that the item is not owned. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean owned;
        synchronized (clients) {
            owned = testPurchase != null && testPurchase.getPurchaseToken().equals(params.getPurchaseToken());
        }
        BillingResult result = new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : owned(skuType)) {
            records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
        }
        main.post(() -> responseListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK, ""), records));
    }

    /** No purchase screen exists here: the user is taken to have cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        launchedSkus.add(params.getSkuDetails() == null ? null : params.getSkuDetails().getSku());
        BillingResult cancelled = new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase cancelled (stand-in)");
        if (listener != null) main.post(() -> listener.onPurchasesUpdated(cancelled, null));
        return cancelled;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Accepts a null listener and skips the pending-purchases check; Play Billing's build
         * throws in either case.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
