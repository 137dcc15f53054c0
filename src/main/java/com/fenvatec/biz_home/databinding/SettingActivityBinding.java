/*
 * Wraps the setting_activity layout: a LinearLayout root holding two SettingBar views with ids
 * account_safe and setting_author_manager. inflate builds the tree and hands it to bind. bind
 * resolves both ids, stops at the first one it cannot find, and otherwise returns a holder that
 * references those exact views.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar accountSafe;

  @NonNull
  public final SettingBar settingAuthorManager;

  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull SettingBar accountSafe,
      @NonNull SettingBar settingAuthorManager) {
    this.rootView = rootView;
    this.accountSafe = accountSafe;
    this.settingAuthorManager = settingAuthorManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot narrows the ViewBinding return type to LinearLayout, so callers can use layout
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    // Only now is the root added, so a parent passed with attachToParent false just supplies
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.account_safe;
      SettingBar accountSafe = rootView.findViewById(id);
      if (accountSafe == null) {
        break missingId;
      }

      id = R.id.setting_author_manager;
      SettingBar settingAuthorManager = rootView.findViewById(id);
      if (settingAuthorManager == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. Any other root type fails
      // with ClassCastException, even when both bars were found.
      return new SettingActivityBinding((LinearLayout) rootView, accountSafe, settingAuthorManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
