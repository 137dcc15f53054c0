/*
 * Holds references to the RecyclerView, TitleBar and TextView of the expenses_record_activity
 * layout, rooted at a LinearLayout. inflate builds the layout, and bind checks that all three
 * children exist before the object is constructed, so callers can use the fields without null
 * checks.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_pay.R;

public final class ExpensesRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordInfoList;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvNoData;

  private ExpensesRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordInfoList, @NonNull TitleBar tbBar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recordInfoList = recordInfoList;
    this.tbBar = tbBar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpensesRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent reaches parent.addView and throws
   * NullPointerException. With a non-null parent, the view is added as its last child.
   */
  @NonNull
  public static ExpensesRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expenses_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpensesRecordActivityBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's ID, which the error message turns into
    // a resource name.
    int id;
    missingId: {
      id = R.id.record_info_list;
      RecyclerView recordInfoList = rootView.findViewById(id);
      if (recordInfoList == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ExpensesRecordActivityBinding((LinearLayout) rootView, recordInfoList, tbBar,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
