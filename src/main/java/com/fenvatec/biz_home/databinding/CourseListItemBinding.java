/*
 * Binds one row of the course_list_item layout, a ConstraintLayout root, to nine typed views.
 * Seven are TextViews, alongside one ImageView and one ProgressBar. Both inflate overloads route
 * to bind, which resolves the views by ID in a fixed order and then passes them positionally to
 * the private constructor. A missing view stops the lookup at that point and throws with the ID's
 * name, so a returned holder has all nine fields set.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class CourseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final TextView goToClass;

  @NonNull
  public final ImageView ivCourseImg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvEffective;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRecentlyWatched;

  @NonNull
  public final TextView tvSelectedClass;

  /**
   * Arguments are positional and seven share the TextView type, so the order here must match the
   * call in bind. A swapped pair would still compile but put views in the wrong fields.
   */
  private CourseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerCount, @NonNull TextView goToClass, @NonNull ImageView ivCourseImg,
      @NonNull ProgressBar progress, @NonNull TextView tvCourseName, @NonNull TextView tvEffective,
      @NonNull TextView tvProgress, @NonNull TextView tvRecentlyWatched,
      @NonNull TextView tvSelectedClass) {
    this.rootView = rootView;
    this.answerCount = answerCount;
    this.goToClass = goToClass;
    this.ivCourseImg = ivCourseImg;
    this.progress = progress;
    this.tvCourseName = tvCourseName;
    this.tvEffective = tvEffective;
    this.tvProgress = tvProgress;
    this.tvRecentlyWatched = tvRecentlyWatched;
    this.tvSelectedClass = tvSelectedClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout parameters unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters because attach is false; inflate
    // therefore returns the row's root, and the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.course_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one. For example, if answer_count
    // through tv_progress are present but tv_recently_watched is absent, the eighth check breaks
    // with id set to R.id.tv_recently_watched, and tv_selected_class is never looked up.
    missingId: {
      id = R.id.answer_count;
      TextView answerCount = rootView.findViewById(id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.go_to_class;
      TextView goToClass = rootView.findViewById(id);
      if (goToClass == null) {
        break missingId;
      }

      id = R.id.iv_course_img;
      ImageView ivCourseImg = rootView.findViewById(id);
      if (ivCourseImg == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is a ProgressBar, while tv_progress below is a separate TextView; both must
      // exist.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      TextView tvEffective = rootView.findViewById(id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_recently_watched;
      TextView tvRecentlyWatched = rootView.findViewById(id);
      if (tvRecentlyWatched == null) {
        break missingId;
      }

      id = R.id.tv_selected_class;
      TextView tvSelectedClass = rootView.findViewById(id);
      if (tvSelectedClass == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all nine lookups succeed.
      return new CourseListItemBinding((ConstraintLayout) rootView, answerCount, goToClass,
          ivCourseImg, progress, tvCourseName, tvEffective, tvProgress, tvRecentlyWatched,
          tvSelectedClass);
    }
    // getResourceName yields the package:id/name form of the failing ID, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
