/*
 * Wraps the setting_pwd_activity layout, a ConstraintLayout root with a btn_right Button, a
 * setting_pwd PasswordEditText and a tb_bar TitleBar. inflate creates the tree, bind finds the
 * three children by id, and only the private constructor stores them. As a result, every public
 * field is non-null once an instance exists.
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

public final class SettingPwdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final PasswordEditText settingPwd;

  @NonNull
  public final TitleBar tbBar;

  private SettingPwdActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRight,
      @NonNull PasswordEditText settingPwd, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.settingPwd = settingPwd;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type gives callers the ConstraintLayout directly instead of a plain
    // View.
    return rootView;
  }

  @NonNull
  public static SettingPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPwdActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_right;
      // findViewById searches the root and all its descendants, so each child may sit at any depth
      // in the layout, not only directly under the root.
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.setting_pwd;
      PasswordEditText settingPwd = rootView.findViewById(id);
      if (settingPwd == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      return new SettingPwdActivityBinding((ConstraintLayout) rootView, btnRight, settingPwd,
          tbBar);
    }
    // Reached only by a break, so id holds whichever of btn_right, setting_pwd or tb_bar was
    // looked up last and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
