/*
 * Holds typed references to the views of R.layout.bank_fragment, so callers skip repeated
 * findViewById lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * checks every required child by id, wraps the included title bar in its own
 * IncludeTitleBarBinding, and hands everything to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. A binding never exists with a null field, because the
 * first missing id stops construction with an exception, and the root must be a ConstraintLayout
 * because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.CircleProgress;

/**
 * Every field is final and set once in the private constructor, so the only way to get an instance
 * is through inflate or bind, and its references never change afterwards.
 */
public final class BankFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its static type
   * matches the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar chapterProgress;

  @NonNull
  public final ConstraintLayout clChapter;

  @NonNull
  public final ConstraintLayout clExamGuide;

  @NonNull
  public final ConstraintLayout clFreeTest;

  @NonNull
  public final ConstraintLayout clLnzt;

  @NonNull
  public final ConstraintLayout clMock;

  @NonNull
  public final TextView examTotal;

  @NonNull
  public final TextView finishRate;

  /**
   * A ConstraintLayout Guideline is still a View, so it is looked up and required just like the
   * visible children.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivExamGuide;

  @NonNull
  public final ImageView ivFreeTest;

  @NonNull
  public final ImageView ivLnzt;

  @NonNull
  public final ImageView ivMock;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final ProgressBar lnztProgress;

  /**
   * Custom CircleProgress from lib_common, unlike chapterProgress and lnztProgress, which are
   * platform ProgressBars.
   */
  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final TextView rightRate;

  /**
   * Not a View but a nested binding for the included title bar layout; reach its children through
   * this object rather than through rootView lookups.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterOpenStauts;

  @NonNull
  public final TextView tvChapterProgress;

  @NonNull
  public final TextView tvChapterTime;

  @NonNull
  public final TextView tvExamGuide;

  @NonNull
  public final TextView tvExamGuideTime;

  @NonNull
  public final TextView tvFreeTest;

  @NonNull
  public final TextView tvFreeTestTime;

  @NonNull
  public final TextView tvLnzt;

  @NonNull
  public final TextView tvLnztOpenStatus;

  @NonNull
  public final TextView tvLnztProgress;

  @NonNull
  public final TextView tvLnztTime;

  @NonNull
  public final TextView tvMock;

  @NonNull
  public final TextView tvMockOpenStatus;

  @NonNull
  public final TextView tvMockTime;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so no instance can hold views that bind has not checked; the arguments come in the
   * same alphabetical order as the lookups in bind.
   */
  private BankFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar chapterProgress, @NonNull ConstraintLayout clChapter,
      @NonNull ConstraintLayout clExamGuide, @NonNull ConstraintLayout clFreeTest,
      @NonNull ConstraintLayout clLnzt, @NonNull ConstraintLayout clMock,
      @NonNull TextView examTotal, @NonNull TextView finishRate, @NonNull Guideline guideline4,
      @NonNull ImageView ivExamGuide, @NonNull ImageView ivFreeTest, @NonNull ImageView ivLnzt,
      @NonNull ImageView ivMock, @NonNull ImageView ivTrophy, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llError, @NonNull LinearLayout llNotes, @NonNull LinearLayout llPoint,
      @NonNull ProgressBar lnztProgress, @NonNull CircleProgress progress,
      @NonNull TextView rightRate, @NonNull IncludeTitleBarBinding titleBar,
      @NonNull TextView tvChapter, @NonNull TextView tvChapterOpenStauts,
      @NonNull TextView tvChapterProgress, @NonNull TextView tvChapterTime,
      @NonNull TextView tvExamGuide, @NonNull TextView tvExamGuideTime,
      @NonNull TextView tvFreeTest, @NonNull TextView tvFreeTestTime, @NonNull TextView tvLnzt,
      @NonNull TextView tvLnztOpenStatus, @NonNull TextView tvLnztProgress,
      @NonNull TextView tvLnztTime, @NonNull TextView tvMock, @NonNull TextView tvMockOpenStatus,
      @NonNull TextView tvMockTime, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.chapterProgress = chapterProgress;
    this.clChapter = clChapter;
    this.clExamGuide = clExamGuide;
    this.clFreeTest = clFreeTest;
    this.clLnzt = clLnzt;
    this.clMock = clMock;
    this.examTotal = examTotal;
    this.finishRate = finishRate;
    this.guideline4 = guideline4;
    this.ivExamGuide = ivExamGuide;
    this.ivFreeTest = ivFreeTest;
    this.ivLnzt = ivLnzt;
    this.ivMock = ivMock;
    this.ivTrophy = ivTrophy;
    this.llCollect = llCollect;
    this.llError = llError;
    this.llNotes = llNotes;
    this.llPoint = llPoint;
    this.lnztProgress = lnztProgress;
    this.progress = progress;
    this.rightRate = rightRate;
    this.titleBar = titleBar;
    this.tvChapter = tvChapter;
    this.tvChapterOpenStauts = tvChapterOpenStauts;
    this.tvChapterProgress = tvChapterProgress;
    this.tvChapterTime = tvChapterTime;
    this.tvExamGuide = tvExamGuide;
    this.tvExamGuideTime = tvExamGuideTime;
    this.tvFreeTest = tvFreeTest;
    this.tvFreeTestTime = tvFreeTestTime;
    this.tvLnzt = tvLnzt;
    this.tvLnztOpenStatus = tvLnztOpenStatus;
    this.tvLnztProgress = tvLnztProgress;
    this.tvLnztTime = tvLnztTime;
    this.tvMock = tvMock;
    this.tvMockOpenStatus = tvMockOpenStatus;
    this.tvMockTime = tvMockTime;
    this.tvProgress = tvProgress;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers with no parent: the layout is inflated detached, without any parent layout
   * params, and then bound.
   */
  @NonNull
  public static BankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build layout params for the root;
   * attaching is done by hand afterwards, so the view passed to bind is always the new root.
   */
  @NonNull
  public static BankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, LayoutInflater would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.bank_fragment, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is found under rootView. It works on any tree
   * whose root is a ConstraintLayout containing these ids, not only one made by inflate.
   */
  @NonNull
  public static BankFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each check stores its id before looking it up, so after a break the variable id names
    // exactly the view that failed. For example, if ll_error is absent, the lookups from
    // chapter_progress through ll_collect succeed, the ll_error check breaks, and the later ones
    // never run.
    missingId: {
      id = R.id.chapter_progress;
      ProgressBar chapterProgress = rootView.findViewById(id);
      if (chapterProgress == null) {
        break missingId;
      }

      id = R.id.cl_chapter;
      ConstraintLayout clChapter = rootView.findViewById(id);
      if (clChapter == null) {
        break missingId;
      }

      id = R.id.cl_exam_guide;
      ConstraintLayout clExamGuide = rootView.findViewById(id);
      if (clExamGuide == null) {
        break missingId;
      }

      id = R.id.cl_free_test;
      ConstraintLayout clFreeTest = rootView.findViewById(id);
      if (clFreeTest == null) {
        break missingId;
      }

      id = R.id.cl_lnzt;
      ConstraintLayout clLnzt = rootView.findViewById(id);
      if (clLnzt == null) {
        break missingId;
      }

      id = R.id.cl_mock;
      ConstraintLayout clMock = rootView.findViewById(id);
      if (clMock == null) {
        break missingId;
      }

      id = R.id.exam_total;
      TextView examTotal = rootView.findViewById(id);
      if (examTotal == null) {
        break missingId;
      }

      id = R.id.finish_rate;
      TextView finishRate = rootView.findViewById(id);
      if (finishRate == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_exam_guide;
      ImageView ivExamGuide = rootView.findViewById(id);
      if (ivExamGuide == null) {
        break missingId;
      }

      id = R.id.iv_free_test;
      ImageView ivFreeTest = rootView.findViewById(id);
      if (ivFreeTest == null) {
        break missingId;
      }

      id = R.id.iv_lnzt;
      ImageView ivLnzt = rootView.findViewById(id);
      if (ivLnzt == null) {
        break missingId;
      }

      id = R.id.iv_mock;
      ImageView ivMock = rootView.findViewById(id);
      if (ivMock == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      ImageView ivTrophy = rootView.findViewById(id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = rootView.findViewById(id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.lnzt_progress;
      ProgressBar lnztProgress = rootView.findViewById(id);
      if (lnztProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_rate;
      TextView rightRate = rootView.findViewById(id);
      if (rightRate == null) {
        break missingId;
      }

      // title_bar is fetched as a plain View because it is the root of an included layout; it is
      // null-checked here before being handed to the nested binding.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method before tv_chapter and the
      // later ids are checked.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_chapter_open_stauts;
      TextView tvChapterOpenStauts = rootView.findViewById(id);
      if (tvChapterOpenStauts == null) {
        break missingId;
      }

      id = R.id.tv_chapter_progress;
      TextView tvChapterProgress = rootView.findViewById(id);
      if (tvChapterProgress == null) {
        break missingId;
      }

      id = R.id.tv_chapter_time;
      TextView tvChapterTime = rootView.findViewById(id);
      if (tvChapterTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_guide;
      TextView tvExamGuide = rootView.findViewById(id);
      if (tvExamGuide == null) {
        break missingId;
      }

      id = R.id.tv_exam_guide_time;
      TextView tvExamGuideTime = rootView.findViewById(id);
      if (tvExamGuideTime == null) {
        break missingId;
      }

      id = R.id.tv_free_test;
      TextView tvFreeTest = rootView.findViewById(id);
      if (tvFreeTest == null) {
        break missingId;
      }

      id = R.id.tv_free_test_time;
      TextView tvFreeTestTime = rootView.findViewById(id);
      if (tvFreeTestTime == null) {
        break missingId;
      }

      id = R.id.tv_lnzt;
      TextView tvLnzt = rootView.findViewById(id);
      if (tvLnzt == null) {
        break missingId;
      }

      id = R.id.tv_lnzt_open_status;
      TextView tvLnztOpenStatus = rootView.findViewById(id);
      if (tvLnztOpenStatus == null) {
        break missingId;
      }

      id = R.id.tv_lnzt_progress;
      TextView tvLnztProgress = rootView.findViewById(id);
      if (tvLnztProgress == null) {
        break missingId;
      }

      id = R.id.tv_lnzt_time;
      TextView tvLnztTime = rootView.findViewById(id);
      if (tvLnztTime == null) {
        break missingId;
      }

      id = R.id.tv_mock;
      TextView tvMock = rootView.findViewById(id);
      if (tvMock == null) {
        break missingId;
      }

      id = R.id.tv_mock_open_status;
      TextView tvMockOpenStatus = rootView.findViewById(id);
      if (tvMockOpenStatus == null) {
        break missingId;
      }

      id = R.id.tv_mock_time;
      TextView tvMockTime = rootView.findViewById(id);
      if (tvMockTime == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BankFragmentBinding((ConstraintLayout) rootView, chapterProgress, clChapter,
          clExamGuide, clFreeTest, clLnzt, clMock, examTotal, finishRate, guideline4, ivExamGuide,
          ivFreeTest, ivLnzt, ivMock, ivTrophy, llCollect, llError, llNotes, llPoint, lnztProgress,
          progress, rightRate, binding_titleBar, tvChapter, tvChapterOpenStauts,
          tvChapterProgress, tvChapterTime, tvExamGuide, tvExamGuideTime, tvFreeTest,
          tvFreeTestTime, tvLnzt, tvLnztOpenStatus, tvLnztProgress, tvLnztTime, tvMock,
          tvMockOpenStatus, tvMockTime, tvProgress);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, such as one ending in
    // id/tv_progress, rather than the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
