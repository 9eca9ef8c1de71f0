/*
 * Routes taps on discover game events either to the daily tasks dialog or to a deeplink route. The
 * event is read from the adapter's own data at the tapped position, not from the events list held
 * here, so that list plays no part in the lookup.
 */
package app.discover.gameui;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.m_discover.game.GameFragment;
import club.dratenia.mgvoice.m_discover.model.DiscoverGameEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class DiscoverGameClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final List events;
    public final GameFragment fragment;

    public DiscoverGameClickListener(List list, GameFragment gameFragment) {
        this.events = list;
        this.fragment = gameFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DiscoverGameEvent discoverGameEvent = (DiscoverGameEvent) adapter.getData().get(position);
        // Deeplinks matched by kotlin.text.StringsKt.contains against "/game/daily_task" open the dialog in place
        // instead of navigating.
        if (kotlin.text.StringsKt.contains(discoverGameEvent.getDeeplink(), "/game/daily_task", false)) {
            this.fragment.showDailyTasksDialog();
            return;
        }
        // Any other deeplink is parsed into a Uri and navigated through ARouter's build(Uri).
        // Routing therefore depends entirely on the deeplink string that the event carries.
        com.alibaba.android.arouter.launcher.ARouter navigator = com.alibaba.android.arouter.launcher.ARouter.getInstance();
        Uri parsedDeepLinkUri = Uri.parse(discoverGameEvent.getDeeplink());
        navigator.getClass();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(parsedDeepLinkUri).navigation();
    }
}
