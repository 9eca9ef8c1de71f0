/*
 * Handler shared by an interested-users list for item clicks and pull-to-refresh; owner is cast to
 * whichever type each callback needs. An item click opens a ClickLoadingDialog that carries the
 * user's id and an InterestUserClickStatCallback for the clicked item, shown on the activity found
 * for the view. A refresh is forwarded to owner as a RefreshRecyclerView.OnRefreshListener.
 */
package app.room.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.InterestedUser;
import club.dratenia.mgvoice.m_room.widget.ClickLoadingDialog;
import club.dratenia.mgvoice.m_room.widget.InterestedUsersView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.fragment.FragmentUtils;

public final class InterestedUsersClickHandler implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Must be an InterestedUsersView for item clicks and a RefreshRecyclerView.OnRefreshListener for
   * refresh, or the cast in that method fails.
   */
  public final Object owner;

  public InterestedUsersClickHandler(Object owner) {
    this.owner = owner;
  }

  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    InterestedUsersView interestedUsersView = (InterestedUsersView) owner;
    InterestedUser interestedUser;
    Object obj = adapter.getData().get(position);
    if (obj instanceof InterestedUser) {
      interestedUser = (InterestedUser) obj;
    } else {
      interestedUser = null;
    }
    // Items that are not InterestedUser objects are ignored; a user with no id still opens the
    // dialog, with an empty id.
    if (interestedUser != null) {
      User user = interestedUser.getUser();
      String userId = "";
      if (user != null) {
        String id = user.id;
        if (id != null) {
          userId = id;
        }
      }
      ClickLoadingDialog clickLoadingDialog = new ClickLoadingDialog();
      Bundle bundle = new Bundle();
      bundle.putString("userId", userId);
      clickLoadingDialog.setArguments(bundle);
      clickLoadingDialog.roomJoinCallback = new InterestUserClickStatCallback(interestedUser, position);
      clickLoadingDialog.show(FragmentUtils.findActivity(interestedUsersView));
    }
  }

  public void onRefresh() {
    RefreshRecyclerView.OnRefreshListener onRefreshListener = (RefreshRecyclerView.OnRefreshListener) owner;
    int i = RefreshRecyclerView.layoutStyle;
    if (onRefreshListener != null) {
      onRefreshListener.onRefresh();
    }
  }
}
