/*
 * Wraps the machine_dialogue_select_activity layout, exposing a RecyclerView, an image view, a
 * TitleBar and two text views under a ConstraintLayout root. The inflate methods create the tree
 * and hand it to bind. bind searches exam_select_list, iv_bg, tb_bar, tv_hint and tv_title in that
 * order and throws at the first one missing. As a result, an instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;

public final class MachineDialogueSelectActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so another root class
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView examSelectList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private MachineDialogueSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView examSelectList, @NonNull ImageView ivBg, @NonNull TitleBar tbBar,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.examSelectList = examSelectList;
    this.ivBg = ivBg;
    this.tbBar = tbBar;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineDialogueSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and lacks parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachineDialogueSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView only when requested; a null parent combined with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.machine_dialogue_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineDialogueSelectActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break keeps the failed one; e.g. a layout
    // lacking iv_bg throws naming iv_bg, and tb_bar, tv_hint and tv_title are never looked up.
    missingId: {
      id = R.id.exam_select_list;
      // The RecyclerView is only located here; no adapter or layout manager is set, so callers
      // must configure it before it shows items.
      RecyclerView examSelectList = rootView.findViewById(id);
      if (examSelectList == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MachineDialogueSelectActivityBinding((ConstraintLayout) rootView, examSelectList,
          ivBg, tbBar, tvHint, tvTitle);
    }
    // The resource name of the last tried id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
