package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.OvoZenleVex;

import app.data.DataHolder;

/**
 * Holds an OvoZenleVex under 2010, the highest number in this set; setData can replace it later.
 */
@Keep
public final class OvoGIftBackGuideMsg extends DataHolder<OvoZenleVex>{
    public OvoGIftBackGuideMsg(OvoZenleVex data) {
        super(2010);
        this.data = data;
    }

    private OvoZenleVex data;

    @Override
    public OvoZenleVex getData() {
        return data;
    }

    @Override
    public void setData(OvoZenleVex data) {
        this.data = data;
    }
}
