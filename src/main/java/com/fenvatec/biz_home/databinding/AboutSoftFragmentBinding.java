/*
 * View binding for the about_soft_fragment layout. inflate builds the view tree from the layout
 * resource, bind looks up each required child by ID, and the private constructor stores them as
 * final fields so callers reach views without findViewById. The root must be a LinearLayout
 * holding a Button, four SettingBar rows and a TextView with the listed IDs, or bind throws.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class AboutSoftFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckUpdate;

  @NonNull
  public final SettingBar settingFreeTel;

  @NonNull
  public final SettingBar settingQq;

  @NonNull
  public final SettingBar settingVersion;

  @NonNull
  public final SettingBar settingWeChat;

  @NonNull
  public final TextView userNotice;

  /**
   * Private so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private AboutSoftFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckUpdate,
      @NonNull SettingBar settingFreeTel, @NonNull SettingBar settingQq,
      @NonNull SettingBar settingVersion, @NonNull SettingBar settingWeChat,
      @NonNull TextView userNotice) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.settingFreeTel = settingFreeTel;
    this.settingQq = settingQq;
    this.settingVersion = settingVersion;
    this.settingWeChat = settingWeChat;
    this.userNotice = userNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutSoftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no container to be resolved
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutSoftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, then adds the root
    // itself; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.about_soft_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutSoftFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_check_update;
      Button btnCheckUpdate = rootView.findViewById(id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.setting_free_tel;
      SettingBar settingFreeTel = rootView.findViewById(id);
      if (settingFreeTel == null) {
        break missingId;
      }

      id = R.id.setting_qq;
      SettingBar settingQq = rootView.findViewById(id);
      if (settingQq == null) {
        break missingId;
      }

      id = R.id.setting_version;
      SettingBar settingVersion = rootView.findViewById(id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.setting_we_chat;
      SettingBar settingWeChat = rootView.findViewById(id);
      if (settingWeChat == null) {
        break missingId;
      }

      id = R.id.user_notice;
      TextView userNotice = rootView.findViewById(id);
      if (userNotice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new AboutSoftFragmentBinding((LinearLayout) rootView, btnCheckUpdate, settingFreeTel,
          settingQq, settingVersion, settingWeChat, userNotice);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into a
    // readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
