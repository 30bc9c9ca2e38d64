package com.app.waitlessmunch.gpay;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds the Google Pay client and the payment request (Google Pay API version 2). */
public class GPayUtil {

    /** Prices are handed over in cents, the smallest unit of the currency. */
    public static final BigDecimal CENTS_IN_A_UNIT = new BigDecimal(100);

    /** The card token goes to the payment gateway, which the server charges through. */
    private static final String GATEWAY = "globalpayments";
    private static final String GATEWAY_MERCHANT_ID = System.getProperty("wlm.gpay_merchant_id", "standin");

    public static PaymentsClient createPaymentsClient(Activity activity) {
        return new PaymentsClient(activity);
    }

    /**
     * The request for a card payment of priceCents in pounds. It asks for the billing address,
     * whose name the app reads from the reply.
     */
    public static Optional<JSONObject> getPaymentDataRequest(long priceCents) {
        try {
            JSONObject tokenization = new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", new JSONObject()
                            .put("gateway", GATEWAY)
                            .put("gatewayMerchantId", GATEWAY_MERCHANT_ID));
            JSONObject card = new JSONObject()
                    .put("type", "CARD")
                    .put("parameters", new JSONObject()
                            .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                            .put("allowedCardNetworks", new JSONArray().put("MASTERCARD").put("VISA"))
                            .put("billingAddressRequired", true)
                            .put("billingAddressParameters", new JSONObject().put("format", "MIN")))
                    .put("tokenizationSpecification", tokenization);
            String totalPrice = BigDecimal.valueOf(priceCents)
                    .divide(CENTS_IN_A_UNIT, 2, RoundingMode.HALF_EVEN).toString();
            return Optional.of(new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(card))
                    .put("transactionInfo", new JSONObject()
                            .put("totalPrice", totalPrice)
                            .put("totalPriceStatus", "FINAL")
                            .put("countryCode", "GB")
                            .put("currencyCode", "GBP")));
        } catch (JSONException e) {
            return Optional.empty();
        }
    }
}
