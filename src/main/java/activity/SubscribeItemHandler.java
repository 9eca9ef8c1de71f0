/*
 * Kotlin one-argument callback held with an adapter and a row holder. It casts its argument to a
 * party bean and reads the adapter's party listener. When a listener exists, it reads the row's
 * adapter position.
 */
package activity;

import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.m_room.subscribe.SubscribeActivityAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SubscribeItemHandler implements Function1 {
    public final SubscribeActivityAdapter adapter;
    public final BaseViewHolder holder;

    public SubscribeItemHandler(SubscribeActivityAdapter adapter,BaseViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override public final Object invoke(Object obj){
        // An argument of any other type throws ClassCastException before the listener is read.
        FullPartyBean fullPartyBean=(FullPartyBean)obj;
        SubscribeActivityAdapter subscribeActivityAdapter=this.adapter;
        PartyClickCallback callback=subscribeActivityAdapter.activityListener;
        if(callback!=null){
            this.holder.getAdapterPosition();
        }
        return Unit.INSTANCE;
    }
}
