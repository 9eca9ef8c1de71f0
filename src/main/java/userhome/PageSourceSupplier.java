/*
 * Function0 whose mode picks what it produces. Mode 0 returns the is_fans_page argument of a
 * FansOrFollowFragment, or go_fans_page when that argument is missing. Any other mode builds a new
 * RoomGamesAndOthersAdapter for a RoomGamesAndOthersView, with a click listener attached.
 */
package userhome;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersView;
import club.dratenia.mgvoice.m_userhome.FansOrFollowFragment;

import java.util.ArrayList;

import app.room2.RoomGamesItemClickListener;

import kotlin.jvm.functions.Function0;

// mode 决定 target 的类型
public final class PageSourceSupplier implements Function0 {
    public final int mode;
    public final Object target;

    public PageSourceSupplier(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    BaseBundle arguments = ((FansOrFollowFragment) target).getArguments();
                    // Missing arguments and a missing is_fans_page key both lead to the
                    // go_fans_page default, so this branch never returns null.
                    if (arguments != null) {
                        String string = arguments.getString("is_fans_page");
                        if (string != null) {
                            return string;
                        }
                    }
                    return "go_fans_page";
                }
            default:
                {
                    RoomGamesAndOthersView view = (RoomGamesAndOthersView) target;
                    // The adapter is an inner class, so it is created through the view instance,
                    // and it starts with an empty list.
                    RoomGamesAndOthersView.RoomGamesAndOthersAdapter adapter = view.new RoomGamesAndOthersAdapter(new ArrayList<>());
                    // The item click listener receives both the adapter and its owning view.
                    adapter.setOnItemClickListener(new RoomGamesItemClickListener(adapter, view));
                    return adapter;
                }
        }
    }
}
