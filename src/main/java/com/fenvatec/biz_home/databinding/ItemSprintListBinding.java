/*
 * Wraps the item_sprint_list layout, exposing three text views below a ConstraintLayout root.
 * Either inflate method builds the view tree and passes it to bind. bind looks up history_score,
 * set_test_name and tv_count in that order and throws on the first one it cannot find. An instance
 * therefore exists only when all three are present.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class ItemSprintListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyScore;

  @NonNull
  public final TextView setTestName;

  @NonNull
  public final TextView tvCount;

  private ItemSprintListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyScore, @NonNull TextView setTestName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.historyScore = historyScore;
    this.setTestName = setTestName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters while attachment stays manual;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sprint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprintListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A label block lets any failed lookup break out with id naming that view; e.g. a layout
    // lacking set_test_name leaves id as R.id.set_test_name and skips the tv_count search.
    missingId: {
      id = R.id.history_score;
      TextView historyScore = rootView.findViewById(id);
      if (historyScore == null) {
        break missingId;
      }

      id = R.id.set_test_name;
      TextView setTestName = rootView.findViewById(id);
      if (setTestName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemSprintListBinding((ConstraintLayout) rootView, historyScore, setTestName,
          tvCount);
    }
    // The resource name of the failed id is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
