/*
 * Binds the activity_list layout, whose one required child is the FrameLayout frame_id: bind
 * throws a NullPointerException naming that id if it is absent, and otherwise wraps the root cast
 * to ConstraintLayout.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameId;

  private ActivityListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameId) {
    this.rootView = rootView;
    this.frameId = frameId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    // A null parent with attachToParent true fails at addView, so callers passing true must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.frame_id;
      FrameLayout frameId = (FrameLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (frameId == null) {
        break missingId;
      }

      // Reached only when frame_id was found; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new ActivityListBinding((ConstraintLayout) rootView, frameId);
    }
    // With a single lookup, id here can only be frame_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
