/*
 * Function1 used as a party item click callback. It casts the argument to FullPartyBean and
 * forwards it to the adapter's PartyClickCallback when one is set, then returns Unit.
 */
package app.room.callbacks;

import activity.PartyClickCallback;
import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.m_room.widget.ActivityListRoomAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public final class PartyBeanClickCallback implements kotlin.jvm.functions.Function1 {
  public final ActivityListRoomAdapter adapter;
  public final BaseViewHolder holder;

  public PartyBeanClickCallback(ActivityListRoomAdapter adapter, BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public final Object invoke(Object p1) {
    FullPartyBean bean = (FullPartyBean) p1;

    // The listener is read at click time, so a listener set after binding still takes effect.
    PartyClickCallback partyClickCallback = adapter.listener;
    if (partyClickCallback != null) {
      holder.getAdapterPosition();
      partyClickCallback.onPartyClick(bean);
    }
    return kotlin.Unit.INSTANCE;
  }
}
