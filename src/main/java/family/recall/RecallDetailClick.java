/*
 * Click listener that switches the recall receiver view to its expanded layout for the stored
 * message; ViewClickAction kind 0 does the reverse by binding the folded layout.
 */
package family.recall;

import android.view.View;

import club.dratenia.mgvoice.m_message.message.FamilyRecallMessageBean;
import club.dratenia.mgvoice.m_room.room.family.recall.widget.FamilyRecallReceiverView;

public final class RecallDetailClick implements View.OnClickListener {
    public final FamilyRecallReceiverView receiver;
    public final FamilyRecallMessageBean bean;

    public RecallDetailClick(FamilyRecallReceiverView receiver, FamilyRecallMessageBean bean) {
        this.receiver = receiver;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        receiver.bindExpandedView(bean);
    }
    
}
