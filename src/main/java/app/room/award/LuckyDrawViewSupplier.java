/*
 * Performs one of two actions chosen by kind. Kind 0 puts a LuckyDrawDialogFragment into its
 * loading state: it makes the main lucky-draw group invisible and shows the loading progress bar.
 * Any other kind returns the tag_id argument of a TagRoomListFragment as an Integer.
 */
package app.room.award;

import android.os.BaseBundle;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.databinding.DialogLuckyDrawBinding;
import club.dratenia.mgvoice.m_room.explore.TagRoomListFragment;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment;

import kotlin.Unit;

import app.chat.view.UiUtilsKt;

import kotlin.jvm.functions.Function0;

public final class LuckyDrawViewSupplier implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public LuckyDrawViewSupplier(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        // tagId starts at 0, so a fragment without arguments reports tag 0; getInt also gives 0
        // when the key is absent.
        int tagId = 0;
        if (kind != 0) {
            BaseBundle arguments = ((TagRoomListFragment) this.fragment).getArguments();
            if (arguments != null) {
                tagId = arguments.getInt("tag_id");
            }
            return Integer.valueOf(tagId);
        }
        LuckyDrawDialogFragment luckyDrawDialogFragment = (LuckyDrawDialogFragment) this.fragment;
        DialogLuckyDrawBinding dialogLuckyDrawBinding = luckyDrawDialogFragment.binding;
        if (dialogLuckyDrawBinding != null) {
            Group group = dialogLuckyDrawBinding.group1LuckyDraw;
            if (group != null) {
                // Invisible rather than gone keeps the group's space, so the layout does not shift
                // while loading.
                UiUtilsKt.setInvisible(group);
            }
        }
        DialogLuckyDrawBinding dialogLuckyDrawBinding2 = luckyDrawDialogFragment.binding;
        if (dialogLuckyDrawBinding2 != null) {
            ProgressBar progressBar = dialogLuckyDrawBinding2.pbLuckyDrawLoading;
            if (progressBar != null) {
                UiUtilsKt.showView(progressBar);
            }
        }
        return Unit.INSTANCE;
    }
}
