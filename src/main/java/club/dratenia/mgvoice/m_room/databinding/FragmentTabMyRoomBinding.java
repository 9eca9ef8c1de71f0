/*
 * Binds the my room tab layout, whose CoordinatorLayout root contains two included sub-layouts and
 * a ViewPager2. bind finds each include's root by id and hands it to that include's own binding
 * class, so those fields are nested bindings rather than plain views. Lookups run in order and
 * stop at the first missing id, which is reported by resource name in a NullPointerException.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class FragmentTabMyRoomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included create-room container; its views are reached through this
   * object.
   */
  @NonNull
  public final LayoutMyRoomCreateRoomContainerBinding iMyRoomCreateRoom;

  @NonNull
  public final TablayoutLayoutBinding iTabLayout;

  @NonNull
  public final ViewPager2 tabMyRoomViewPager;

  private FragmentTabMyRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutMyRoomCreateRoomContainerBinding iMyRoomCreateRoom,
      @NonNull TablayoutLayoutBinding iTabLayout, @NonNull ViewPager2 tabMyRoomViewPager) {
    this.rootView = rootView;
    this.iMyRoomCreateRoom = iMyRoomCreateRoom;
    this.iTabLayout = iTabLayout;
    this.tabMyRoomViewPager = tabMyRoomViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CoordinatorLayout itself; addView below
    // attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_my_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMyRoomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.iMyRoomCreateRoom;
      // Typed as a plain View because only the include's root is found here; its children are
      // resolved by the nested bind call.
      View iMyRoomCreateRoom = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (iMyRoomCreateRoom == null) {
        break missingId;
      }
      // The nested bind runs before iTabLayout is looked up, so anything it throws leaves this
      // method before the later lookups and is not turned into the missing-id message.
      LayoutMyRoomCreateRoomContainerBinding binditMyRoomCreateRoom = LayoutMyRoomCreateRoomContainerBinding.bind(iMyRoomCreateRoom);

      id = R.id.iTabLayout;
      View iTabLayout = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (iTabLayout == null) {
        break missingId;
      }
      // Same pattern as above: find the include's root, then bind it; the nested binding, not the
      // raw view, is what gets stored.
      TablayoutLayoutBinding binditTabLayout = TablayoutLayoutBinding.bind(iTabLayout);

      id = R.id.tab_my_room_view_pager;
      ViewPager2 tabMyRoomViewPager = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabMyRoomViewPager == null) {
        break missingId;
      }

      return new FragmentTabMyRoomBinding((CoordinatorLayout) rootView, binditMyRoomCreateRoom,
          binditTabLayout, tabMyRoomViewPager);
    }
    // id names whichever of the three lookups returned null, e.g. R.id.iTabLayout if only the tab
    // layout include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
