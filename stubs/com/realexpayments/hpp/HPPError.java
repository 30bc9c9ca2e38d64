// Stand-in for the card-payment (HPP) library (not served by any registry): why a payment failed.
package com.realexpayments.hpp;

public class HPPError {

    private final String message;

    HPPError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
