// Stand-in for Google Pay's play-services-wallet (not served by any registry): loads the payment the
// user picks on the payment sheet. Unpaid (cancelled) unless a test sets paymentSheet.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.Function;

public class PaymentsClient {

    /**
     * Test hook standing in for the user on the payment sheet: given the request's JSON, returns the
     * PaymentData JSON of the chosen payment, or null when the user cancels. Unset: cancelled.
     */
    public static Function<String, String> paymentSheet;

    public PaymentsClient(Activity activity) {
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        TaskCompletionSource<PaymentData> source = new TaskCompletionSource<>();
        String json = paymentSheet == null ? null : paymentSheet.apply(request.json);
        if (json == null) {
            source.setException(new ApiException(Status.RESULT_CANCELED));
        } else {
            source.setResult(new PaymentData(json));
        }
        return source.getTask();
    }
}
