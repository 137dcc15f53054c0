/*
 * Binds the day_task_dialog layout, a ConstraintLayout root, to nineteen typed views: four
 * Buttons, six ImageViews and nine TextViews. Four task rows follow the same shape, each pairing a
 * finish button, an image, a title and a description, alongside a title text and two further
 * images. The inflate overloads delegate to bind, which checks the nineteen IDs one at a time and
 * either builds the holder or throws on the first ID it cannot find. Callers receive either a
 * fully populated object or an exception, never one with null fields.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class DayTaskDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinishChapterTask;

  @NonNull
  public final Button btnFinishFriendsTask;

  @NonNull
  public final Button btnFinishMockTask;

  @NonNull
  public final Button btnFinishVideoTask;

  @NonNull
  public final ImageView ivChapterTask;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEventDesc;

  @NonNull
  public final ImageView ivFriendsTask;

  @NonNull
  public final ImageView ivMockTask;

  @NonNull
  public final ImageView ivVideoTask;

  @NonNull
  public final TextView taskChapterDesc;

  @NonNull
  public final TextView taskChapterTitle;

  @NonNull
  public final TextView taskFriendsDesc;

  @NonNull
  public final TextView taskFriendsTitle;

  @NonNull
  public final TextView taskMockDesc;

  @NonNull
  public final TextView taskMockTitle;

  @NonNull
  public final TextView taskVideoDesc;

  @NonNull
  public final TextView taskVideoTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nineteen positional arguments, many of the same type, are passed in the order used at the call
   * in bind. Reordering either side without the other compiles but wires views to the wrong
   * fields, for example a mock task title into taskMockDesc.
   */
  private DayTaskDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinishChapterTask, @NonNull Button btnFinishFriendsTask,
      @NonNull Button btnFinishMockTask, @NonNull Button btnFinishVideoTask,
      @NonNull ImageView ivChapterTask, @NonNull ImageView ivClose, @NonNull ImageView ivEventDesc,
      @NonNull ImageView ivFriendsTask, @NonNull ImageView ivMockTask,
      @NonNull ImageView ivVideoTask, @NonNull TextView taskChapterDesc,
      @NonNull TextView taskChapterTitle, @NonNull TextView taskFriendsDesc,
      @NonNull TextView taskFriendsTitle, @NonNull TextView taskMockDesc,
      @NonNull TextView taskMockTitle, @NonNull TextView taskVideoDesc,
      @NonNull TextView taskVideoTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinishChapterTask = btnFinishChapterTask;
    this.btnFinishFriendsTask = btnFinishFriendsTask;
    this.btnFinishMockTask = btnFinishMockTask;
    this.btnFinishVideoTask = btnFinishVideoTask;
    this.ivChapterTask = ivChapterTask;
    this.ivClose = ivClose;
    this.ivEventDesc = ivEventDesc;
    this.ivFriendsTask = ivFriendsTask;
    this.ivMockTask = ivMockTask;
    this.ivVideoTask = ivVideoTask;
    this.taskChapterDesc = taskChapterDesc;
    this.taskChapterTitle = taskChapterTitle;
    this.taskFriendsDesc = taskFriendsDesc;
    this.taskFriendsTitle = taskFriendsTitle;
    this.taskMockDesc = taskMockDesc;
    this.taskMockTitle = taskMockTitle;
    this.taskVideoDesc = taskVideoDesc;
    this.taskVideoTitle = taskVideoTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns this layout's root rather than parent;
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.day_task_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayTaskDialogBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in sequence, each writing its ID to id first. If
    // btn_finish_chapter_task through iv_chapter_task are found but iv_close is missing, the sixth
    // check breaks with id equal to R.id.iv_close and the thirteen later lookups are skipped. A
    // missing view therefore fails on the first absent ID, and later gaps go unreported until that
    // one is fixed.
    missingId: {
      id = R.id.btn_finish_chapter_task;
      // findViewById searches rootView and its descendants; if two views share an ID, the first
      // match found is the one bound.
      Button btnFinishChapterTask = rootView.findViewById(id);
      if (btnFinishChapterTask == null) {
        break missingId;
      }

      id = R.id.btn_finish_friends_task;
      Button btnFinishFriendsTask = rootView.findViewById(id);
      if (btnFinishFriendsTask == null) {
        break missingId;
      }

      id = R.id.btn_finish_mock_task;
      Button btnFinishMockTask = rootView.findViewById(id);
      if (btnFinishMockTask == null) {
        break missingId;
      }

      id = R.id.btn_finish_video_task;
      Button btnFinishVideoTask = rootView.findViewById(id);
      if (btnFinishVideoTask == null) {
        break missingId;
      }

      id = R.id.iv_chapter_task;
      ImageView ivChapterTask = rootView.findViewById(id);
      if (ivChapterTask == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // iv_event_desc is required like the other views, so a layout variant without it cannot be
      // bound here.
      id = R.id.iv_event_desc;
      ImageView ivEventDesc = rootView.findViewById(id);
      if (ivEventDesc == null) {
        break missingId;
      }

      id = R.id.iv_friends_task;
      ImageView ivFriendsTask = rootView.findViewById(id);
      if (ivFriendsTask == null) {
        break missingId;
      }

      id = R.id.iv_mock_task;
      ImageView ivMockTask = rootView.findViewById(id);
      if (ivMockTask == null) {
        break missingId;
      }

      id = R.id.iv_video_task;
      ImageView ivVideoTask = rootView.findViewById(id);
      if (ivVideoTask == null) {
        break missingId;
      }

      id = R.id.task_chapter_desc;
      TextView taskChapterDesc = rootView.findViewById(id);
      if (taskChapterDesc == null) {
        break missingId;
      }

      id = R.id.task_chapter_title;
      TextView taskChapterTitle = rootView.findViewById(id);
      if (taskChapterTitle == null) {
        break missingId;
      }

      id = R.id.task_friends_desc;
      TextView taskFriendsDesc = rootView.findViewById(id);
      if (taskFriendsDesc == null) {
        break missingId;
      }

      id = R.id.task_friends_title;
      TextView taskFriendsTitle = rootView.findViewById(id);
      if (taskFriendsTitle == null) {
        break missingId;
      }

      id = R.id.task_mock_desc;
      TextView taskMockDesc = rootView.findViewById(id);
      if (taskMockDesc == null) {
        break missingId;
      }

      id = R.id.task_mock_title;
      TextView taskMockTitle = rootView.findViewById(id);
      if (taskMockTitle == null) {
        break missingId;
      }

      id = R.id.task_video_desc;
      TextView taskVideoDesc = rootView.findViewById(id);
      if (taskVideoDesc == null) {
        break missingId;
      }

      id = R.id.task_video_title;
      TextView taskVideoTitle = rootView.findViewById(id);
      if (taskVideoTitle == null) {
        break missingId;
      }

      // tv_title is checked last; reaching the constructor call below means all nineteen views
      // were found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a different root type throws ClassCastException
      // at this point.
      return new DayTaskDialogBinding((ConstraintLayout) rootView, btnFinishChapterTask,
          btnFinishFriendsTask, btnFinishMockTask, btnFinishVideoTask, ivChapterTask, ivClose,
          ivEventDesc, ivFriendsTask, ivMockTask, ivVideoTask, taskChapterDesc, taskChapterTitle,
          taskFriendsDesc, taskFriendsTitle, taskMockDesc, taskMockTitle, taskVideoDesc,
          taskVideoTitle, tvTitle);
    }
    // Runs only after a break, turning the last ID stored in id into its resource name and
    // throwing NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
