/*
 * Wraps the exam_guide_activity layout: a LinearLayout root holding one ExpandableListView found
 * under the ID exam_guide_list. inflate builds the view tree and hands it to bind. bind can also
 * wrap a view already inflated from the same layout. Either way, the binding is built only when
 * the list is present.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class ExamGuideActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView examGuideList;

  private ExamGuideActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView examGuideList) {
    this.rootView = rootView;
    this.examGuideList = examGuideList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching happens only through addView below; attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.exam_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamGuideActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.exam_guide_list;
      // findViewById searches the root and all its descendants, so the list may sit at any depth;
      // null means no view in the tree has this ID.
      ExpandableListView examGuideList = rootView.findViewById(id);
      if (examGuideList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ExamGuideActivityBinding((LinearLayout) rootView, examGuideList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
