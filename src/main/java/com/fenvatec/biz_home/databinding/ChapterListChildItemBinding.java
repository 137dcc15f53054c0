/*
 * Holds typed references to the views of the chapter_list_child_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and callers holding an already inflated
 * view can call bind directly. bind looks up seven views by ID and passes them to the private
 * constructor, so a returned object has every field set. If any view is absent, bind throws rather
 * than returning a partly filled holder.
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

public final class ChapterListChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRedoChapter;

  @NonNull
  public final Button btnViewEvaluation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView testCount;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final View vLine;

  private ChapterListChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRedoChapter, @NonNull Button btnViewEvaluation,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLock, @NonNull TextView testCount,
      @NonNull TextView tvNodeName, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnRedoChapter = btnRedoChapter;
    this.btnViewEvaluation = btnViewEvaluation;
    this.ivLocation = ivLocation;
    this.ivLock = ivLock;
    this.testCount = testCount;
    this.tvNodeName = tvNodeName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout parameters
    // against; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent is used only to build layout parameters and
    // inflate returns the inflated view itself rather than the parent. The manual addView below
    // then performs the attach.
    View root = inflater.inflate(R.layout.chapter_list_child_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterListChildItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // missing view in this order. For example, if btn_view_evaluation is absent, the second check
    // breaks and the exception names that ID, even when later views are also absent.
    missingId: {
      id = R.id.btn_redo_chapter;
      Button btnRedoChapter = rootView.findViewById(id);
      if (btnRedoChapter == null) {
        break missingId;
      }

      id = R.id.btn_view_evaluation;
      Button btnViewEvaluation = rootView.findViewById(id);
      if (btnViewEvaluation == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.test_count;
      TextView testCount = rootView.findViewById(id);
      if (testCount == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = rootView.findViewById(id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException after all lookups have succeeded.
      return new ChapterListChildItemBinding((ConstraintLayout) rootView, btnRedoChapter,
          btnViewEvaluation, ivLocation, ivLock, testCount, tvNodeName, vLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
