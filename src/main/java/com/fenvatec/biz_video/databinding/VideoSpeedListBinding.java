/*
 * Holds typed references to five speed-option TextViews in the video_speed_list layout, under a
 * LinearLayout root. inflate creates the view tree and passes it to bind, which looks up each
 * option by ID. The private constructor stores the views, and bind throws a NullPointerException
 * naming the first ID it cannot find. Field names follow the IDs with the underscores removed, so
 * speed_1_25 becomes speed125.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_video.R;

/**
 * Only bind can create an instance, so every option field is non-null.
 */
public final class VideoSpeedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One field for each entry in the layout; adding an option there requires a new lookup in bind
   * and a new constructor argument here.
   */
  public final TextView speed075;

  public final TextView speed10;

  public final TextView speed125;

  public final TextView speed15;

  public final TextView speed20;

  private VideoSpeedListBinding(@NonNull LinearLayout rootView, @NonNull TextView speed075,
      @NonNull TextView speed10, @NonNull TextView speed125, @NonNull TextView speed15,
      @NonNull TextView speed20) {
    this.rootView = rootView;
    this.speed075 = speed075;
    this.speed10 = speed10;
    this.speed125 = speed125;
    this.speed15 = speed15;
    this.speed20 = speed20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_speed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpeedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in ascending ID order, and id is left on the one that failed if the block
      // is exited early.
      id = R.id.speed_0_75;
      TextView speed075 = rootView.findViewById(id);
      if (speed075 == null) {
        break missingId;
      }

      id = R.id.speed_1_0;
      TextView speed10 = rootView.findViewById(id);
      if (speed10 == null) {
        break missingId;
      }

      id = R.id.speed_1_25;
      TextView speed125 = rootView.findViewById(id);
      if (speed125 == null) {
        break missingId;
      }

      id = R.id.speed_1_5;
      TextView speed15 = rootView.findViewById(id);
      if (speed15 == null) {
        break missingId;
      }

      id = R.id.speed_2_0;
      TextView speed20 = rootView.findViewById(id);
      if (speed20 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new VideoSpeedListBinding((LinearLayout) rootView, speed075, speed10, speed125, speed15,
          speed20);
    }
    // The resource name in package:id/entry form tells which speed option is missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
