/*
 * Kotlin two-argument callback tied to one adapter and one row holder. When invoked it casts its
 * first argument to a party bean and unboxes its second as a Boolean. It then checks the adapter's
 * party listener and reads the row's adapter position only when that listener is set.
 */
package activity;

import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.m_room.subscribe.SubscribeActivityAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SubscribeItemBindHandler implements Function2 {
    public final SubscribeActivityAdapter adapter;
    public final BaseViewHolder holder;

    public SubscribeItemBindHandler(SubscribeActivityAdapter adapter,BaseViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override public final Object invoke(Object obj1,Object obj2){
        FullPartyBean fullPartyBean=(FullPartyBean)obj1;
        // A null or non-Boolean second argument throws here, before the listener is checked.
        boolean b=((Boolean)obj2).booleanValue();
        SubscribeActivityAdapter subscribeActivityAdapter=this.adapter;
        PartyClickCallback callback=subscribeActivityAdapter.activityListener;
        if(callback!=null){
            this.holder.getAdapterPosition();
        }
        // Function2 must return an object, so Unit.INSTANCE is returned in every case.
        return Unit.INSTANCE;
    }
}
