/*
 * Item click listener that passes the clicked position, along with the WishSupportUserListView it
 * was built for, to that view class's static onItemClick; the view parameter of onItemClick is not
 * the one used.
 */
package app.room.callbacks;

import android.view.View;

import club.dratenia.mgvoice.m_room.widget.WishSupportUserListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WishSupportItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final WishSupportUserListView view;

  public WishSupportItemClickListener(WishSupportUserListView view) {
    this.view = view;
  }

  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    WishSupportUserListView.onItemClick(this.view, position);
  }
}
