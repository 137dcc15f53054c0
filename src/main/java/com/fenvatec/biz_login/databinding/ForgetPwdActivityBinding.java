/*
 * Binds the forget_pwd_activity layout, exposing thirteen required child views plus the
 * LinearLayout root as final fields. inflate creates the view tree and delegates to bind, which
 * resolves each child by id in a fixed order. bind constructs the binding only if every child is
 * present; otherwise it throws a NullPointerException naming the first absent id. Callers reach
 * the views through the public fields and the whole tree through getRoot.
 */
package com.fenvatec.biz_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_login.R;
import com.fenvatec.lib_common.view.ClearEditText;
import com.fenvatec.lib_common.view.CountdownView;
import com.fenvatec.lib_common.view.PasswordEditText;

public final class ForgetPwdActivityBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etAuthor;

  @NonNull
  public final PasswordEditText etPwd;

  @NonNull
  public final PasswordEditText etPwdAgain;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final TextView tvAccountHint;

  @NonNull
  public final TextView tvAgainHint;

  @NonNull
  public final TextView tvPwdHint;

  @NonNull
  public final TextView userNotice;

  /**
   * Private, so instances exist only after bind has checked every view. The arguments follow the
   * same order as the lookups in bind.
   */
  private ForgetPwdActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull CountdownView countDown, @NonNull ClearEditText etAccount,
      @NonNull ClearEditText etAuthor, @NonNull PasswordEditText etPwd,
      @NonNull PasswordEditText etPwdAgain, @NonNull ImageView ivAccount,
      @NonNull ImageView ivAgain, @NonNull ImageView ivPwd, @NonNull TextView tvAccountHint,
      @NonNull TextView tvAgainHint, @NonNull TextView tvPwdHint, @NonNull TextView userNotice) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.countDown = countDown;
    this.etAccount = etAccount;
    this.etAuthor = etAuthor;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivAccount = ivAccount;
    this.ivAgain = ivAgain;
    this.ivPwd = ivPwd;
    this.tvAccountHint = tvAccountHint;
    this.tvAgainHint = tvAgainHint;
    this.tvPwdHint = tvPwdHint;
    this.userNotice = userNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.forget_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdActivityBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // id is reassigned before every lookup so that, after a break, it still names the view that
    // failed. With several views absent, only the earliest in this order is reported, btn_reset
    // before count_down and so on.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountdownView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_author;
      ClearEditText etAuthor = rootView.findViewById(id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PasswordEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      PasswordEditText etPwdAgain = rootView.findViewById(id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_again;
      ImageView ivAgain = rootView.findViewById(id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.tv_account_hint;
      TextView tvAccountHint = rootView.findViewById(id);
      if (tvAccountHint == null) {
        break missingId;
      }

      id = R.id.tv_again_hint;
      TextView tvAgainHint = rootView.findViewById(id);
      if (tvAgainHint == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hint;
      TextView tvPwdHint = rootView.findViewById(id);
      if (tvPwdHint == null) {
        break missingId;
      }

      id = R.id.user_notice;
      TextView userNotice = rootView.findViewById(id);
      if (userNotice == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException instead of the missing-view error.
      return new ForgetPwdActivityBinding((LinearLayout) rootView, btnReset, countDown, etAccount,
          etAuthor, etPwd, etPwdAgain, ivAccount, ivAgain, ivPwd, tvAccountHint, tvAgainHint,
          tvPwdHint, userNotice);
    }
    // Converts the failed id into its resource name, for example a name ending in et_pwd_again if
    // that view is absent, and raises it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
