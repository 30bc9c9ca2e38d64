// Stand-in for the card-payment (HPP) library (not served by any registry): runs one payment on the
// hosted page and reports it to the host activity, an HPPManagerListener. Unpaid (cancelled) unless
// a test sets hostedPage.
package com.realexpayments.hpp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.BiFunction;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HPPManagerFragment extends Fragment {

    static final String PRODUCER_URL = "producerURL", HPP_URL = "hppURL", CONSUMER_URL = "consumerURL", HEADERS = "headers";

    /**
     * Test hook standing in for the card holder on the hosted page: given the page URL and the
     * producer URL, returns the page's response, or null when the holder cancels. Unset: cancelled.
     */
    public static BiFunction<String, String, String> hostedPage;

    private HPPManagerListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (HPPManagerListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Handler main = new Handler(Looper.getMainLooper());
        Bundle args = requireArguments();
        String response = hostedPage == null ? null : hostedPage.apply(args.getString(HPP_URL), args.getString(PRODUCER_URL));
        if (response == null) {
            main.post(listener::hppManagerCancelled);
            return;
        }
        // the page's response goes to the consumer, whose reply is the payment's result
        Request.Builder request = new Request.Builder().url(args.getString(CONSUMER_URL))
                .post(new FormBody.Builder().add("hppResponse", response).build());
        ((HashMap<String, String>) args.getSerializable(HEADERS)).forEach(request::addHeader);
        new OkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.hppManagerFailedWithError(new HPPError(e.toString())));
            }

            @Override
            public void onResponse(Call call, Response reply) throws IOException {
                String body = reply.body().string();
                main.post(() -> {
                    if (reply.isSuccessful()) {
                        listener.hppManagerCompletedWithResult(body);
                    } else {
                        listener.hppManagerFailedWithError(new HPPError(reply.code() + " " + body));
                    }
                });
            }
        });
    }
}
