/*
 * Wraps an OvoInviteEvent in a DataHolder and passes the fixed code 2008 to the superclass
 * constructor; the getter and setter read and replace the held event.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent;

import app.data.DataHolder;

@Keep
public final class OvoInviteMsg extends DataHolder<OvoInviteEvent>{
    public OvoInviteMsg(OvoInviteEvent data) {
        super(2008);
        this.data = data;
    }

    private OvoInviteEvent data;

    @Override
    public OvoInviteEvent getData() {
        return data;
    }

    @Override
    public void setData(OvoInviteEvent data) {
        this.data = data;
    }
}
