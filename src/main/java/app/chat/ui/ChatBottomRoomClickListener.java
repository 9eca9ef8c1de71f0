/*
 * Opens the image picker from a ChatBottomView unless the room provider claims the click for the
 * view's activity.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;

import c6.ImagePickerLauncher;

public final class ChatBottomRoomClickListener implements View.OnClickListener {
    public final Context context;
    public final ChatBottomView view;

    public ChatBottomRoomClickListener(ChatBottomView chatBottomView, Context context) {
        this.view = chatBottomView;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatBottomView chatBottomView = this.view;
        Activity activity = chatBottomView.activity;
        // The provider is a static field that may be null. A null provider counts as not handling
        // the click, so the picker still opens.
        IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
        // When canHandleMessage returns true, the room side takes the click and the method returns
        // before the picker starts.
        if (roomProvider != null ? roomProvider.canHandleMessage(activity) : false) {
            return;
        }
        // The values 9 and 11 are passed as given, with the ChatBottomView as the final argument.
        ImagePickerLauncher.startImageSelect(this.context, 9, 11, chatBottomView);
    }
}
