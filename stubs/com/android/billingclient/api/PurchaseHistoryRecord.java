// Stand-in for Play Billing's purchase history record.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;

    /**
     * JSON is kept unparsed here; Play Billing parses it and throws on bad input.
     */
    public PurchaseHistoryRecord(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }

    @Override
    public String toString() { return "PurchaseHistoryRecord. Json: " + originalJson; }
}
