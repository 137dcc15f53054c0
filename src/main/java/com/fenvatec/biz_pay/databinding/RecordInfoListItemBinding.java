/*
 * Wraps the record_info_list_item layout: inflate builds it, and bind finds its three TextViews by
 * id under a ConstraintLayout root. bind constructs the object only if all three exist and
 * otherwise throws NullPointerException with the first missing view's resource name.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class RecordInfoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView operate;

  @NonNull
  public final TextView operateTime;

  @NonNull
  public final TextView recordNum;

  /**
   * Private, so callers get instances only from bind or inflate.
   */
  private RecordInfoListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView operate,
      @NonNull TextView operateTime, @NonNull TextView recordNum) {
    this.rootView = rootView;
    this.operate = operate;
    this.operateTime = operateTime;
    this.recordNum = recordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this item's root rather than the parent;
    // attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.record_info_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordInfoListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checked in the order operate, operate_time, record_num; id keeps the last one tried, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.operate;
      TextView operate = rootView.findViewById(id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.operate_time;
      TextView operateTime = rootView.findViewById(id);
      if (operateTime == null) {
        break missingId;
      }

      id = R.id.record_num;
      TextView recordNum = rootView.findViewById(id);
      if (recordNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RecordInfoListItemBinding((ConstraintLayout) rootView, operate, operateTime,
          recordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
