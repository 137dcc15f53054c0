/*
 * Holds the five views of the exam_child_menu_item layout: a ConstraintLayout root with two image
 * views and three text views, found by ID. Callers get an instance from inflate or bind, which
 * resolves every view up front or throws. After that the public final fields stay fixed for the
 * binding's life, so item code can set icons and text without searching the tree again.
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

public final class ExamChildMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChapterIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLnztName;

  @NonNull
  public final TextView tvRightRate;

  private ExamChildMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChapterIcon, @NonNull ImageView ivLock, @NonNull TextView tvCount,
      @NonNull TextView tvLnztName, @NonNull TextView tvRightRate) {
    this.rootView = rootView;
    this.ivChapterIcon = ivChapterIcon;
    this.ivLock = ivLock;
    this.tvCount = tvCount;
    this.tvLnztName = tvLnztName;
    this.tvRightRate = tvRightRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChildMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChildMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching even when attachToParent is true, and the view is
    // added by hand afterwards; a true flag with a null parent ends in NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.exam_child_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChildMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The lookups run in a fixed order, and id is overwritten just before each one. When a view is
    // missing, id still holds that view's ID when control leaves the block. Example: if
    // iv_chapter_icon is found but iv_lock is not, the exception names iv_lock, and tv_count,
    // tv_lnzt_name and tv_right_rate are never searched.
    missingId: {
      id = R.id.iv_chapter_icon;
      ImageView ivChapterIcon = rootView.findViewById(id);
      if (ivChapterIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_lnzt_name;
      TextView tvLnztName = rootView.findViewById(id);
      if (tvLnztName == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = rootView.findViewById(id);
      if (tvRightRate == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed to bind is not a ConstraintLayout.
      return new ExamChildMenuItemBinding((ConstraintLayout) rootView, ivChapterIcon, ivLock,
          tvCount, tvLnztName, tvRightRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
