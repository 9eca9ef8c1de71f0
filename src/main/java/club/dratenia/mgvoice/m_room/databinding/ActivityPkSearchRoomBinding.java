/*
 * Gives typed access to the child views of the activity_pk_search_room layout. inflate builds the
 * tree from the layout, optionally attaches it to a parent, and passes the root to bind. bind
 * looks up each required child by id in a fixed order, casting each to its declared type,
 * including the custom EmptyView, AutoImeEditText and RefreshRecyclerView. The first id with no
 * view ends the lookups and is reported by resource name in a NullPointerException, so a returned
 * binding has every field non-null.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.lib_ui.widget.AutoImeEditText;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.EmptyView;

import app.webview.WebViewUtils;

public final class ActivityPkSearchRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AutoImeEditText etRoomID;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final RefreshRecyclerView rvRoomList;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after all its null checks, can create an instance.
   */
  private ActivityPkSearchRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull AutoImeEditText etRoomID, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llSearchView,
      @NonNull RefreshRecyclerView rvRoomList, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etRoomID = etRoomID;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llSearchView = llSearchView;
    this.rvRoomList = rvRoomList;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkSearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_pk_search_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkSearchRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, from emptyView to tv_title; the first one that returns null
    // stops the rest from running.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_roomID;
      // Cast to AutoImeEditText, so the view with id et_roomID must be of that type or a
      // ClassCastException is thrown before the null check.
      AutoImeEditText etRoomID = (AutoImeEditText) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (etRoomID == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_searchView;
      LinearLayout llSearchView = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.rv_roomList;
      // Cast to RefreshRecyclerView; a plain RecyclerView with this id would fail the cast.
      RefreshRecyclerView rvRoomList = (RefreshRecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new ActivityPkSearchRoomBinding((ConstraintLayout) rootView, emptyView, etRoomID,
          ivBack, ivDelete, llSearchView, rvRoomList, tvSearch, tvTitle);
    }
    // id holds the first missing view in lookup order; for example, with both iv_delete and
    // tv_search absent, iv_delete is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
