/*
 * Lazily supplies one string argument from one of two fragment kinds, chosen by type. Type 0 reads
 * "creator_Id" from a RoomLockEnterPasswordDialog, and any other type reads "from" from an
 * ActivityBaseListFragment. A missing bundle or key returns a fallback string instead of null.
 */
package app.roomlock;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;
import club.dratenia.mgvoice.m_room.subscribe.ActivityBaseListFragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentProvider implements Function0 {

    public final int type;
    public final Fragment fragment;

    public ArgumentProvider(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        String string;
        switch (type) {
            case 0: {
                BaseBundle arguments = ((RoomLockEnterPasswordDialog)fragment).getArguments();
                // For example, a dialog shown without arguments returns "unknown" here.
                return (arguments == null || (string = arguments.getString("creator_Id")) == null) ? "unknown" : string;
            }
            default: {
                // type must match the fragment's real class, or this cast throws
                // ClassCastException.
                BaseBundle arguments = ((ActivityBaseListFragment)fragment).getArguments();
                return (arguments == null || (string = arguments.getString("from")) == null) ? "unkown" : string;
            }
        }
    }

}
