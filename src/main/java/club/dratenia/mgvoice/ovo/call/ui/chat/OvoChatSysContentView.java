/*
 * Inflates ovo_message_item_sys into this frame and keeps its tv_msg text view as messageView.
 */
package club.dratenia.mgvoice.ovo.call.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import club.dratenia.mgvoice.R;

public final class OvoChatSysContentView extends FrameLayout {

    public final TextView messageView;

    public OvoChatSysContentView(@NonNull Context context) {
        super(context, null);

        LayoutInflater.from(context).inflate(R.layout.ovo_message_item_sys, this, true);

        // This lookup searches the layout inflated and attached just above.
        messageView = findViewById(R.id.tv_msg);
    }

}
