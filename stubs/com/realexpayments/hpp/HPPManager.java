// Stand-in for the card-payment (HPP) library (not served by any registry): the payment's URLs and
// headers, handed to the fragment that runs it.
package com.realexpayments.hpp;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Holds the URLs and headers set on it; newInstance copies them into a new HPPManagerFragment's
 * arguments, with any unset URL as null.
 */
public class HPPManager {

    private String hppRequestProducerURL;
    private String hppURL;
    private String hppResponseConsumerURL;
    private HashMap<String, String> additionalHeaders = new HashMap<>();

    public void setHppRequestProducerURL(String hppRequestProducerURL) {
        this.hppRequestProducerURL = hppRequestProducerURL;
    }

    public void setHppURL(String hppURL) {
        this.hppURL = hppURL;
    }

    public void setHppResponseConsumerURL(String hppResponseConsumerURL) {
        this.hppResponseConsumerURL = hppResponseConsumerURL;
    }

    public void setAdditionalHeaders(HashMap<String, String> additionalHeaders) {
        this.additionalHeaders = additionalHeaders;
    }

    public HPPManagerFragment newInstance() {
        Bundle args = new Bundle();
        args.putString(HPPManagerFragment.PRODUCER_URL, hppRequestProducerURL);
        args.putString(HPPManagerFragment.HPP_URL, hppURL);
        args.putString(HPPManagerFragment.CONSUMER_URL, hppResponseConsumerURL);
        args.putSerializable(HPPManagerFragment.HEADERS, additionalHeaders);
        HPPManagerFragment fragment = new HPPManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
