/*
 * Gives typed access to the views of R.layout.change_phone_activity: a ConstraintLayout root with
 * a confirm button, a TitleBar and lib_common widgets for phone, code and countdown. inflate
 * creates the tree without attaching through the inflater, optionally adds it to parent, then
 * calls bind. bind checks the five ids one after another and builds the binding only when none is
 * missing.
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
import com.fenvatec.lib_common.view.CountdownView;

/**
 * Binding for R.layout.change_phone_activity. countdown, newPhone and verificationCode are custom
 * views from com.fenvatec.lib_common.view. Like the rest they are required, so bind throws rather
 * than leave one null.
 */
public final class ChangePhoneActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final CountdownView countdown;

  @NonNull
  public final ClearEditText newPhone;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final ClearEditText verificationCode;

  private ChangePhoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRight, @NonNull CountdownView countdown,
      @NonNull ClearEditText newPhone, @NonNull TitleBar tbBar,
      @NonNull ClearEditText verificationCode) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.countdown = countdown;
    this.newPhone = newPhone;
    this.tbBar = tbBar;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind receives the root and not parent;
    // a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.change_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if new_phone is missing, btn_right and countdown are found, the
    // break fires at new_phone, and tb_bar and verification_code are never searched.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      // findViewById returns the declared type here, so a view with id countdown that is not a
      // CountdownView fails with ClassCastException, not the missing-view error.
      id = R.id.countdown;
      CountdownView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.new_phone;
      ClearEditText newPhone = rootView.findViewById(id);
      if (newPhone == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.verification_code;
      ClearEditText verificationCode = rootView.findViewById(id);
      if (verificationCode == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the tree passed to bind.
      return new ChangePhoneActivityBinding((ConstraintLayout) rootView, btnRight, countdown,
          newPhone, tbBar, verificationCode);
    }
    // Converts the failing id into its package:id/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
