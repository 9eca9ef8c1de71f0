/*
 * Binds layout_recom_activity_view_container, a FrameLayout root wrapping one
 * RecomActivityListView; inflate builds the tree and bind confirms that view is present before
 * constructing the holder.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.widget.RecomActivityListView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutRecomActivityViewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null once constructed, since bind throws when recom_activity_view cannot be found.
   */
  @NonNull
  public final RecomActivityListView recomActivityView;

  private LayoutRecomActivityViewContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RecomActivityListView recomActivityView) {
    this.rootView = rootView;
    this.recomActivityView = recomActivityView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecomActivityViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding whose root the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecomActivityViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; addView below attaches when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_recom_activity_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecomActivityViewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recom_activity_view;
      RecomActivityListView recomActivityView = (RecomActivityListView) ViewBindings.findChildViewById(rootView, R.id.recom_activity_view);
      if (recomActivityView == null) {
        break missingId;
      }

      // Reached only after the single lookup succeeded; the root must be a FrameLayout for the
      // cast to pass.
      return new LayoutRecomActivityViewContainerBinding((FrameLayout) rootView,
          recomActivityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
