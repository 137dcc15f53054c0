/*
 * Wraps the copy_teacher_wechat_dialog layout, a FrameLayout root with one required Button. Both
 * inflate overloads delegate to bind. bind builds the holder only when btn_know is found and
 * throws NullPointerException otherwise.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class CopyTeacherWechatDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnKnow;

  private CopyTeacherWechatDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnKnow) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyTeacherWechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyTeacherWechatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated root is returned; attaching, when
    // requested, is done by the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.copy_teacher_wechat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyTeacherWechatDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_know;
      Button btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      // Cast succeeds only if the layout root is a FrameLayout.
      return new CopyTeacherWechatDialogBinding((FrameLayout) rootView, btnKnow);
    }
    // btn_know is the only lookup, so any failure reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
