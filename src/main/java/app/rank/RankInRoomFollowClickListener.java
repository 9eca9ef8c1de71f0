/*
 * Binds a user and a room rank adapter and, on click, passes both to the adapter's static
 * openHomePageFromAvatar.
 */
package app.rank;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.rank.RankInRoomAdapter;

public final class RankInRoomFollowClickListener implements View.OnClickListener {
    public final User user;
    public final RankInRoomAdapter adapter;

    public RankInRoomFollowClickListener(User user, RankInRoomAdapter adapter) {
        this.user = user;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the user and adapter captured at bind time are used.
        RankInRoomAdapter.openHomePageFromAvatar(user, adapter);
    }
}
