/*
 * Binds exam_menu_activity: a LinearLayout root with two RecyclerViews, child_list and group_list,
 * and a TitleBar from the com.hjq.bar library. bind looks the three up in that order and stops at
 * the first absent one. When all are found, the private constructor stores them in public final
 * fields for the caller to use.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;

public final class ExamMenuActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final TitleBar tbBar;

  private ExamMenuActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childList, @NonNull RecyclerView groupList,
      @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.childList = childList;
    this.groupList = groupList;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching is done only by the addView call below; attachToParent true
    // with a null parent fails with NullPointerException there.
    View root = inflater.inflate(R.layout.exam_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamMenuActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.child_list;
      RecyclerView childList = rootView.findViewById(id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.group_list;
      RecyclerView groupList = rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      // findViewById returns a generic type, so a view with this ID that is not a TitleBar throws
      // ClassCastException at this assignment instead of reaching the missing-ID message.
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root class throws ClassCastException.
      return new ExamMenuActivityBinding((LinearLayout) rootView, childList, groupList, tbBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
