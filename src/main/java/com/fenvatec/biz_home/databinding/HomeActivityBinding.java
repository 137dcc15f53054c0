/*
 * Binds home_activity: a ConstraintLayout root with a BottomNavigationView, a Guideline, an
 * ImageView and a NoScrollViewPager from lib_common. llContainer is not looked up: it is the root
 * itself, so llContainer and getRoot return the same ConstraintLayout. bind resolves the other
 * four views by ID. It throws NullPointerException naming the first one missing, and otherwise
 * hands all of them to the private constructor.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.NoScrollViewPager;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnvHomeNavigation;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivDayTask;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  private HomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnvHomeNavigation, @NonNull Guideline guideline5,
      @NonNull ImageView ivDayTask, @NonNull ConstraintLayout llContainer,
      @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.bnvHomeNavigation = bnvHomeNavigation;
    this.guideline5 = guideline5;
    this.ivDayTask = ivDayTask;
    this.llContainer = llContainer;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the tree is added only by the addView call below; attachToParent true with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bnv_home_navigation;
      BottomNavigationView bnvHomeNavigation = rootView.findViewById(id);
      if (bnvHomeNavigation == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // A Guideline is a view in the tree, so it is found and required like any other view here.
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_day_task;
      ImageView ivDayTask = rootView.findViewById(id);
      if (ivDayTask == null) {
        break missingId;
      }

      // The root cast involves no lookup and leaves id unchanged, so it can never trigger the
      // missing-view exception. If vp_home_pager is then absent, id has just been set to that ID,
      // and the message names it.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = rootView.findViewById(id);
      if (vpHomePager == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as llContainer. A root that is not a
      // ConstraintLayout throws ClassCastException at the earlier cast.
      return new HomeActivityBinding((ConstraintLayout) rootView, bnvHomeNavigation, guideline5,
          ivDayTask, llContainer, vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
