package club.dratenia.mgvoice.m_room.room.settings;

import com.chad.library.adapter.base.BaseQuickAdapter;

import superadmin.ui.SendUniqueIdRecordsMapper;
import io.reactivex.functions.Function;

// Acts as the kick list's load-more listener or as a mapper, depending on the owner.
public final class KickMicLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener, Function {

    /**
     * The owner's type must match the method that is used: RoomKickMicLickActivity for load-more,
     * SendUniqueIdRecordsMapper for apply. Otherwise a ClassCastException is thrown.
     */
    public final Object owner;

    public KickMicLoadMoreListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMoreRequested() {
        ((RoomKickMicLickActivity) this.owner).getLoader().load(false);
    }

    @Override
    public final Object apply(Object value) {
        return ((SendUniqueIdRecordsMapper) this.owner).invoke(value);
    }
}
