/*
 * Binds the subject_activity layout: a ConstraintLayout root with a loading indicator, three
 * RecyclerViews and a TitleBar. inflate creates the tree and calls bind, which resolves the five
 * children in order. bind returns the binding only if all five are found, and otherwise throws
 * with the resource name of the first missing id.
 */
package com.fenvatec.biz_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_login.R;

public final class SubjectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final TitleBar tbBar;

  /**
   * Private, so every instance has passed the null checks in bind. All fields are final and set
   * once here.
   */
  private SubjectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoading, @NonNull RecyclerView leftList,
      @NonNull RecyclerView rightList, @NonNull RecyclerView subjectList,
      @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.leftList = leftList;
    this.rightList = rightList;
    this.subjectList = subjectList;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach. A true attachToParent triggers addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.subject_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectActivityBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The order is content_loading, left_list, right_list, subject_list, then tb_bar. id is
    // updated before each lookup, so a break leaves it on the failing view.
    missingId: {
      id = R.id.content_loading;
      ContentLoadingProgressBar contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.left_list;
      RecyclerView leftList = rootView.findViewById(id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.right_list;
      RecyclerView rightList = rootView.findViewById(id);
      if (rightList == null) {
        break missingId;
      }

      id = R.id.subject_list;
      RecyclerView subjectList = rootView.findViewById(id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubjectActivityBinding((ConstraintLayout) rootView, contentLoading, leftList,
          rightList, subjectList, tbBar);
    }
    // getResourceName maps the numeric id to its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
