/*
 * Styles a TextView as a hidden red pill, mounts it in a FrameLayout over its target once, in the
 * constructor, and lets callers toggle it with show and hide. The target must already have a
 * parent. The caller sets the count through the inherited TextView text methods.
 */
package common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A count bubble drawn over the top end corner of a target view. The target is moved into a
 * FrameLayout that takes its place; a later badge on the same target reuses that frame and
 * replaces the earlier badge.
 */
public class WLM_BadgeView extends TextView {

    public WLM_BadgeView(Context context, View target) {
        super(context);
        setVisibility(View.GONE);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // This is 4 dp in pixels. At a density of 2.0 it is 8 px, which gives 16 px corners and a
        // 32 px minimum width, so a single digit still shows as a pill.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setMinWidth(padding * 4);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padding * 2);
        background.setColor(Color.RED);
        setBackground(background);

        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout frame = null;
        // Only a FrameLayout parent that already holds a badge counts as an earlier frame, and its
        // old badge is removed so that the new one replaces it.
        for (int i = 0; parent instanceof FrameLayout && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof WLM_BadgeView) {
                frame = (FrameLayout) parent;
                frame.removeViewAt(i);
                break;
            }
        }
        if (frame == null) {
            frame = new FrameLayout(context);
            // The frame takes the target's index and layout params so the surrounding layout is
            // unchanged, and the target then fills the frame.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
