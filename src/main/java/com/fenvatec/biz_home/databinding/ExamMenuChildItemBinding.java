/*
 * Binds exam_menu_child_item: a ConstraintLayout root with three text views, two image views and
 * two plain views typed only as View. bind resolves all seven by ID, in a fixed order, before the
 * private constructor stores them. If any one is absent, no binding is made and a
 * NullPointerException names that view's ID.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class ExamMenuChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childName;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vPoint;

  private ExamMenuChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView childName, @NonNull ImageView ivLocation, @NonNull ImageView ivLock,
      @NonNull TextView percent, @NonNull TextView tvFree, @NonNull View vLine,
      @NonNull View vPoint) {
    this.rootView = rootView;
    this.childName = childName;
    this.ivLocation = ivLocation;
    this.ivLock = ivLock;
    this.percent = percent;
    this.tvFree = tvFree;
    this.vLine = vLine;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamMenuChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamMenuChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the tree is attached only by the addView call below; a true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.exam_menu_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamMenuChildItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Seven lookups run in order, each preceded by an update to id. If, say, v_line is absent, id
    // holds R.id.v_line when the break fires, v_point is never searched, and getResourceName turns
    // the ID into its full package:type/entry name for the message.
    missingId: {
      id = R.id.child_name;
      TextView childName = rootView.findViewById(id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      // vLine and vPoint are typed View, so any view class carrying these IDs satisfies the
      // lookup; only a missing view fails.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = rootView.findViewById(id);
      if (vPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ExamMenuChildItemBinding((ConstraintLayout) rootView, childName, ivLocation,
          ivLock, percent, tvFree, vLine, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
