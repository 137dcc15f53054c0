/*
 * Binds the one_pass_login_activity layout, a FrameLayout root holding a
 * ContentLoadingProgressBar. inflate builds the tree, and bind checks that the progress bar is
 * present before wrapping both.
 */
package com.fenvatec.biz_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_login.R;

public final class OnePassLoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  private OnePassLoginActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoading) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnePassLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnePassLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. A true attachToParent adds it below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.one_pass_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnePassLoginActivityBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // With a single required view, id can only name content_loading when the block is exited.
    missingId: {
      id = R.id.content_loading;
      ContentLoadingProgressBar contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new OnePassLoginActivityBinding((FrameLayout) rootView, contentLoading);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
