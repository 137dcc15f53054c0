/*
 * Holds typed references to the views of the sprint_fragment layout, whose root is a
 * ConstraintLayout, including a CircleProgress and an included title bar. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds each child by id in field order, wraps
 * the title bar view in its own IncludeTitleBarBinding, and builds the holder only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.CircleProgress;

public final class SprintFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final LinearLayout secretQuestion;

  @NonNull
  public final LinearLayout shorthand;

  @NonNull
  public final LinearLayout sprintCourse;

  @NonNull
  public final ImageView sprintPeople;

  /**
   * Stored as a nested binding, not a raw view, so the title bar's children are reached through
   * this field.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHint;

  /**
   * Only bind calls this and only with views it found, so every field is non-null.
   */
  private SprintFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull CircleProgress progress, @NonNull LinearLayout secretQuestion,
      @NonNull LinearLayout shorthand, @NonNull LinearLayout sprintCourse,
      @NonNull ImageView sprintPeople, @NonNull IncludeTitleBarBinding titleBar,
      @NonNull TextView tvDay, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.progress = progress;
    this.secretQuestion = secretQuestion;
    this.shorthand = shorthand;
    this.sprintCourse = sprintCourse;
    this.sprintPeople = sprintPeople;
    this.titleBar = titleBar;
    this.tvDay = tvDay;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SprintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SprintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that a non-null parent only supplies layout params; attaching is done
    // by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sprint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SprintFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // When several views are missing, only the first in this order is reported; if both progress
    // and tv_hint are absent, the message names progress.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.secret_question;
      LinearLayout secretQuestion = rootView.findViewById(id);
      if (secretQuestion == null) {
        break missingId;
      }

      id = R.id.shorthand;
      LinearLayout shorthand = rootView.findViewById(id);
      if (shorthand == null) {
        break missingId;
      }

      id = R.id.sprint_course;
      LinearLayout sprintCourse = rootView.findViewById(id);
      if (sprintCourse == null) {
        break missingId;
      }

      id = R.id.sprint_people;
      ImageView sprintPeople = rootView.findViewById(id);
      if (sprintPeople == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before tv_day and tv_hint are checked, so an exception thrown by this call leaves the
      // method before those two lookups.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SprintFragmentBinding((ConstraintLayout) rootView, guideline2, progress,
          secretQuestion, shorthand, sprintCourse, sprintPeople, binding_titleBar, tvDay, tvHint);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
