/*
 * Wraps a QBOvoSysContent in a DataHolder and passes the fixed code 2009 to the superclass
 * constructor; the getter and setter read and replace the held content.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.QBOvoSysContent;

import app.data.DataHolder;

@Keep
public final class OvoSysMsg extends DataHolder<QBOvoSysContent>{
    public OvoSysMsg(QBOvoSysContent data) {
        super(2009);
        this.data = data;
    }

    private QBOvoSysContent data;

    @Override
    public QBOvoSysContent getData() {
        return data;
    }

    @Override
    public void setData(QBOvoSysContent data) {
        this.data = data;
    }
}
