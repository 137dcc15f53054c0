/*
 * Binds the personal_info_activity layout, a LinearLayout root holding two SettingBar rows and an
 * AvatarImageView from an outside library. inflate builds the view tree and hands it to bind. bind
 * looks up all three views and builds the binding, or throws and names the first id it could not
 * find.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class PersonalInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to SettingBar from R.id.account, the same id that the me fragment binding casts to
   * TextView; each binding relies only on its own layout.
   */
  @NonNull
  public final SettingBar account;

  /**
   * Typed as the library's AvatarImageView, so the layout must declare that exact class or a
   * subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final SettingBar nickName;

  private PersonalInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull SettingBar account,
      @NonNull AvatarImageView ivAvatar, @NonNull SettingBar nickName) {
    this.rootView = rootView;
    this.account = account;
    this.ivAvatar = ivAvatar;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params; attaching happens only when attachToParent is true, and
   * it then requires a non-null parent.
   */
  @NonNull
  public static PersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout or if a found view does not match
   * its cast type.
   */
  @NonNull
  public static PersonalInfoActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The lookup order is account, iv_avatar, nick_name; id tracks the current one so the error
    // names the first view that is missing.
    missingId: {
      id = R.id.account;
      SettingBar account = (SettingBar) rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = (AvatarImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      SettingBar nickName = (SettingBar) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      return new PersonalInfoActivityBinding((LinearLayout) rootView, account, ivAvatar, nickName);
    }
    // Example: if nick_name is absent, the first two lookups succeed and the message carries the
    // resource name of R.id.nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
