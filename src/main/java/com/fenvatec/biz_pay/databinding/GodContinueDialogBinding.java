/*
 * Holds references to the views of the god_continue_dialog layout under its ConstraintLayout root,
 * including two Guideline objects and three plain View instances. inflate creates the hierarchy
 * and passes its root to bind. bind finds nine children by ID and builds the binding only when
 * every one is present. Any absent ID ends binding with a NullPointerException that names it.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class GodContinueDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCallContinue;

  /**
   * Guidelines are checked like any other child, so bind fails if either is missing, even though
   * they only act as constraint anchors in the layout.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ProgressBar pbGod;

  @NonNull
  public final TextView tvHint;

  /**
   * Typed as plain View, so the layout may use any view class for v_point_1 to v_point_3 without
   * changing the lookup or the field type.
   */
  @NonNull
  public final View vPoint1;

  @NonNull
  public final View vPoint2;

  @NonNull
  public final View vPoint3;

  private GodContinueDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCallContinue, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView ivBg, @NonNull ProgressBar pbGod, @NonNull TextView tvHint,
      @NonNull View vPoint1, @NonNull View vPoint2, @NonNull View vPoint3) {
    this.rootView = rootView;
    this.btnCallContinue = btnCallContinue;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivBg = ivBg;
    this.pbGod = pbGod;
    this.tvHint = tvHint;
    this.vPoint1 = vPoint1;
    this.vPoint2 = vPoint2;
    this.vPoint3 = vPoint3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GodContinueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by addView only if asked. So the view given
   * to bind is the layout root whether or not a parent is used.
   */
  @NonNull
  public static GodContinueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.god_continue_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GodContinueDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. If both tv_hint and v_point_2 were missing, id would be
    // R.id.tv_hint at the break and the message would name tv_hint.
    missingId: {
      id = R.id.btn_call_continue;
      Button btnCallContinue = rootView.findViewById(id);
      if (btnCallContinue == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.pb_god;
      ProgressBar pbGod = rootView.findViewById(id);
      if (pbGod == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_point_1;
      View vPoint1 = rootView.findViewById(id);
      if (vPoint1 == null) {
        break missingId;
      }

      id = R.id.v_point_2;
      View vPoint2 = rootView.findViewById(id);
      if (vPoint2 == null) {
        break missingId;
      }

      id = R.id.v_point_3;
      View vPoint3 = rootView.findViewById(id);
      if (vPoint3 == null) {
        break missingId;
      }

      return new GodContinueDialogBinding((ConstraintLayout) rootView, btnCallContinue, guideline2,
          guideline3, ivBg, pbGod, tvHint, vPoint1, vPoint2, vPoint3);
    }
    // Builds the message from the resource name rather than the raw integer ID, so it reads as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
