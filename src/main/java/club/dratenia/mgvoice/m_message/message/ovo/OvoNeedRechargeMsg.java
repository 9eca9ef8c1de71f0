/*
 * Wraps a RechargeInfo in a DataHolder and passes the fixed code 2006 to the superclass
 * constructor; the getter and setter read and replace the held info.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.RechargeInfo;

import app.data.DataHolder;

@Keep
public final class OvoNeedRechargeMsg extends DataHolder<RechargeInfo>{
    public OvoNeedRechargeMsg(RechargeInfo data) {
        super(2006);
        this.data = data;
    }

    private RechargeInfo data;

    @Override
    public RechargeInfo getData() {
        return data;
    }

    @Override
    public void setData(RechargeInfo data) {
        this.data = data;
    }
}
