/*
 * Binds the wlm_activity_main layout, whose root is a DrawerLayout, to typed fields for its frame
 * container, layouts, scroll view and text views. inflate creates the view tree and calls bind,
 * which finds seventeen required children by ID in a fixed order. bind throws NullPointerException
 * naming the first absent child, so callers get either a complete binding or none. The root is
 * stored twice: as rootView for getRoot and as drawerLayout.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same DrawerLayout object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Set from the root cast rather than a lookup, so it cannot be missing, only of the wrong type.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llExtLink1;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llLogoutTop;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llOpeningtime;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout mainLlDrawer;

  @NonNull
  public final ScrollView menuScroll;

  @NonNull
  public final TextView tvExtLink1;

  @NonNull
  public final TextView tvLoginHere;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOpeningtime;

  /**
   * Private constructor. bind passes the same root for rootView and drawerLayout, after every
   * other argument has passed its null check.
   */
  private WlmActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llExtLink1, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llLogoutTop,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llOpeningtime, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout mainLlDrawer, @NonNull ScrollView menuScroll,
      @NonNull TextView tvExtLink1, @NonNull TextView tvLoginHere, @NonNull TextView tvMessage,
      @NonNull TextView tvOpeningtime) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.llAboutUs = llAboutUs;
    this.llAccount = llAccount;
    this.llExtLink1 = llExtLink1;
    this.llLocation = llLocation;
    this.llLogout = llLogout;
    this.llLogoutTop = llLogoutTop;
    this.llMessage = llMessage;
    this.llNotification = llNotification;
    this.llOpeningtime = llOpeningtime;
    this.llProfile = llProfile;
    this.mainLlDrawer = mainLlDrawer;
    this.menuScroll = menuScroll;
    this.tvExtLink1 = tvExtLink1;
    this.tvLoginHere = tvLoginHere;
    this.tvMessage = tvMessage;
    this.tvOpeningtime = tvOpeningtime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower DrawerLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so only layout parameters come from parent. The manual
    // addView below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wlm_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findViewById. A null result breaks to the throw with id
    // still pointing at that view, so a later lookup never overwrites the reported ID.
    missingId: {
      // A root of any type other than DrawerLayout throws ClassCastException here, before any
      // child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // Resource names in this layout mix case, such as ll_AboutUs and ll_Notification next to
      // ll_account, and the R.id names must match them exactly.
      id = R.id.ll_AboutUs;
      LinearLayout llAboutUs = (LinearLayout) rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = (LinearLayout) rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_ext_link_1;
      LinearLayout llExtLink1 = (LinearLayout) rootView.findViewById(id);
      if (llExtLink1 == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = (LinearLayout) rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_logout_top;
      LinearLayout llLogoutTop = (LinearLayout) rootView.findViewById(id);
      if (llLogoutTop == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = (LinearLayout) rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_Notification;
      LinearLayout llNotification = (LinearLayout) rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_openingtime;
      LinearLayout llOpeningtime = (LinearLayout) rootView.findViewById(id);
      if (llOpeningtime == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = (LinearLayout) rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.main_ll_drawer;
      // main_ll_drawer and menu_scroll are found from the root like the others, since findViewById
      // searches the whole tree under rootView, not only direct children.
      LinearLayout mainLlDrawer = (LinearLayout) rootView.findViewById(id);
      if (mainLlDrawer == null) {
        break missingId;
      }

      id = R.id.menu_scroll;
      ScrollView menuScroll = (ScrollView) rootView.findViewById(id);
      if (menuScroll == null) {
        break missingId;
      }

      id = R.id.tv_ext_link_1;
      TextView tvExtLink1 = (TextView) rootView.findViewById(id);
      if (tvExtLink1 == null) {
        break missingId;
      }

      id = R.id.tv_loginHere;
      TextView tvLoginHere = (TextView) rootView.findViewById(id);
      if (tvLoginHere == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_openingtime;
      TextView tvOpeningtime = (TextView) rootView.findViewById(id);
      if (tvOpeningtime == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, and both casts yield the same
      // object.
      return new WlmActivityMainBinding((DrawerLayout) rootView, drawerLayout, frameContainer,
          llAboutUs, llAccount, llExtLink1, llLocation, llLogout, llLogoutTop, llMessage,
          llNotification, llOpeningtime, llProfile, mainLlDrawer, menuScroll, tvExtLink1,
          tvLoginHere, tvMessage, tvOpeningtime);
    }
    // For example, if ll_logout_top is absent while the six earlier lookups succeed, id holds
    // R.id.ll_logout_top and the message ends with its package:id/ll_logout_top name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
