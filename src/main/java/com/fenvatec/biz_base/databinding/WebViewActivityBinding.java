/*
 * Binds the web-view activity layout, a LinearLayout root holding a TitleBar and a WebView, to
 * typed fields. Callers either inflate through one of two overloads or pass an existing root to
 * bind, which throws an exception naming the first of the two views it can't find.
 */
package com.fenvatec.biz_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_base.R;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final WebView webView;

  private WebViewActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tbBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tbBar = tbBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent for layout params only; the addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.web_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tb_bar is checked before web_view, so if both are missing the error names tb_bar.
    missingId: {
      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout makes this cast throw.
      return new WebViewActivityBinding((LinearLayout) rootView, tbBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
