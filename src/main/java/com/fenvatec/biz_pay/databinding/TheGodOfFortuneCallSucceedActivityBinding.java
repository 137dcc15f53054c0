/*
 * Binds layout the_god_of_fortune_call_succeed_activity. inflate creates the tree and hands it to
 * bind, which requires the active_list and guideline views and then builds the holder through the
 * private constructor, so both fields are non-null once an instance exists.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class TheGodOfFortuneCallSucceedActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final Guideline guideline;

  private TheGodOfFortuneCallSucceedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeList, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.activeList = activeList;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TheGodOfFortuneCallSucceedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheGodOfFortuneCallSucceedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout params apply to the root. The
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.the_god_of_fortune_call_succeed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheGodOfFortuneCallSucceedActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, active_list first, so if both ids are absent only active_list
    // appears in the exception message.
    missingId: {
      id = R.id.active_list;
      RecyclerView activeList = rootView.findViewById(id);
      if (activeList == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // A root of another class fails with ClassCastException here, and only after both children
      // were found.
      return new TheGodOfFortuneCallSucceedActivityBinding((ConstraintLayout) rootView, activeList,
          guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
