/*
 * Binds the tag_view_item_room_chat_name layout, made of one MessageNameView root that the
 * roomChatName field also references. Both inflate overloads feed the newly inflated view into
 * bind, which checks for null and casts it; nothing else is stored.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.MessageNameView;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemRoomChatNameBinding implements ViewBinding {
    private final MessageNameView rootView;

    public final MessageNameView roomChatName;

    private TagViewItemRoomChatNameBinding(MessageNameView rootView,
            MessageNameView roomChatName) {
        this.rootView = rootView;
        this.roomChatName = roomChatName;
    }

    @Override
    public MessageNameView getRoot() {
        return rootView;
    }

    public static TagViewItemRoomChatNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemRoomChatNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets the inflater give the root layout params
        // suited to the parent. The attach decision is left to the lines below.
        View root = inflater.inflate(R.layout.tag_view_item_room_chat_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemRoomChatNameBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The field and the root are the same object, so changes made through either show in both.
        MessageNameView roomChatName = (MessageNameView) rootView;

        return new TagViewItemRoomChatNameBinding((MessageNameView) rootView, roomChatName);
    }
}
