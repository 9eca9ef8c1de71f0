/*
 * Wraps a BillingInfo in a DataHolder and passes the fixed code 2007 to the superclass
 * constructor; the getter and setter read and replace the held billing info.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.ovo.BillingInfo;

import app.data.DataHolder;

@Keep
public final class OvoTimeMsg extends DataHolder<BillingInfo>{
    public OvoTimeMsg(BillingInfo data) {
        super(2007);
        this.data = data;
    }

    private BillingInfo data;

    @Override
    public BillingInfo getData() {
        return data;
    }

    @Override
    public void setData(BillingInfo data) {
        this.data = data;
    }
}
