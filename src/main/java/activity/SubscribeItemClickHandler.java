/*
 * Kotlin one-argument callback that forwards a clicked party bean to the adapter's party listener.
 * It reads the listener fresh on each call, so a listener set after this handler was built is
 * still used.
 */
package activity;

import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.m_room.subscribe.SubscribeActivityAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SubscribeItemClickHandler implements Function1 {
    public final SubscribeActivityAdapter adapter;
    public final BaseViewHolder holder;

    public SubscribeItemClickHandler(SubscribeActivityAdapter adapter,BaseViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override public final Object invoke(Object obj){
        FullPartyBean fullPartyBean=(FullPartyBean)obj;
        SubscribeActivityAdapter subscribeActivityAdapter=this.adapter;
        // With no listener set, the click is ignored and Unit is still returned.
        PartyClickCallback callback=subscribeActivityAdapter.activityListener;
        if(callback!=null){
            this.holder.getAdapterPosition();
            // The bean is passed as received; the row's position is only read, not passed.
            callback.onPartyClick(fullPartyBean);
        }
        return Unit.INSTANCE;
    }
}
