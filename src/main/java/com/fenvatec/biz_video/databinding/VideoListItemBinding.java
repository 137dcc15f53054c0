/*
 * Holds typed references to the three child views of the video_list_item layout, under a
 * ConstraintLayout root. inflate builds the tree without attaching it and passes the root to bind.
 * bind looks up each ID in turn and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_video.R;

/**
 * The constructor is private, so instances come only from bind, with all three views present.
 */
public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final TextView tvPlaying;

  public final View vPoint;

  public final TextView videoName;

  private VideoListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPlaying,
      @NonNull View vPoint, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.tvPlaying = tvPlaying;
    this.vPoint = vPoint;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the labeled block and reaches the throw, with id still
    // naming that view.
    missingId: {
      id = R.id.tv_playing;
      TextView tvPlaying = rootView.findViewById(id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = rootView.findViewById(id);
      if (vPoint == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new VideoListItemBinding((ConstraintLayout) rootView, tvPlaying, vPoint, videoName);
    }
    // The resource name turns the numeric ID into a readable package:id/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
