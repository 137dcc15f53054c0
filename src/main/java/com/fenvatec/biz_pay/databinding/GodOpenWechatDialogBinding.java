/*
 * Binds a dialog layout made of a button, five text views and a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which resolves each child by id and constructs the
 * binding only when all six are present. The references are final and set once, so the binding
 * reflects one inflated tree and holds no further state.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class GodOpenWechatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only Button here. bind checks that the view with this id exists, and the typed lookup
   * assumes it is a Button.
   */
  @NonNull
  public final Button btnOpenWechat;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Hint;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTitle;

  private GodOpenWechatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenWechat, @NonNull TextView tvStep1, @NonNull TextView tvStep1Hint,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenWechat = btnOpenWechat;
    this.tvStep1 = tvStep1;
    this.tvStep1Hint = tvStep1Hint;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GodOpenWechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the root's layout_ attributes are dropped. This
    // suits a caller that sets the content itself, such as a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GodOpenWechatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, so the
    // return value is always the layout root and parent must then be non-null.
    View root = inflater.inflate(R.layout.god_open_wechat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GodOpenWechatDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored in id before its lookup, so a break leaves the failing id there for the
    // error message that follows the block.
    missingId: {
      id = R.id.btn_open_wechat;
      Button btnOpenWechat = rootView.findViewById(id);
      if (btnOpenWechat == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_1_hint;
      TextView tvStep1Hint = rootView.findViewById(id);
      if (tvStep1Hint == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children were found. The cast requires the root passed in to be a
      // ConstraintLayout.
      return new GodOpenWechatDialogBinding((ConstraintLayout) rootView, btnOpenWechat, tvStep1,
          tvStep1Hint, tvStep2, tvStep3, tvTitle);
    }
    // Turns the numeric id into its resource name so that the exception names the absent view.
    // Only the first failure in lookup order is shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
