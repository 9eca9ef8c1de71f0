/*
 * Wraps an OvoCloseEvent in a DataHolder and passes the fixed code 2003 to the superclass
 * constructor; the getter and setter read and replace the held event.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent;

import app.data.DataHolder;

@Keep
public final class OvoCloseMsg extends DataHolder<OvoCloseEvent>{
    public OvoCloseMsg(OvoCloseEvent data) {
        super(2003);
        this.data = data;
    }

    private OvoCloseEvent data;

    @Override
    public OvoCloseEvent getData() {
        return data;
    }

    @Override
    public void setData(OvoCloseEvent data) {
        this.data = data;
    }
}
