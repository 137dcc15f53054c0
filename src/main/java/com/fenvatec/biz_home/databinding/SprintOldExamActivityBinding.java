/*
 * Holds typed references to the sprint_old_exam_activity layout: a LinearLayout root, the
 * ll_download LinearLayout and the speak_list ExpandableListView. The inflate overloads inflate
 * the layout unattached, add it to the parent only when asked, and pass the root to bind. bind
 * looks up both children in order and builds the holder, or throws a NullPointerException naming
 * the first missing id.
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

public final class SprintOldExamActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ExpandableListView speakList;

  private SprintOldExamActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDownload, @NonNull ExpandableListView speakList) {
    this.rootView = rootView;
    this.llDownload = llDownload;
    this.speakList = speakList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SprintOldExamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SprintOldExamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.sprint_old_exam_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SprintOldExamActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // ll_download is checked first, so if both views are absent the message names ll_download.
    missingId: {
      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.speak_list;
      ExpandableListView speakList = rootView.findViewById(id);
      if (speakList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SprintOldExamActivityBinding((LinearLayout) rootView, llDownload, speakList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
