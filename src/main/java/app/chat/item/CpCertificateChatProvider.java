/*
 * Binds CP certificate chat messages into the chat_cp_certificate layout. The cell is hidden
 * unless the message data is an IMCpCertificateInfo. Otherwise it is shown, the base time is
 * bound, and the content is rendered as text whose buttons become tappable spans through
 * LinkSpanBuilder.
 */
package app.chat.item;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMCpCertificateInfo;
import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;

import app.im.invite.LinkSpanBuilder;
import app.chat.view.UiUtilsKt;

public final class CpCertificateChatProvider extends BaseMessageProvider {

    @Override
    public int viewType() {
        // View type key for certificate messages; it differs from the 23, 14, 3, 26 and -1
        // returned by the other providers here.
        return 24;
    }

    @Override
    public int layout() {
        return R.layout.chat_cp_certificate;
    }

    @Override
    public void convert(final IMViewHolder helper, final IMChatMessage item, final int position) {
        super.convert(helper, item, position);
        if (helper == null || item == null) {
            return;
        }
        IMData data = item.getData();
        IMCpCertificateInfo cpCertificateInfo = null;
        if (data instanceof IMCpCertificateInfo) {
            cpCertificateInfo = (IMCpCertificateInfo) data;
        }
        // Non-certificate data hides the whole cell rather than leaving an empty bubble.
        if (cpCertificateInfo == null) {
            UiUtilsKt.setGone(helper.itemView);
            return;
        }
        UiUtilsKt.showView(helper.itemView);
        bindTime(helper, item);
        // Registers the cp_certificate child so that taps reach the adapter's child-click callback
        // instead of being handled here.
        helper.addOnClickListener(R.id.cp_certificate);
        TextView text = helper.getView(R.id.content);
		// Null content clears the text, so a recycled holder does not keep an earlier message's
		// text.
		if (cpCertificateInfo.getContent() == null) {
            if (text != null) {
                text.setText(null);
            }
            return;
        }
        if (text != null) {
            text.setText(LinkSpanBuilder.build(cpCertificateInfo.getContent(),cpCertificateInfo.getButtons()));
            // LinkMovementMethod is required for the clickable spans built above to receive taps.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
