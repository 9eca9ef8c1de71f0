/*
 * Wraps an OvoConnectedEvent in a DataHolder and passes the fixed code 2002 to the superclass
 * constructor; the getter and setter read and replace the held event.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.OvoConnectedEvent;

import app.data.DataHolder;

@Keep
public final class OvoConnectMsg extends DataHolder<OvoConnectedEvent>{
    public OvoConnectMsg(OvoConnectedEvent data) {
        super(2002);
        this.data = data;
    }

    private OvoConnectedEvent data;

    @Override
    public OvoConnectedEvent getData() {
        return data;
    }

    @Override
    public void setData(OvoConnectedEvent data) {
        this.data = data;
    }
}
