/*
 * Holds the single Button of the video_test_guide layout and its LinearLayout root. inflate builds
 * the tree and calls bind. bind finds the button or throws a NullPointerException that names the
 * missing ID.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_video.R;

public final class VideoTestGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final Button btnKnow;

  private VideoTestGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnKnow) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTestGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTestGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_test_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTestGuideBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain null check replaces the labeled block used by the
    // bindings with several views.
    int id = R.id.btn_know;
    Button btnKnow = rootView.findViewById(id);
    if (btnKnow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new VideoTestGuideBinding((LinearLayout) rootView, btnKnow);
  }
}
