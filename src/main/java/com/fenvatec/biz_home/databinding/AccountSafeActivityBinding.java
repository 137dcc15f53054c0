/*
 * View binding for account_safe_activity. bind checks four children in order, accountDestroy,
 * changePwd, nickName and switchPhone, and only when all are present wraps them with the
 * LinearLayout root in an instance. Callers create it through inflate, which builds the tree from
 * the layout and delegates to bind, or call bind directly on an already inflated view.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class AccountSafeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar accountDestroy;

  @NonNull
  public final SettingBar changePwd;

  @NonNull
  public final SettingBar nickName;

  @NonNull
  public final TextView switchPhone;

  private AccountSafeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar accountDestroy, @NonNull SettingBar changePwd,
      @NonNull SettingBar nickName, @NonNull TextView switchPhone) {
    this.rootView = rootView;
    this.accountDestroy = accountDestroy;
    this.changePwd = changePwd;
    this.nickName = nickName;
    this.switchPhone = switchPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSafeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout params have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSafeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_safe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSafeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup writes its ID into id before searching, so breaking out leaves id pointing at
    // the first view not found; if changePwd is missing, nickName and switchPhone are never
    // searched.
    missingId: {
      id = R.id.account_destroy;
      SettingBar accountDestroy = rootView.findViewById(id);
      if (accountDestroy == null) {
        break missingId;
      }

      id = R.id.change_pwd;
      SettingBar changePwd = rootView.findViewById(id);
      if (changePwd == null) {
        break missingId;
      }

      id = R.id.nick_name;
      SettingBar nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.switch_phone;
      TextView switchPhone = rootView.findViewById(id);
      if (switchPhone == null) {
        break missingId;
      }

      return new AccountSafeActivityBinding((LinearLayout) rootView, accountDestroy, changePwd,
          nickName, switchPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
