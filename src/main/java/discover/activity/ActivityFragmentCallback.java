/*
 * Request callback for the discover activity list that updates the fragment's adapter, refresh
 * indicator and empty view. A result replaces the list with the returned banners, stores the
 * server's last-update time in the user key-value store, posts an event when that time changed,
 * and then shows or hides the empty state.
 */
package discover.activity;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.core.model.BannerBean;
import club.dratenia.mgvoice.core.model.BannerItem;
import club.dratenia.mgvoice.core.model.ExtraInfo;
import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.m_discover.activity.ActivityFragment;
import club.dratenia.mgvoice.m_login.BaseRequestCallback;

import eventbus.EventBus;

import java.util.Collection;

import org.json.JSONObject;

import storage.KeyValueStore;

public final class ActivityFragmentCallback extends BaseRequestCallback {

    public final ActivityFragment fragment;

    public ActivityFragmentCallback(ActivityFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        // refreshRecyclerView may be null, so only a present view is told to stop refreshing.
        RefreshRecyclerView refreshRecyclerView = fragment.refreshRecyclerView;
        if (refreshRecyclerView != null) {
            refreshRecyclerView.setRefreshing(false);
        }
        // loadMoreEnd(true) ends paging with the load-more footer hidden.
        fragment.getActivityAdapter().loadMoreEnd(true);
    }

    @Override
    public final void printError(Throwable e, int code, String errorMessage, JSONObject jsonObject) {
        // Base error handling runs first, then the empty view offers a retry if it exists.
        super.printError(e, code, errorMessage, jsonObject);
        EmptyView emptyView = fragment.emptyView;
        if (emptyView != null) {
            emptyView.showRetry();
        }
    }


    @Override
    public final void handleResult(Object data) {
        // The cast throws ClassCastException if the result is not a BannerBean.
        BannerBean bannerBean = (BannerBean) data;
        fragment.getActivityAdapter().setNewData(bannerBean.getBanners());
        ExtraInfo extraInfo = bannerBean.getExtraInfo();
        if (extraInfo != null) {
            Number lastUpdatedAt = extraInfo.getLastUpdatedAt();
            if (lastUpdatedAt != null) {
                long lastTime = lastUpdatedAt.longValue();
                // Defaults to -1 when nothing is stored, so the first timestamp seen counts as a
                // change; e.g. stored 1000 and received 1200 saves 1200 and posts the event, while
                // 1000 again does neither.
                long oldTime = KeyValueStore.getInstance("__user__").getLong(-1L, "key_find_activity_update_time");
                if (oldTime != lastTime) {
                    KeyValueStore.getInstance("__user__").putLong("key_find_activity_update_time", lastTime);
                    EventBus.INSTANCE.post("tag_find_activity_changed");
                }
            }
        }
        Collection<BannerItem> bannerItems = bannerBean.getBanners();
        // A null or empty banner list shows the empty state; any banners hide it.
        if (bannerItems == null || bannerItems.isEmpty()) {
            if (fragment.emptyView != null) {
                fragment.emptyView.empty();
            }
        } else {
            if (fragment.emptyView != null) {
                fragment.emptyView.hide();
            }
        }
    }
}
