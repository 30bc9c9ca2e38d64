/*
 * Keeps a list of listeners. On each broadcast it checks connectivity once and calls
 * networkAvailable or networkUnavailable on every listener, in the order they were added.
 */
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered at run time for ConnectivityManager.CONNECTIVITY_ACTION; tells its listeners whether
 * a connection is available now.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private final List<NetworkStateReceiverListener> listeners = new ArrayList<>();

    public void addListener(NetworkStateReceiverListener listener) {
        // There is no duplicate check, so a listener added twice is called twice for each
        // broadcast.
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = WLM_AppConstants.isInternetAvail(context);
        for (NetworkStateReceiverListener listener : listeners) {
            if (connected) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
