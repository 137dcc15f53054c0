/*
 * Wraps the shorthand_welcome_activity layout, a LinearLayout root that must contain eleven views:
 * two Buttons, two ImageViews, two ProgressBars, two RelativeLayouts, a TitleBar and two
 * TextViews. Each public field is the view with the matching id, with underscores turned into
 * camel case; for example, progress_almost becomes progressAlmost. inflate creates the tree and
 * delegates to bind. bind resolves the ids in a fixed order and either passes all eleven views to
 * the private constructor or throws, naming the first id it could not find.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;

public final class ShorthandWelcomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView go1;

  @NonNull
  public final ProgressBar progressAlmost;

  @NonNull
  public final ProgressBar progressCan;

  @NonNull
  public final RelativeLayout rlAlmost;

  @NonNull
  public final RelativeLayout rlCan;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvAlmost;

  @NonNull
  public final TextView tvCan;

  private ShorthandWelcomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRestart, @NonNull Button btnStart, @NonNull ImageView go,
      @NonNull ImageView go1, @NonNull ProgressBar progressAlmost,
      @NonNull ProgressBar progressCan, @NonNull RelativeLayout rlAlmost,
      @NonNull RelativeLayout rlCan, @NonNull TitleBar tbBar, @NonNull TextView tvAlmost,
      @NonNull TextView tvCan) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.btnStart = btnStart;
    this.go = go;
    this.go1 = go1;
    this.progressAlmost = progressAlmost;
    this.progressCan = progressCan;
    this.rlAlmost = rlAlmost;
    this.rlCan = rlCan;
    this.tbBar = tbBar;
    this.tvAlmost = tvAlmost;
    this.tvCan = tvCan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, typed concretely through the covariant
    // override.
    return rootView;
  }

  @NonNull
  public static ShorthandWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShorthandWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so only when asked, so the root
    // ends up in parent exactly once.
    View root = inflater.inflate(R.layout.shorthand_welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShorthandWelcomeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // The order of lookups decides the error. With btn_start and tv_can both missing, the block is
    // left at btn_start (the second check), and tv_can is never searched for.
    missingId: {
      id = R.id.btn_restart;
      Button btnRestart = rootView.findViewById(id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.go_1;
      ImageView go1 = rootView.findViewById(id);
      if (go1 == null) {
        break missingId;
      }

      id = R.id.progress_almost;
      ProgressBar progressAlmost = rootView.findViewById(id);
      if (progressAlmost == null) {
        break missingId;
      }

      id = R.id.progress_can;
      ProgressBar progressCan = rootView.findViewById(id);
      if (progressCan == null) {
        break missingId;
      }

      id = R.id.rl_almost;
      RelativeLayout rlAlmost = rootView.findViewById(id);
      if (rlAlmost == null) {
        break missingId;
      }

      id = R.id.rl_can;
      RelativeLayout rlCan = rootView.findViewById(id);
      if (rlCan == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_almost;
      TextView tvAlmost = rootView.findViewById(id);
      if (tvAlmost == null) {
        break missingId;
      }

      id = R.id.tv_can;
      TextView tvCan = rootView.findViewById(id);
      if (tvCan == null) {
        break missingId;
      }

      // All eleven lookups passed, but the cast to LinearLayout still throws ClassCastException if
      // the bound view has another type.
      return new ShorthandWelcomeActivityBinding((LinearLayout) rootView, btnRestart, btnStart, go,
          go1, progressAlmost, progressCan, rlAlmost, rlCan, tbBar, tvAlmost, tvCan);
    }
    // id holds the last value assigned before the break, which is the missing view's id, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
