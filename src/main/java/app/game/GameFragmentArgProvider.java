/*
 * One Function0 type serves two fragments. The token given at construction picks which class the
 * target is cast to and which argument key is read. A fallback string is returned when the value
 * is absent.
 */
package app.game;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.explore.TabGameListFragment1;
import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog;

/** Reads a string argument: the game type (case 0) or the boss seat room id. */
public final class GameFragmentArgProvider implements kotlin.jvm.functions.Function0 {
    public final int userToken;
    public final Fragment target;

    public GameFragmentArgProvider(
        Fragment fragment,
        int token
    ) {
        userToken = token;
        target = fragment;
    }

    @Override
    public final Object invoke() {
        // Precondition: token 0 needs a TabGameListFragment1 target, and any other token needs a
        // BossSeatDialog, otherwise the cast throws ClassCastException.
        switch (userToken) {
            case 0:
                BaseBundle bundle = ((TabGameListFragment1) target).getArguments();
                String result = bundle != null ? bundle.getString("game_type") : null;
                // Missing arguments and a missing key both end up as "all".
                if (result == null) result = "all";
                return result;
            default:
                BaseBundle bundle00 = ((BossSeatDialog) target).getArguments();
                String result00 = bundle00 != null ? bundle00.getString("room_id", "") : null;
                // The getString default covers only a missing key. This null check covers missing
                // arguments, so both cases return an empty string.
                if (result00 == null) result00 = "";
                return result00;
        }
    }
}
