/*
 * Renders CP tip messages as plain text in the shared chat_system layout. Data that is not an
 * IMCpTips hides the cell. Unlike the certificate and system providers, no time is bound and the
 * content gets no link spans.
 */
package app.chat.item;

import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMCpTips;
import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;

import app.chat.view.UiUtilsKt;

public final class CpTipsChatProvider extends BaseMessageProvider {
    @Override
    public int viewType() {
        return 23;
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
        IMData data = item.getData();
        IMCpTips tips = null;
        if (data instanceof IMCpTips) {
            tips = (IMCpTips) data;
        }
        // Any other data type collapses the cell so that no blank system row appears.
        if (tips == null) {
            UiUtilsKt.setGone(helper.itemView);
            return;
        }
        UiUtilsKt.showView(helper.itemView);
        TextView text = helper.getView(R.id.content);
        if (text != null) {
            String content = tips.getContent();
            // A null tip is shown as an empty string, which also overwrites text left over from a
            // recycled view.
            if (content == null) {
                content = "";
            }
            text.setText(content);
        }
    }
}
