/*
 * Voice provider for received voice messages: it sets view type 26 and the chat_voice_receive
 * layout, and inherits all binding.
 */
package app.chat.item;

import club.dratenia.mgvoice.R;

public final class VoiceReceiveChatProvider extends VoiceProvider {

    @Override
    public int viewType() {
        return 26;
    }

    @Override
    public int layout() {
        return R.layout.chat_voice_receive;
    }

}
