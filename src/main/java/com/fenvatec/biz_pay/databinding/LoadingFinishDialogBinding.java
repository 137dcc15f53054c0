/*
 * Binds a dialog layout with a button, two guidelines, an image, a progress bar, a text view and
 * three plain point views under a ConstraintLayout root. inflate produces the tree and hands its
 * root to bind, which checks all nine children by id before the private constructor stores them.
 * Every field is final and set once, so the binding carries no state apart from these references.
 * When a child is absent, bind throws and names that child instead of returning a binding with a
 * null field.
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

public final class LoadingFinishDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCallContinue;

  /**
   * Invisible ConstraintLayout positioning helpers. bind still requires both, so the layout must
   * keep them.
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
   * The three points are declared as plain View, so any view class with these ids satisfies bind.
   */
  @NonNull
  public final View vPoint1;

  @NonNull
  public final View vPoint2;

  @NonNull
  public final View vPoint3;

  private LoadingFinishDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LoadingFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are ignored and nothing is attached,
    // which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not the parent, is what gets
    // bound. A requested attach is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFinishDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order. The first child that findViewById does not find under this root
    // breaks out, with its id left in id.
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

      // The pb_god id also appears in another layout. Because findViewById searches only below
      // this root, the lookup returns this dialog's ProgressBar.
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

      // Reached after all nine checks pass. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new LoadingFinishDialogBinding((ConstraintLayout) rootView, btnCallContinue,
          guideline2, guideline3, ivBg, pbGod, tvHint, vPoint1, vPoint2, vPoint3);
    }
    // Resolves the failed id to its package:type/entry name, for example one ending in
    // id/v_point_3 when only the last point view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
