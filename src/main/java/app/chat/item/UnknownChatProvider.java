/*
 * Handles view type -1 by supplying only the chat_unknow_layout layout; all binding is left to the
 * base provider.
 */
package app.chat.item;

import club.dratenia.mgvoice.R;

public final class UnknownChatProvider extends BaseMessageProvider {

    @Override
    public int viewType() {
        return -1;
    }

    @Override
    public int layout() {
        return R.layout.chat_unknow_layout;
    }

}
