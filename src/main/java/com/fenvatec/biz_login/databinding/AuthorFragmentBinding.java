/*
 * Binds the author_fragment layout to typed fields. The two inflate overloads create the view tree
 * and pass its root to bind, which looks up seven required children by id. bind then either builds
 * the binding or throws, naming the first missing child. The result is immutable and holds the
 * root as a LinearLayout.
 */
package com.fenvatec.biz_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_login.R;
import com.fenvatec.lib_common.view.ClearEditText;
import com.fenvatec.lib_common.view.CountdownView;

public final class AuthorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etAuthor;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView userNotice;

  private AuthorFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbAgree, @NonNull CountdownView countDown,
      @NonNull ClearEditText etAccount, @NonNull ClearEditText etAuthor,
      @NonNull TextView tvForget, @NonNull TextView userNotice) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.countDown = countDown;
    this.etAccount = etAccount;
    this.etAuthor = etAuthor;
    this.tvForget = tvForget;
    this.userNotice = userNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching is done only by the explicit
    // addView below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.author_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id just tried. Lookups run in field order, btn_login first and user_notice last.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountdownView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_author;
      ClearEditText etAuthor = rootView.findViewById(id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.user_notice;
      TextView userNotice = rootView.findViewById(id);
      if (userNotice == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new AuthorFragmentBinding((LinearLayout) rootView, btnLogin, cbAgree, countDown,
          etAccount, etAuthor, tvForget, userNotice);
    }
    // Turns the id into its resource name, so the NullPointerException message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
