/*
 * Holds a typed reference to the single sprint_list RecyclerView inside the
 * sprint_package_activity layout, whose root is a LinearLayout. The inflate overloads inflate the
 * layout unattached, add it to the parent only when asked, and pass the root to bind. bind finds
 * the list by id and builds the holder, or throws a NullPointerException naming sprint_list.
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

import com.fenvatec.biz_home.R;

public final class SprintPackageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sprintList;

  private SprintPackageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sprintList) {
    this.rootView = rootView;
    this.sprintList = sprintList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SprintPackageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SprintPackageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the addView below is done by hand.
    View root = inflater.inflate(R.layout.sprint_package_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SprintPackageActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This is the only required view, so it is the only id that can appear in the exception
      // message.
      id = R.id.sprint_list;
      RecyclerView sprintList = rootView.findViewById(id);
      if (sprintList == null) {
        break missingId;
      }

      return new SprintPackageActivityBinding((LinearLayout) rootView, sprintList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
