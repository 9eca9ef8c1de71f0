/*
 * Dispatches clicks by an id fixed at construction, casting the stored key-event callback to the
 * object each action needs. Id 0 is the sure button of the user info back dialog: it saves the
 * edited user info through the editor's activity when an editor is set, then dismisses. Any other
 * id sends the typed message of a room input view and records a statistics event.
 */
package countdown.picker;

import android.view.KeyEvent;
import android.view.View;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import app.user.UserInfoEditHolder2;

public final class ClickActionRouter implements View.OnClickListener
{
    public final int id;
    public final KeyEvent.Callback target;
    
    public ClickActionRouter(final KeyEvent.Callback target, final int id) {
        this.id = id;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        final int id = this.id;
        final KeyEvent.Callback target = this.target;
        switch (id) {
            case 0: {
                final UserInfoBackDialog userInfoBackDialog = (UserInfoBackDialog)target;
                final UserInfoEditHolder2 editor = userInfoBackDialog.editor;
                if (editor != null) {
                    editor.activity.saveUserInfo();
                }
                userInfoBackDialog.dismiss();
                return;
            }
            default: {
                final RoomBottomView.OnOriginClickListener sendClickListener = ((RoomBottomInputView)target).getOnSendClickListener();
                if (sendClickListener != null) {
                    sendClickListener.onSendMessage();
                }
                // The event carries one parameter naming the input box as the source. It is
                // recorded even when no send listener is set.
                final HashMap params = MapsKt.hashMapOf(new kotlin.Pair<>("torririx_operateType_var", "inputBox"));
                SalamStatManager.getInstance().statEvent("torririx_inputAt", params);
                return;
            }
        }
    }
}
