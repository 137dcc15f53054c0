/*
 * Binds the views of layout the_god_of_fortune_activity to typed final fields. inflate builds the
 * view tree, optionally adds it to a parent, and passes it to bind. bind looks up the five
 * required child views by id and only then calls the private constructor, so every public field is
 * non-null once an instance exists. A layout missing any of those ids fails with a
 * NullPointerException before any object is built.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class TheGodOfFortuneActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final Button btnCallSucceed;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivRule;

  private TheGodOfFortuneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeList, @NonNull Button btnCallSucceed,
      @NonNull Guideline guideline, @NonNull Guideline guideline4, @NonNull ImageView ivRule) {
    this.rootView = rootView;
    this.activeList = activeList;
    this.btnCallSucceed = btnCallSucceed;
    this.guideline = guideline;
    this.guideline4 = guideline4;
    this.ivRule = ivRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TheGodOfFortuneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to resolve the root's layout_* attributes against,
    // so the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheGodOfFortuneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens by hand below. So
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.the_god_of_fortune_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheGodOfFortuneActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that was not found.
    // For example, if active_list resolves but btn_call_succeed does not, the message names
    // btn_call_succeed and iv_rule is never searched.
    missingId: {
      id = R.id.active_list;
      RecyclerView activeList = rootView.findViewById(id);
      if (activeList == null) {
        break missingId;
      }

      id = R.id.btn_call_succeed;
      Button btnCallSucceed = rootView.findViewById(id);
      if (btnCallSucceed == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. A root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new TheGodOfFortuneActivityBinding((ConstraintLayout) rootView, activeList,
          btnCallSucceed, guideline, guideline4, ivRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
