/*
 * Wraps an OvoGiftGuide in a DataHolder and passes the fixed code 2010 to the superclass
 * constructor; the getter and setter read and replace the held guide.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide;

import app.data.DataHolder;

@Keep
public final class OvoGIftBackGuideMsg extends DataHolder<OvoGiftGuide>{
    public OvoGIftBackGuideMsg(OvoGiftGuide data) {
        super(2010);
        this.data = data;
    }

    private OvoGiftGuide data;

    @Override
    public OvoGiftGuide getData() {
        return data;
    }

    @Override
    public void setData(OvoGiftGuide data) {
        this.data = data;
    }
}
