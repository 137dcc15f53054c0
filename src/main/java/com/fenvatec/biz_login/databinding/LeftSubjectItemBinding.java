/*
 * Binds the left_subject_item layout. inflate builds it, and bind looks up subject_name and v_line
 * under the LinearLayout root, returning the binding or throwing with the name of the first
 * missing view.
 */
package com.fenvatec.biz_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_login.R;

public final class LeftSubjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectName;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View vLine;

  private LeftSubjectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subjectName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.subjectName = subjectName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent then adds it to parent, which must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.left_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftSubjectItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // If subject_name is absent, the block is left with id still on it, and v_line is never looked
    // up.
    missingId: {
      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new LeftSubjectItemBinding((LinearLayout) rootView, subjectName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
