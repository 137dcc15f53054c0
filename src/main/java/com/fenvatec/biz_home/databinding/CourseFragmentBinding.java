/*
 * Binds the course_fragment layout, a ConstraintLayout root, to a gradient view, a Guideline, a
 * RecyclerView and a nested IncludeTitleBarBinding. Inflation routes through bind, which resolves
 * the first three views directly. title_bar is found as a plain View and handed to
 * IncludeTitleBarBinding.bind, so the included layout gets its own typed holder. The outer holder
 * is built only after all four lookups and the nested bind succeed.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class CourseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gradientBg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private CourseFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View gradientBg,
      @NonNull Guideline guideline, @NonNull RecyclerView recycler,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.gradientBg = gradientBg;
    this.guideline = guideline;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is returned; if attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view in the order
    // gradient_bg, guideline, recycler, title_bar.
    missingId: {
      id = R.id.gradient_bg;
      View gradientBg = rootView.findViewById(id);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as View because only its presence is checked here; typed access comes from the
      // nested binding below.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception raised by the nested bind propagates out of this method before the outer
      // holder is constructed.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      // The root must be a ConstraintLayout for this cast.
      return new CourseFragmentBinding((ConstraintLayout) rootView, gradientBg, guideline,
          recycler, binding_titleBar);
    }
    // Converts the failing ID to its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
