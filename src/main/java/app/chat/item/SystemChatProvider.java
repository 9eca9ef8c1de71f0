/*
 * Binds system chat messages into the chat_system layout. The time is bound for every message.
 * Only IMSysContent data with non-null content is rendered, as text carrying link spans built from
 * its buttons; any other data leaves the content view as it was.
 */
package app.chat.item;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.message.IMSysContent;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;

import app.im.invite.LinkSpanBuilder;

public final class SystemChatProvider extends BaseMessageProvider {

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.chat_system;
    }

    @Override
    public void convert(IMViewHolder helper, IMChatMessage item, int position) {
        super.convert(helper, item, position);
        if (helper == null || item == null) {
            return;
        }
        // The time is bound before the data type is checked, so even non-system data gets its
        // timestamp.
        bindTime(helper, item);
        IMData data = item.getData();
        if (data instanceof IMSysContent) {
            IMSysContent content = (IMSysContent) data;
            // Null content returns early without clearing, so a recycled view keeps its previous
            // text.
            if (content.getContent() == null) return;
            TextView text = helper.getView(R.id.content);
            if (text != null) {
                text.setText(LinkSpanBuilder.build(content.getContent(), content.getButtons()));
                // Without LinkMovementMethod, the spans from LinkSpanBuilder would render but not
                // respond to taps.
                text.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

}
