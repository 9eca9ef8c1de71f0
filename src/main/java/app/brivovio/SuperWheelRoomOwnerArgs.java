package app.brivovio;

import android.os.Bundle;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

/**
 * Reads the room owner {@link User} from a {@link Bundle}.
 */
public final class SuperWheelRoomOwnerArgs {
       /**
        * Returns null when "room_owner" is missing or is not a User; this overload needs API 33.
        */
       public static Object getRoomOwner(Bundle paramBundle) {
           return paramBundle.getParcelable("room_owner", User.class);
       }
}
