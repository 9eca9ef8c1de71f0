/*
 * Forwards a click on a user entry to the host's room-member callback, passing the user given at
 * construction.
 */
package app.common2;

import android.view.View;

import app.room.adapter.RoomMemberCallback;
import app.room.message.LuckyWheelResultItem;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

public final class UserClickListener implements View.OnClickListener {

    public final int type;

    public final RoomMessageProvider host;

    public final User user;

    public UserClickListener(RoomMessageProvider host, User user, int type) {
        this.type = type;
        this.host = host;
        this.user = user;
    }

    @Override
    public final void onClick(View view){
        // Type 0 reads the callback from the host itself; any other type requires the host to be a
        // LuckyWheelResultItem and reads its callback instead. In both branches a null callback
        // makes the click do nothing.
        if(type == 0) {
            RoomMemberCallback callback = host.getCallback();
            if (callback != null) {
                callback.onUserSelected(user);
            }
            return;
        }
        RoomMemberCallback callback = ((LuckyWheelResultItem) host).getCallback();
        if (callback != null) {
            callback.onUserSelected(user);
        }
        return;
    }
}
