/*
 * Binds the notes_list_item layout, a ConstraintLayout root with two ImageViews and two TextViews.
 * Callers create it either through inflate, which builds the tree and passes it on, or by calling
 * bind directly on an existing root. bind looks up the four views in turn and returns the binding
 * only if all of them are present; otherwise it throws and names the first missing id.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class NotesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the three below are set once in the constructor and are never null in a
   * returned binding.
   */
  @NonNull
  public final ImageView notesIcon;

  @NonNull
  public final ImageView removeExam;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNodeName;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private NotesListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView notesIcon,
      @NonNull ImageView removeExam, @NonNull TextView tvContent, @NonNull TextView tvNodeName) {
    this.rootView = rootView;
    this.notesIcon = notesIcon;
    this.removeExam = removeExam;
    this.tvContent = tvContent;
    this.tvNodeName = tvNodeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params to the inflated root; the root is added to it only when
   * attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.notes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id keeps the last id tried; with several views absent, only the first in the order
    // notes_icon, remove_exam, tv_content, tv_node_name is reported.
    missingId: {
      id = R.id.notes_icon;
      ImageView notesIcon = (ImageView) rootView.findViewById(id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.remove_exam;
      ImageView removeExam = (ImageView) rootView.findViewById(id);
      if (removeExam == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = (TextView) rootView.findViewById(id);
      if (tvNodeName == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new NotesListItemBinding((ConstraintLayout) rootView, notesIcon, removeExam, tvContent,
          tvNodeName);
    }
    // Example: if tv_content is absent, the two image lookups succeed, id equals R.id.tv_content,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
