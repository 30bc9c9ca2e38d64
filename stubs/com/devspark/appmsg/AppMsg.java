// Stand-in for the Android-AppMsg library (not served by any registry): a message bar laid over the
// top of the activity's content for its duration.
package com.devspark.appmsg;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AppMsg {

    public static final Style STYLE_ALERT = new Style(5000, 0xffcc3333);

    private static final List<AppMsg> SHOWN = new ArrayList<>();

    private final Activity mActivity;
    private View mView;
    private int mDuration;
    private final Runnable mHide = this::hide;

    private AppMsg(Activity activity, View view, int duration) {
        mActivity = activity;
        mView = view;
        mDuration = duration;
    }

    public static AppMsg makeText(Activity activity, CharSequence text, Style style) {
        TextView view = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xffffffff);
        view.setBackgroundColor(style.color);
        view.setText(text);
        return new AppMsg(activity, view, style.duration);
    }

    public static void cancelAll() {
        for (AppMsg msg : new ArrayList<>(SHOWN)) {
            msg.hide();
        }
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setView(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    /**
     * Adds the bar at once, with no queue or animation, so several messages can overlap; the
     * library queues messages through its manager and shows them one at a time, sliding in and
     * out.
     */
    public void show() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        content.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        SHOWN.add(this);
        mView.postDelayed(mHide, mDuration);
    }

    private void hide() {
        mView.removeCallbacks(mHide);
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        SHOWN.remove(this);
    }

    public static class Style {
        final int duration;
        final int color;

        public Style(int duration, int color) {
            this.duration = duration;
            this.color = color;
        }
    }
}
