/*
 * View binding for about_us_activity, holding a TabLayout and a ViewPager2 under a LinearLayout
 * root. inflate creates the tree and hands it to bind, which finds tab_layout and then vp, and
 * builds the binding only when both exist.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvatec.biz_home.R;

public final class AboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp;

  private AboutUsActivityBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so parent only lends layout params; attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new AboutUsActivityBinding((LinearLayout) rootView, tabLayout, vp);
    }
    // Reached only via break, with id naming the view that was not found, for example R.id.vp when
    // the tab layout exists but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
