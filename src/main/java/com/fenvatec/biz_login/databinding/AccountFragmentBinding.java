/*
 * Gives typed access to the views of the account_fragment layout. inflate builds the layout and
 * hands its root to bind, which finds each required child by id and wraps them all, or fails by
 * naming the first one that is absent. The fields are set once in the private constructor, so
 * inflate and bind are the only ways to get an instance.
 */
package com.fenvatec.biz_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_login.R;
import com.fenvatec.lib_common.view.ClearEditText;
import com.fenvatec.lib_common.view.PasswordEditText;

public final class AccountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final PasswordEditText etPwd;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView userNotice;

  private AccountFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbAgree, @NonNull ClearEditText etAccount, @NonNull PasswordEditText etPwd,
      @NonNull TextView tvForget, @NonNull TextView userNotice) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.tvForget = tvForget;
    this.userNotice = userNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it uses the parent only for layout params. Attaching
    // happens on the next line, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that was not
    // found. When several views are absent, the order of the steps decides which one is reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PasswordEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.user_notice;
      TextView userNotice = rootView.findViewById(id);
      if (userNotice == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new AccountFragmentBinding((LinearLayout) rootView, btnLogin, cbAgree, etAccount,
          etPwd, tvForget, userNotice);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, an absent
    // btn_login is reported by its resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
