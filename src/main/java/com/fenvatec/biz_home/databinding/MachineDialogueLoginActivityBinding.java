/*
 * Wraps the machine_dialogue_login_activity layout, exposing a button, an image view, a
 * LinearLayout, a TitleBar and three text views under a ConstraintLayout root. Either inflate
 * method inflates the layout and delegates to bind, which can also take a root inflated elsewhere.
 * bind checks seven ids in a fixed order and throws on the first one not found. Every field of an
 * instance is therefore non-null, and getRoot returns the same root that bind received.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;

public final class MachineDialogueLoginActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the ConstraintLayout cast in bind fails with a ClassCastException for any
   * other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExamLogin;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvExamNum;

  @NonNull
  public final TextView tvSeatNum;

  @NonNull
  public final TextView tvTitle;

  private MachineDialogueLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExamLogin, @NonNull ImageView ivLogin, @NonNull LinearLayout llCheck,
      @NonNull TitleBar tbBar, @NonNull TextView tvExamNum, @NonNull TextView tvSeatNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExamLogin = btnExamLogin;
    this.ivLogin = ivLogin;
    this.llCheck = llCheck;
    this.tbBar = tbBar;
    this.tvExamNum = tvExamNum;
    this.tvSeatNum = tvSeatNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineDialogueLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachineDialogueLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added afterwards only if attachToParent is true,
    // which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.machine_dialogue_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineDialogueLoginActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_exam_login, iv_login, ll_check, tb_bar, tv_exam_num, tv_seat_num, tv_title,
    // and each stores its id first; e.g. if tb_bar is missing, id stays R.id.tb_bar and the three
    // text views after it are never checked, so only one absent view is reported per call.
    missingId: {
      id = R.id.btn_exam_login;
      Button btnExamLogin = rootView.findViewById(id);
      if (btnExamLogin == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      // findViewById is generic, so the result is typed TitleBar without an explicit cast; a view
      // with this id of another type would fail with a ClassCastException.
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_exam_num;
      TextView tvExamNum = rootView.findViewById(id);
      if (tvExamNum == null) {
        break missingId;
      }

      id = R.id.tv_seat_num;
      TextView tvSeatNum = rootView.findViewById(id);
      if (tvSeatNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MachineDialogueLoginActivityBinding((ConstraintLayout) rootView, btnExamLogin,
          ivLogin, llCheck, tbBar, tvExamNum, tvSeatNum, tvTitle);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
