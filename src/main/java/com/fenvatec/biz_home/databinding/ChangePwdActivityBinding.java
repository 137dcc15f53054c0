/*
 * Binds R.layout.change_pwd_activity, a ConstraintLayout with three PasswordEditText fields for
 * old, new and repeated password, a button and a TitleBar. Either inflate overload inflates
 * without attaching through the inflater, adds the root to parent when asked, and calls bind. bind
 * requires every id, stops at the first that is absent, and only then runs the private
 * constructor.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.PasswordEditText;

public final class ChangePwdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PasswordEditText againPwd;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final PasswordEditText newPwd;

  @NonNull
  public final PasswordEditText oldPwd;

  @NonNull
  public final TitleBar tbBar;

  private ChangePwdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordEditText againPwd, @NonNull Button btnRight,
      @NonNull PasswordEditText newPwd, @NonNull PasswordEditText oldPwd,
      @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.againPwd = againPwd;
    this.btnRight = btnRight;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so the returned view is the layout root that bind
    // expects; attaching, when requested, happens by addView on a non-null parent.
    View root = inflater.inflate(R.layout.change_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups go in alphabetical order of the ids. For example, a missing old_pwd leaves id set to
    // R.id.old_pwd after again_pwd, btn_right and new_pwd were found, and tb_bar is skipped.
    missingId: {
      id = R.id.again_pwd;
      PasswordEditText againPwd = rootView.findViewById(id);
      if (againPwd == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      PasswordEditText newPwd = rootView.findViewById(id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.old_pwd;
      PasswordEditText oldPwd = rootView.findViewById(id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ChangePwdActivityBinding((ConstraintLayout) rootView, againPwd, btnRight, newPwd,
          oldPwd, tbBar);
    }
    // The resource name in the message identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
