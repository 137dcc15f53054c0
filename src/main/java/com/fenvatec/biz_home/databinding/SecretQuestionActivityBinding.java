/*
 * Binds the secret_question_activity layout, a LinearLayout root holding one ExpandableListView.
 * inflate builds the view tree and passes it to bind. bind requires that list view and either
 * returns the binding or throws with the missing id's name.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class SecretQuestionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from bind and never null in a returned binding.
   */
  @NonNull
  public final ExpandableListView secretQuestionList;

  /**
   * Only bind calls this, after the list view has been found.
   */
  private SecretQuestionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView secretQuestionList) {
    this.rootView = rootView;
    this.secretQuestionList = secretQuestionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecretQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecretQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.secret_question_activity, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecretQuestionActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.secret_question_list;
      // findViewById searches the whole subtree; a view with this id that is not an
      // ExpandableListView fails the cast with ClassCastException.
      ExpandableListView secretQuestionList = (ExpandableListView) rootView.findViewById(id);
      if (secretQuestionList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new SecretQuestionActivityBinding((LinearLayout) rootView, secretQuestionList);
    }
    // With only one lookup, reaching this line always means secret_question_list was missing, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
