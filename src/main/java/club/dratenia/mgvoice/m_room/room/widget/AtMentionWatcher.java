/*
 * Watches the text of the room's bottom input and reacts when a single '@' is typed. On that
 * character it calls onSendMessage on the input view's send listener and records a
 * "torririx_inputAt" stat event. The before and after callbacks do nothing.
 */
package club.dratenia.mgvoice.m_room.room.widget;

import android.text.Editable;
import android.text.TextWatcher;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import java.util.HashMap;

import kotlin.Pair;

import app.common.MapUtils;

/**
 * user types '@' to mention user
 */
public final class AtMentionWatcher implements TextWatcher {

    public final RoomBottomInputView inputView;

    public AtMentionWatcher(RoomBottomInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted at start, so only one typed or pasted
        // character qualifies; deletions give count 0, and a longer paste that contains '@' is
        // ignored.
        if (count == 1) {
            if (s != null && s.charAt(start) == '@') {
                // The listener is fetched on every '@', so a listener set or swapped later takes
                // effect at once; a null listener skips the call, but the stat event is still
                // sent.
                RoomBottomView.OnOriginClickListener roomBottomListener = inputView.getOnSendClickListener();
                if (roomBottomListener != null) {
                    roomBottomListener.onSendMessage();
                }
                HashMap map = MapUtils.createMap("torririx_operateType_var","manul");
                SalamStatManager.getInstance().statEvent("torririx_inputAt",map);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
