/*
 * Wraps an OvoCloseEvent, the same payload type as OvoCloseMsg, and is told apart from it only by
 * the code 2004 passed to the DataHolder constructor.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent;

import app.data.DataHolder;

@Keep
public final class OvoToastMsg extends DataHolder<OvoCloseEvent>{
    public OvoToastMsg(OvoCloseEvent data) {
        super(2004);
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
