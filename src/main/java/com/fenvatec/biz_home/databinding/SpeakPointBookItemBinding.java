/*
 * Wraps the speak_point_book_item layout, whose ConstraintLayout root must contain a book_name
 * TextView, an iv_go ImageView and a tv_last TextView. Both inflate overloads finish in bind,
 * which resolves those ids in that order. A holder comes back only when all three exist, so its
 * public fields are never null.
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

public final class SpeakPointBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvLast;

  private SpeakPointBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookName, @NonNull ImageView ivGo, @NonNull TextView tvLast) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.ivGo = ivGo;
    this.tvLast = tvLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakPointBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakPointBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params generated from that
    // container. The root stays detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.speak_point_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakPointBookItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // If only iv_go is missing, id still holds its value at the break, tv_last is never looked up,
    // and the message names iv_go.
    missingId: {
      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      // The holder is constructed only on this path, and the cast requires the root to be a
      // ConstraintLayout.
      return new SpeakPointBookItemBinding((ConstraintLayout) rootView, bookName, ivGo, tvLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
