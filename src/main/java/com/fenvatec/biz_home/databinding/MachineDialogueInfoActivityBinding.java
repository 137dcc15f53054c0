/*
 * Wraps the machine_dialogue_info_activity layout, whose root is a LinearLayout, exposing two
 * buttons, an image view and a text view. The inflate methods build the tree and pass it to bind,
 * which also accepts a root inflated elsewhere. bind looks up btn_restart_login, btn_start_exam,
 * iv_head and tv_info in turn and throws on the first one missing, so no field of an instance is
 * null.
 */
package com.fenvatec.biz_home.databinding;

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

import com.fenvatec.biz_home.R;

public final class MachineDialogueInfoActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRestartLogin;

  @NonNull
  public final Button btnStartExam;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvInfo;

  private MachineDialogueInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRestartLogin, @NonNull Button btnStartExam, @NonNull ImageView ivHead,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnRestartLogin = btnRestartLogin;
    this.btnStartExam = btnStartExam;
    this.ivHead = ivHead;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineDialogueInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root built without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachineDialogueInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand only on request; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.machine_dialogue_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineDialogueInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view's id; e.g. a layout without
    // iv_head throws naming iv_head, and tv_info is never looked up.
    missingId: {
      id = R.id.btn_restart_login;
      Button btnRestartLogin = rootView.findViewById(id);
      if (btnRestartLogin == null) {
        break missingId;
      }

      id = R.id.btn_start_exam;
      Button btnStartExam = rootView.findViewById(id);
      if (btnStartExam == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new MachineDialogueInfoActivityBinding((LinearLayout) rootView, btnRestartLogin,
          btnStartExam, ivHead, tvInfo);
    }
    // The resource name, not the raw number, goes into the exception so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
