/*
 * Holds typed references to the sprint_sec_package_activity layout: a LinearLayout root, the
 * sprint_list RecyclerView and the tb_bar TitleBar. The inflate overloads inflate the layout
 * unattached, add it to the parent only when asked, and pass the root to bind. bind looks up both
 * children and builds the holder, or throws a NullPointerException naming the first missing id.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;

public final class SprintSecPackageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sprintList;

  @NonNull
  public final TitleBar tbBar;

  private SprintSecPackageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sprintList, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.sprintList = sprintList;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SprintSecPackageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SprintSecPackageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.sprint_sec_package_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SprintSecPackageActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.sprint_list;
      RecyclerView sprintList = rootView.findViewById(id);
      if (sprintList == null) {
        break missingId;
      }

      // Checked after sprint_list, so if both views are absent the message names sprint_list.
      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SprintSecPackageActivityBinding((LinearLayout) rootView, sprintList, tbBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
