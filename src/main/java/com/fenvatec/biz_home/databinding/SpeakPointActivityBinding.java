/*
 * Wraps the speak_point_activity layout: a LinearLayout root with a book_list RecyclerView, an
 * ll_download LinearLayout and a speak_list ExpandableListView. inflate yields the tree and calls
 * bind, which fetches the three children in that order. It then returns a holder whose final
 * fields point at them, or throws with the name of the first id not found.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class SpeakPointActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ExpandableListView speakList;

  private SpeakPointActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookList, @NonNull LinearLayout llDownload,
      @NonNull ExpandableListView speakList) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.llDownload = llDownload;
    this.speakList = speakList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speak_point_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. The inflater was told not to attach, so this is
      // the single place where the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakPointActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.book_list;
      RecyclerView bookList = rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      // The search covers all descendants of the root, so ll_download need not be a direct child.
      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.speak_list;
      ExpandableListView speakList = rootView.findViewById(id);
      if (speakList == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other type throws ClassCastException here.
      return new SpeakPointActivityBinding((LinearLayout) rootView, bookList, llDownload, speakList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
