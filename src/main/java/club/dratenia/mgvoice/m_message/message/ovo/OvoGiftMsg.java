/*
 * Wraps an IMChatGift in a DataHolder and passes the fixed code 2005 to the superclass
 * constructor; the getter and setter read and replace the held gift.
 */
package club.dratenia.mgvoice.m_message.message.ovo;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.m_message.message.IMChatGift;

import app.data.DataHolder;

@Keep
public final class OvoGiftMsg extends DataHolder<IMChatGift>{
    public OvoGiftMsg(IMChatGift data) {
        super(2005);
        this.data = data;
    }

    private IMChatGift data;

    @Override
    public IMChatGift getData() {
        return data;
    }

    @Override
    public void setData(IMChatGift data) {
        this.data = data;
    }
}
