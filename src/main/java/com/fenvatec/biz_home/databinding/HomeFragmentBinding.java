/*
 * Binds home_fragment: a LinearLayout root holding seventeen child views. Among them are a Banner
 * and a RectangleIndicator from com.youth.banner, a RecyclerView, several image and linear layout
 * views, a FrameLayout, three text views and one plain View. bind resolves every one of them by ID
 * before the private constructor runs. A missing view stops the process with a
 * NullPointerException naming its ID, so a returned binding never holds a null field.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner comes from the com.youth.banner library; the lookup in bind requires the view with ID
   * banner to be that class.
   */
  @NonNull
  public final Banner banner;

  /**
   * The indicator is a separate view in the tree, found by its own ID rather than taken from the
   * Banner.
   */
  @NonNull
  public final RectangleIndicator bannerIndicator;

  @NonNull
  public final ImageView customerService;

  @NonNull
  public final FrameLayout examCalendar;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final ImageView ivAiTest;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llExamGuide;

  @NonNull
  public final LinearLayout llFreeCourse;

  @NonNull
  public final LinearLayout llFreeTest;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvSwitchSubject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null first.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RectangleIndicator bannerIndicator, @NonNull ImageView customerService,
      @NonNull FrameLayout examCalendar, @NonNull RecyclerView hotList,
      @NonNull ImageView ivAiTest, @NonNull ImageView ivLive, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llExamGuide, @NonNull LinearLayout llFreeCourse,
      @NonNull LinearLayout llFreeTest, @NonNull LinearLayout llLive,
      @NonNull LinearLayout rlTitleBar, @NonNull TextView tvExamTime,
      @NonNull TextView tvSwitchSubject, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.customerService = customerService;
    this.examCalendar = examCalendar;
    this.hotList = hotList;
    this.ivAiTest = ivAiTest;
    this.ivLive = ivLive;
    this.llBuy = llBuy;
    this.llExamGuide = llExamGuide;
    this.llFreeCourse = llFreeCourse;
    this.llFreeTest = llFreeTest;
    this.llLive = llLive;
    this.rlTitleBar = rlTitleBar;
    this.tvExamTime = tvExamTime;
    this.tvSwitchSubject = tvSwitchSubject;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching is done only by addView below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The seventeen lookups run in alphabetical order of ID name, from banner to v_line. Each one
    // sets id first. Example: if only tv_title is absent, the fifteen earlier lookups succeed, id
    // becomes R.id.tv_title, the break skips v_line, and the exception names tv_title.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Since findViewById searches the whole tree under rootView, the indicator may sit anywhere
      // below the root, not only beside the Banner.
      id = R.id.banner_indicator;
      RectangleIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.customer_service;
      ImageView customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.exam_calendar;
      // A FrameLayout type is required; a view with this ID of another class throws
      // ClassCastException here rather than the missing-ID message.
      FrameLayout examCalendar = rootView.findViewById(id);
      if (examCalendar == null) {
        break missingId;
      }

      id = R.id.hot_list;
      RecyclerView hotList = rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.iv_ai_test;
      ImageView ivAiTest = rootView.findViewById(id);
      if (ivAiTest == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_exam_guide;
      LinearLayout llExamGuide = rootView.findViewById(id);
      if (llExamGuide == null) {
        break missingId;
      }

      id = R.id.ll_free_course;
      LinearLayout llFreeCourse = rootView.findViewById(id);
      if (llFreeCourse == null) {
        break missingId;
      }

      id = R.id.ll_free_test;
      LinearLayout llFreeTest = rootView.findViewById(id);
      if (llFreeTest == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      // The view found under rl_title_bar must be a LinearLayout, or the assignment throws
      // ClassCastException.
      LinearLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = rootView.findViewById(id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_switch_subject;
      TextView tvSwitchSubject = rootView.findViewById(id);
      if (tvSwitchSubject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed View, so any view class with ID v_line passes; only absence fails.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new HomeFragmentBinding((LinearLayout) rootView, banner, bannerIndicator,
          customerService, examCalendar, hotList, ivAiTest, ivLive, llBuy, llExamGuide,
          llFreeCourse, llFreeTest, llLive, rlTitleBar, tvExamTime, tvSwitchSubject, tvTitle,
          vLine);
    }
    // The root's Resources turn the int ID back into its resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
