/*
 * Holds typed references to the nine child views of the video_play_activity layout, including the
 * module's CustomVideoPlayer, a TabLayout, a TitleBar and a RecyclerView. inflate creates the tree
 * without attaching it, then calls bind. bind looks up each ID in a fixed order and hands the
 * views to the private constructor with the ConstraintLayout root. The first ID it cannot find
 * makes bind throw a NullPointerException that names that resource. Callers get a complete binding
 * or an exception, never one that is partly filled.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_video.R;
import com.fenvatec.biz_video.view.CustomVideoPlayer;

/**
 * Every public field is final and set once in the constructor, so callers can hold these
 * references as long as the root view lives.
 */
public final class VideoPlayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final ImageView customerService;

  public final TextView examPoint;

  /**
   * The layout must declare this exact CustomVideoPlayer class for findViewById to return it under
   * this type.
   */
  public final CustomVideoPlayer player;

  public final Button practice;

  /**
   * TabLayout is written with its full package name rather than imported, and the layout must use
   * this material TabLayout class.
   */
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * TitleBar comes from the com.hjq.bar library, so the layout element must be that class.
   */
  public final TitleBar tbBar;

  public final TextView teacherInfo;

  public final LinearLayout videoFeedback;

  public final RecyclerView videoList;

  private VideoPlayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customerService, @NonNull TextView examPoint,
      @NonNull CustomVideoPlayer player, @NonNull Button practice,
      @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull TitleBar tbBar,
      @NonNull TextView teacherInfo, @NonNull LinearLayout videoFeedback,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.customerService = customerService;
    this.examPoint = examPoint;
    this.player = player;
    this.practice = practice;
    this.tabLayout = tabLayout;
    this.tbBar = tbBar;
    this.teacherInfo = teacherInfo;
    this.videoFeedback = videoFeedback;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned root is the layout's own view even when
    // a parent is supplied.
    View root = inflater.inflate(R.layout.video_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayActivityBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup fails it still identifies the view
    // that is missing.
    int id;
    missingId: {
      id = R.id.customer_service;
      ImageView customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.exam_point;
      TextView examPoint = rootView.findViewById(id);
      if (examPoint == null) {
        break missingId;
      }

      // The lookup returns the CustomVideoPlayer declared in the layout, so its own inner views
      // come from that class and not from this binding.
      id = R.id.player;
      CustomVideoPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.practice;
      Button practice = rootView.findViewById(id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      com.google.android.material.tabs.TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.teacher_info;
      TextView teacherInfo = rootView.findViewById(id);
      if (teacherInfo == null) {
        break missingId;
      }

      id = R.id.video_feedback;
      LinearLayout videoFeedback = rootView.findViewById(id);
      if (videoFeedback == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the arguments follow the
      // constructor's order.
      return new VideoPlayActivityBinding((ConstraintLayout) rootView, customerService, examPoint,
          player, practice, tabLayout, tbBar, teacherInfo, videoFeedback, videoList);
    }
    // Converts the numeric ID into its package:id/entry name so the exception shows which view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
