/*
 * Holds typed references to the views of the custom_video_player layout so player code can reach
 * them without repeated lookups. inflate builds the view tree and hands its root to bind. bind
 * finds each of seventeen child views by ID and passes them to the private constructor along with
 * the root RelativeLayout. If any ID is absent, bind throws a NullPointerException that names the
 * missing resource, so a layout edit that drops or renames one of these views fails at bind time.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_video.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

/**
 * Instances come only from bind because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class CustomVideoPlayerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the root of custom_video_player must
   * stay a RelativeLayout or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  public final ImageView back;

  public final ImageView backTiny;

  public final ProgressBar bottomProgressbar;

  public final TextView current;

  public final ImageView fullscreen;

  public final LinearLayout layoutBottom;

  /**
   * ENDownloadView and ENPlayView below come from the enviews library, so the layout must declare
   * those exact classes for the assignments to hold.
   */
  public final ENDownloadView loading;

  public final ImageView lockScreen;

  public final RelativeLayout previewLayout;

  public final SeekBar progress;

  public final ImageView smallClose;

  public final ENPlayView start;

  public final FrameLayout surfaceContainer;

  public final RelativeLayout thumb;

  public final TextView title;

  public final TextView total;

  public final TextView videoSpeed;

  private CustomVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen,
      @NonNull RelativeLayout previewLayout, @NonNull SeekBar progress,
      @NonNull ImageView smallClose, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView videoSpeed) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.previewLayout = previewLayout;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.videoSpeed = videoSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: with attach set to true, LayoutInflater would return the
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.custom_video_player, parent, false);
    // When attachToParent is true, parent must be non-null because the view is added to it by hand
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoPlayerBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it identifies exactly the
    // view that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the throw below.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = rootView.findViewById(id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.video_speed;
      TextView videoSpeed = rootView.findViewById(id);
      if (videoSpeed == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, in the same order the constructor
      // expects its arguments.
      return new CustomVideoPlayerBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, current, fullscreen, layoutBottom, loading, lockScreen, previewLayout,
          progress, smallClose, start, surfaceContainer, thumb, title, total, videoSpeed);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows which
    // ID in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
