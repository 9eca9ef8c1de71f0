/*
 * Produces a value for one of three fragment types on request, chosen by kind. Kind 0 returns the
 * room_id string from a LuckyDrawDialogFragment's arguments. Any kind other than 0 and 1 returns
 * the host_id string from a BossSeatDialog's arguments. Both fall back to the empty string. Kind 1
 * builds a PagedDataLoader over /v2/explore/list for a TabGameListFragment1, 30 items a page,
 * filtered by that fragment's game type.
 */
package app.room.award;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.explore.TabGameListFragment1;
import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.model.BaseGameBean;

import app.paging.PagedDataLoader;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

public final class LuckyDrawArgumentsSupplier implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public LuckyDrawArgumentsSupplier(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = "";
        switch (this.kind) {
            case 0:
                String roomId = str;
                BaseBundle arguments = ((LuckyDrawDialogFragment) this.fragment).getArguments();
                // Missing arguments or a missing key give the empty string, never null.
                if (arguments != null) {
                    String string = arguments.getString("room_id", roomId);
                    if (string != null) {
                        roomId = string;
                    }
                }
                return roomId;
            case 1:
                TabGameListFragment1 gameListFragment = (TabGameListFragment1) this.fragment;
                PagedDataLoader pagedDataLoader = new PagedDataLoader<>(gameListFragment, "/v2/explore/list", BaseGameBean.class);
                pagedDataLoader.params.pageSize = 30;
                // The query is copied into a HashMap because mapOf with a single pair gives a
                // read-only map.
                pagedDataLoader.setQuery(new java.util.HashMap<>(MapsKt.mapOf(new Pair<>("game_type", gameListFragment.getGameType()))));
                return pagedDataLoader;
            default:
                String hostId = str;
                BaseBundle arguments2 = ((BossSeatDialog) this.fragment).getArguments();
                if (arguments2 != null) {
                    String string2 = arguments2.getString("host_id", hostId);
                    if (string2 != null) {
                        hostId = string2;
                    }
                }
                return hostId;
        }
    }
}
