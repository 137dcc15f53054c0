/*
 * Binds exam_menu_group_item: a ConstraintLayout root holding two text views and one image view,
 * found under group_name, iv_unfold and tv_last. Both inflate methods funnel into bind. bind
 * either returns a complete binding or throws NullPointerException naming the first ID it could
 * not find. The fields are final, so a binding always refers to the views found at bind time.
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

public final class ExamMenuGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final TextView tvLast;

  private ExamMenuGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupName, @NonNull ImageView ivUnfold, @NonNull TextView tvLast) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.ivUnfold = ivUnfold;
    this.tvLast = tvLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamMenuGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamMenuGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching happens only through addView below; attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.exam_menu_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamMenuGroupItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Example: if group_name and iv_unfold are found but tv_last is not, id holds R.id.tv_last at
    // the break and the message names tv_last.
    missingId: {
      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.iv_unfold;
      ImageView ivUnfold = rootView.findViewById(id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view is not a ConstraintLayout.
      return new ExamMenuGroupItemBinding((ConstraintLayout) rootView, groupName, ivUnfold,
          tvLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
