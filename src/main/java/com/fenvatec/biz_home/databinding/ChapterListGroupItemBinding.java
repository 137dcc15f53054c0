/*
 * Binds the chapter_list_group_item layout, whose root is a LinearLayout, to eight typed view
 * fields. Inflation goes through the inflate overloads, which delegate to bind. bind resolves each
 * view by ID in a fixed order and constructs the holder only when all eight are present.
 * iv_location, test_count and v_line are looked up through the same R.id constants used by
 * ChapterListChildItemBinding, so code handling group and child rows can reach those views by the
 * same IDs.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class ChapterListGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar finishProgress;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final TextView testCount;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvFinishHint;

  @NonNull
  public final TextView tvRightRate;

  @NonNull
  public final View vLine;

  private ChapterListGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar finishProgress, @NonNull ImageView ivLocation,
      @NonNull ImageView ivUnfold, @NonNull TextView testCount, @NonNull TextView tvChapterName,
      @NonNull TextView tvFinishHint, @NonNull TextView tvRightRate, @NonNull View vLine) {
    this.rootView = rootView;
    this.finishProgress = finishProgress;
    this.ivLocation = ivLocation;
    this.ivUnfold = ivUnfold;
    this.testCount = testCount;
    this.tvChapterName = tvChapterName;
    this.tvFinishHint = tvFinishHint;
    this.tvRightRate = tvRightRate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no layout parameters from a container apply to the root at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately. The inflater then returns the new root rather than parent,
    // while parent still supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.chapter_list_group_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterListGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, skipping
    // construction. Because id is overwritten before every lookup, the reported ID is the first
    // missing one. For example, if finish_progress is present but iv_location is not, the message
    // names iv_location.
    missingId: {
      id = R.id.finish_progress;
      // findViewById searches rootView itself and its descendants, so a matching view anywhere in
      // the inflated tree is accepted.
      ProgressBar finishProgress = rootView.findViewById(id);
      if (finishProgress == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_unfold;
      ImageView ivUnfold = rootView.findViewById(id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.test_count;
      TextView testCount = rootView.findViewById(id);
      if (testCount == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_finish_hint;
      TextView tvFinishHint = rootView.findViewById(id);
      if (tvFinishHint == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = rootView.findViewById(id);
      if (tvRightRate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // ClassCastException here means the layout root is not a LinearLayout.
      return new ChapterListGroupItemBinding((LinearLayout) rootView, finishProgress, ivLocation,
          ivUnfold, testCount, tvChapterName, tvFinishHint, tvRightRate, vLine);
    }
    // Builds the message from the resource name of the ID that failed, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
