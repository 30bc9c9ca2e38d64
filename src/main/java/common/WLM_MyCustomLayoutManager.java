package common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list that sits inside a scroll view: it measures to all its rows and leaves the
 * scrolling to the scroll view.
 */
public class WLM_MyCustomLayoutManager extends LinearLayoutManager {

    public WLM_MyCustomLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
