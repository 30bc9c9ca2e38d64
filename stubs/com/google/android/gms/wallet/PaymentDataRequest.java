// Stand-in for Google Pay's play-services-wallet (not served by any registry): a payment request,
// kept as the JSON it was built from.
package com.google.android.gms.wallet;

public class PaymentDataRequest {

    final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
