/*
 * Wraps exam_group_menu_item, whose root is itself the single TextView, so getRoot and
 * tvExamGroupName return the same object. No child lookup takes place; bind only checks that the
 * view is non-null and casts it.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class ExamGroupMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvExamGroupName;

  private ExamGroupMenuItemBinding(@NonNull TextView rootView, @NonNull TextView tvExamGroupName) {
    this.rootView = rootView;
    this.tvExamGroupName = tvExamGroupName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamGroupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamGroupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_group_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamGroupMenuItemBinding bind(@NonNull View rootView) {
    // With no findViewById here, this check is the only guard, and a null view fails with the
    // message rootView rather than a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a TextView.
    TextView tvExamGroupName = (TextView) rootView;

    return new ExamGroupMenuItemBinding((TextView) rootView, tvExamGroupName);
  }
}
