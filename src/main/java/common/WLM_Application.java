package common;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class WLM_Application extends Application {

    /**
     * Moving from one screen to the next pauses one and resumes the other well within this time;
     * a longer gap means the app went to the background.
     */
    private static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;

    /** True after the app went to the background; reset when a screen resumes. */
    public boolean wasInBackground;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable markInBackground = () -> wasInBackground = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Activities read the preferences while they are being built, so they are loaded first.
        WLM_AppConstants.prefrences = new WLM_Preferences(this);
    }

    /** Called from every onPause. */
    public void startActivityTransitionTimer() {
        handler.postDelayed(markInBackground, MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    /** Called from every onResume. */
    public void stopActivityTransitionTimer() {
        handler.removeCallbacks(markInBackground);
        wasInBackground = false;
    }
}
