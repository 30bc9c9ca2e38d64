/*
 * Wraps the notifications screen layout and gives typed access to a nested toolbar binding and a
 * RecyclerView. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. bind resolves every child once and passes them to the private constructor, so each
 * field is set a single time and never changes afterward.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object built from the toolbar view rather than the view itself, so the
   * toolbar's children are reached through it.
   */
  @NonNull
  public final WlmToolbarAddBinding homeToolbar;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * separate child.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView notificationUs;

  private WlmActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull WlmToolbarAddBinding homeToolbar, @NonNull LinearLayout llMain,
      @NonNull RecyclerView notificationUs) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.llMain = llMain;
    this.notificationUs = notificationUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create matching layout params. Attaching is done
    // by hand below, so that inflate returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.wlm_activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityNotificationsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      View homeToolbar;
      id = R.id.home_toolbar;
      homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      WlmToolbarAddBinding binding_homeToolbar = WlmToolbarAddBinding.bind(homeToolbar);

      // The root itself must be a LinearLayout. Any other root type fails here with a
      // ClassCastException, not the missing-view error.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.notification_us;
      RecyclerView notificationUs = rootView.findViewById(id);
      if (notificationUs == null) {
        break missingId;
      }

      return new WlmActivityNotificationsBinding((LinearLayout) rootView, binding_homeToolbar,
          llMain, notificationUs);
    }
    // This is reached only through a break, when id holds the ID whose lookup returned null. For
    // example, if the toolbar is found but notification_us is absent, the message carries that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
