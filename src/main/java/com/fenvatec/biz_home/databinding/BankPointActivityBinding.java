/*
 * Binds R.layout.bank_point_activity, whose root is a LinearLayout holding a RecyclerView, a
 * TitleBar from the com.hjq.bar library and two TextViews. inflate builds the tree and calls bind,
 * which requires all four ids before calling the private constructor.
 */
package com.fenvatec.biz_home.databinding;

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
import com.fenvatec.biz_home.R;

public final class BankPointActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvAllDel;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, so the four views are always ones it has already checked for null.
   */
  private BankPointActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TitleBar tbBar, @NonNull TextView tvAllDel, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tbBar = tbBar;
    this.tvAllDel = tvAllDel;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root, not parent, comes back; attaching is done
    // by addView just below.
    View root = inflater.inflate(R.layout.bank_point_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankPointActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order recycler, tb_bar, tv_all_del, tv_no_data. For example, a layout
    // without tv_all_del breaks with id set to R.id.tv_all_del, and tv_no_data is never looked up.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_all_del;
      TextView tvAllDel = rootView.findViewById(id);
      if (tvAllDel == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four views
      // exist.
      return new BankPointActivityBinding((LinearLayout) rootView, recycler, tbBar, tvAllDel,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
