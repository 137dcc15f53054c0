/*
 * Wraps the set_nick_activity layout, whose ConstraintLayout root must contain a btn_sub Button, a
 * nick_name ClearEditText and a tb_bar TitleBar. Callers either inflate a fresh tree or bind an
 * existing one. Either way, the final fields are filled once in the private constructor and never
 * change afterward.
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
import com.fenvatec.lib_common.view.ClearEditText;

public final class SetNickActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final ClearEditText nickName;

  @NonNull
  public final TitleBar tbBar;

  private SetNickActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSub,
      @NonNull ClearEditText nickName, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.nickName = nickName;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetNickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from any container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNickActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_nick_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNickActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // Children are checked in the order btn_sub, nick_name, tb_bar, and the block is left at the
    // first null. So if nick_name and tb_bar are both absent, only nick_name appears in the
    // exception.
    missingId: {
      id = R.id.btn_sub;
      Button btnSub = rootView.findViewById(id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.nick_name;
      ClearEditText nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      return new SetNickActivityBinding((ConstraintLayout) rootView, btnSub, nickName, tbBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
