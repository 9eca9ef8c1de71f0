/*
 * Click handler for three unrelated targets, chosen by kind. Kind 0 forwards an invite click from
 * a ChatBottomView unless the room provider handles it. Kind 1 copies the FCM token text shown on
 * the environment screen to the clipboard and shows a toast. Any other kind posts an event to open
 * the gift panel on a lucky gift. The target must match the type expected for its kind, or the
 * cast throws.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import toast.ToastUtil;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;
import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.model.ShowGiftPanelLongWapper;
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;
import club.dratenia.mgvoice.m_room.model.message.RoomGiftInfoMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomGiftMessage;

import app.common.context.AppContextHolder;
import app.binding.ChangeEnvBinding;
import eventbus.EventBus;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            ChatBottomView chatBottomView = (ChatBottomView) this.target;
            Activity activity = chatBottomView.activity;
            IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
            // A null provider counts as not handling, so the invite listener is still called. When
            // the provider does handle the message, nothing happens.
            if (roomProvider != null ? !roomProvider.canHandleMessage(activity) : true) {
                ChatBottomView.BottomViewClickListener listener = chatBottomView.onBottomViewClickListener;
                if (listener != null) {
                    listener.onInviteClick();
                }
            }
        } else if (kind == 1) {
            ChangeEnvBinding binding = ((ChangeEnvironmentActivity) this.target).binding;
            String token = String.valueOf(binding != null ? binding.tvAppFcm.getText() : null);
            // Empty or whitespace-only text skips both the copy and the toast.
            if (!kotlin.text.StringsKt.isBlank(token)) {
                try {
                    // The clipboard gets the token as plain text with an empty label. Any
                    // Throwable raised while copying is caught, and the toast below runs either
                    // way.
                    if (!TextUtils.isEmpty(token)) {
                        ((ClipboardManager) AppContextHolder.context.getSystemService("clipboard"))
                                .setPrimaryClip(ClipData.newPlainText("", token));
                    }
                } catch (Throwable e) {
                }
                ToastUtil.show("FCM token\u5df2\u590d\u5236");
            }
        } else {
            // The gift id comes from the message and is sent with the fixed source luckyGift under
            // the tag_open_gift_panel event.
            RoomGiftMessage message = (RoomGiftInfoMessage) this.target;
            EventBus.instance.post("tag_open_gift_panel", new ShowGiftPanelLongWapper(message.getGiftId(), "luckyGift"));
        }
    }
}
