/*
 * Inflates ovo_message_item_gift into this frame and keeps references to the gift view, gift count
 * text, bubble container and message text. The views are looked up once in the constructor and
 * held in final fields.
 */
package club.dratenia.mgvoice.ovo.call.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout;
import club.dratenia.mgvoice.gift.panel.GiftItemCpChatView;

public class OvoGiftInfoView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    public final GiftItemCpChatView giftView;
    public final TextView giftCountView, messageView, messageTextView;
    public final BubbleConstraintLayout container;

    public OvoGiftInfoView(@NonNull Context context) {
        super(context, null);

        LayoutInflater.from(context).inflate(R.layout.ovo_message_item_gift, this, true);

        // messageView and messageTextView both look up ovo_message_text_view, so they refer to the
        // same view.
        messageView = findViewById(R.id.ovo_message_text_view);
        giftView = findViewById(R.id.ovo_message_gift_view);
        giftCountView = findViewById(R.id.ovo_message_gift_count_view);
        container = findViewById(R.id.ovo_gift_container);
        // Same id as messageView, so either field can be used for the message text.
        messageTextView = findViewById(R.id.ovo_message_text_view);
    }

}
