/*
 * Wraps an OvoCalledEvent in a DataHolder and passes the fixed code 2001 to the superclass
 * constructor; the getter and setter read and replace the held event.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent;

import app.data.DataHolder;

@Keep
public final class OvoCalledMsg extends DataHolder<OvoCalledEvent>{
    public OvoCalledMsg(OvoCalledEvent data) {
        super(2001);
        this.data = data;
    }

    private OvoCalledEvent data;

    @Override
    public OvoCalledEvent getData() {
        return data;
    }

    @Override
    public void setData(OvoCalledEvent data) {
        this.data = data;
    }
}
