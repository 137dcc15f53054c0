/*
 * Holds typed references to the views of the speak_point_download_dialog layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the eight child views by id and builds the holder only when every one is found. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class SpeakPointDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddWechat;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it found;
   * every field is therefore non-null once built.
   */
  private SpeakPointDownloadDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAddWechat, @NonNull Button btnDownload, @NonNull TextView downloadTips,
      @NonNull ImageView ivClose, @NonNull TextView tvService, @NonNull TextView tvServiceTips,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnAddWechat = btnAddWechat;
    this.btnDownload = btnDownload;
    this.downloadTips = downloadTips;
    this.ivClose = ivClose;
    this.tvService = tvService;
    this.tvServiceTips = tvServiceTips;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakPointDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakPointDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below, so the returned root is
    // the layout's own root and never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.speak_point_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakPointDownloadDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in field order and the block is left at the first miss, so only that id is
    // reported; with btn_download and tv_title both absent, the message names btn_download.
    missingId: {
      id = R.id.btn_add_wechat;
      Button btnAddWechat = rootView.findViewById(id);
      if (btnAddWechat == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.download_tips;
      TextView downloadTips = rootView.findViewById(id);
      if (downloadTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_tips;
      TextView tvServiceTips = rootView.findViewById(id);
      if (tvServiceTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // A view passed to bind that is not a FrameLayout throws ClassCastException here.
      return new SpeakPointDownloadDialogBinding((FrameLayout) rootView, btnAddWechat, btnDownload,
          downloadTips, ivClose, tvService, tvServiceTips, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
