/*
 * Holds typed references to the six views of the dialog_room_latest layout, including a
 * RefreshRecyclerView and a ProgressBar, under a ConstraintLayout root. Views enter through
 * inflate, which builds the tree from that layout and passes it on, or directly through bind when
 * the tree already exists. bind resolves the ids one after another and constructs the holder only
 * once all six are present. Otherwise it throws before any holder exists, so a returned binding
 * never carries a null field.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class DialogRoomLatestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flRoomLatestContent;

  public final ImageView ivRoomLatestClose;

  public final LinearLayout llRoomLatestHead;

  public final ProgressBar pbRoomLatestLoading;

  public final RefreshRecyclerView refreshLayout;

  public final ImageView viewRoomLatestHead;

  private DialogRoomLatestBinding(ConstraintLayout rootView,
      FrameLayout flRoomLatestContent, ImageView ivRoomLatestClose,
      LinearLayout llRoomLatestHead, ProgressBar pbRoomLatestLoading,
      RefreshRecyclerView refreshLayout, ImageView viewRoomLatestHead) {
    this.rootView = rootView;
    this.flRoomLatestContent = flRoomLatestContent;
    this.ivRoomLatestClose = ivRoomLatestClose;
    this.llRoomLatestHead = llRoomLatestHead;
    this.pbRoomLatestLoading = pbRoomLatestLoading;
    this.refreshLayout = refreshLayout;
    this.viewRoomLatestHead = viewRoomLatestHead;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRoomLatestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while keeping attach false there lets the root take layout
   * params from parent. The add is then done by hand only when attachToParent is true, and a null
   * parent with true fails with NullPointerException at addView.
   */
  public static DialogRoomLatestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRoomLatestBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The labelled block is the single exit for failures. Any null lookup breaks out here with id
    // still set to the view that failed, and control falls through to build the error message.
    missingId: {
      id = R.id.fl_room_latest_content;
      FrameLayout flRoomLatestContent = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.fl_room_latest_content, rootView);
      if (flRoomLatestContent == null) {
        break missingId;
      }

      id = R.id.iv_room_latest_close;
      ImageView ivRoomLatestClose = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_room_latest_close, rootView);
      if (ivRoomLatestClose == null) {
        break missingId;
      }

      id = R.id.ll_room_latest_head;
      LinearLayout llRoomLatestHead = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.ll_room_latest_head, rootView);
      if (llRoomLatestHead == null) {
        break missingId;
      }

      id = R.id.pb_room_latest_loading;
      ProgressBar pbRoomLatestLoading = (ProgressBar) WebViewUtils.findViewByIdRecursive(R.id.pb_room_latest_loading, rootView);
      if (pbRoomLatestLoading == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshRecyclerView refreshLayout = (RefreshRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.refresh_layout, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_room_latest_head;
      ImageView viewRoomLatestHead = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.view_room_latest_head, rootView);
      if (viewRoomLatestHead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException, but only after all six lookups have succeeded.
      return new DialogRoomLatestBinding((ConstraintLayout) rootView, flRoomLatestContent,
          ivRoomLatestClose, llRoomLatestHead, pbRoomLatestLoading, refreshLayout,
          viewRoomLatestHead);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the id as it is written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
