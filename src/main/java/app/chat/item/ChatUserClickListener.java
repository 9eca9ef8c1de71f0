/*
 * Click handler whose action depends on the code passed to the constructor. Code 0 treats the
 * target as a chat message and opens the "/me/home_page" route with that message's contact id as
 * "userId". Any other code casts the target to SendUniqueIDRecordsActivity and finishes it.
 */
package app.chat.item;

import android.view.View;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_userhome.super_admin.SendUniqueIDRecordsActivity;

import app.common.BaseActivity;
import app.about.handlers.RouteHelper;

public final class ChatUserClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                IMChatMessage message = (IMChatMessage) target;
                RouteHelper.buildPostcard("/me/home_page")
                        .withString("userId", message.getContactId())
                        .navigation();
                break;
            }
            default:
                BaseActivity host = (SendUniqueIDRecordsActivity) target;
                host.finish();
                break;
        }
    }

    public final int kind;

    public final Object target;

    /**
     * The caller must pair host and code correctly: onClick casts target with no check, so a
     * mismatched pair throws ClassCastException on click.
     */
    public ChatUserClickListener(Object host, int code) {
        kind = code;
        target = host;
    }

}
