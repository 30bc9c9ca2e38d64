// Stand-in for the card-payment (HPP) library (not served by any registry): what the host activity
// is told when the hosted payment page is done.
package com.realexpayments.hpp;

public interface HPPManagerListener {

    void hppManagerCompletedWithResult(Object result);

    void hppManagerFailedWithError(HPPError error);

    void hppManagerCancelled();
}
