/*
 * View binding for a layout whose root view is itself the refresh list, so bind needs no child
 * lookup. inflate builds the view detached, adds it to the parent if asked, then hands it to bind.
 * bind wraps the root and exposes the same object as both getRoot() and refreshLayout.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;

import club.dratenia.mgvoice.R;

public final class FindBaseRefreshLayoutBinding implements ViewBinding {
  private final RefreshRecyclerView rootView;

  public final RefreshRecyclerView refreshLayout;

  private FindBaseRefreshLayoutBinding(RefreshRecyclerView rootView,
      RefreshRecyclerView refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public RefreshRecyclerView getRoot() {
    return rootView;
  }

  /**
   * A null view throws NullPointerException, and a root that is not a RefreshRecyclerView fails
   * the cast with ClassCastException.
   */
  public static FindBaseRefreshLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding the same object.
    RefreshRecyclerView refreshLayout = (RefreshRecyclerView) rootView;
    return new FindBaseRefreshLayoutBinding((RefreshRecyclerView) rootView, refreshLayout);
  }

  public static FindBaseRefreshLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  public static FindBaseRefreshLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated view rather than the parent. If
    // attachToParent is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.find_base_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
