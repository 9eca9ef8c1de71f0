/*
 * Function2 callback that takes a FullPartyBean and a Boolean. It casts both arguments, checks
 * whether the adapter has a PartyClickCallback, reads the holder's adapter position and returns
 * Unit.
 */
package app.room.callbacks;

import activity.PartyClickCallback;
import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.m_room.widget.ActivityListRoomAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public final class PartyToggleCallback implements kotlin.jvm.functions.Function2 {
  public final ActivityListRoomAdapter adapter;
  public final BaseViewHolder holder;

  public PartyToggleCallback(ActivityListRoomAdapter adapter, BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public final Object invoke(Object p1, Object p2) {
    // A first argument that is not a FullPartyBean, or a null second argument, throws before the
    // listener check.
    FullPartyBean bean = (FullPartyBean) p1;

    ((Boolean) p2).getClass();

    PartyClickCallback partyClickCallback = adapter.listener;
    if (partyClickCallback != null) {
      holder.getAdapterPosition();
    }
    return kotlin.Unit.INSTANCE;
  }
}
