/*
 * View binding for the discover event screen, whose ConstraintLayout root holds an image view and
 * a refresh list. inflate builds the view detached, adds it to the parent if asked, and passes it
 * to bind. bind looks up each required child by ID, in order, and fails fast on the first one that
 * is absent.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;

import club.dratenia.mgvoice.R;

public final class FragmentDiscoverEventBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView createActivityId;

  public final RefreshRecyclerView refreshLayout;

  private FragmentDiscoverEventBinding(ConstraintLayout rootView, ImageView createActivityId,
      RefreshRecyclerView refreshLayout) {
    this.rootView = rootView;
    this.createActivityId = createActivityId;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDiscoverEventBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path. Because id always
    // holds the ID being looked up, the message names the first missing view; for example, if the
    // image is found but refresh_layout is not, the exception names refresh_layout.
    missingId: {
      id = R.id.create_activity_id;
      ImageView createActivityId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createActivityId == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshRecyclerView refreshLayout = (RefreshRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new FragmentDiscoverEventBinding((ConstraintLayout) rootView, createActivityId,
          refreshLayout);
    }
    // Reached only through a break; the ID is resolved to its resource name so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentDiscoverEventBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDiscoverEventBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_discover_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
