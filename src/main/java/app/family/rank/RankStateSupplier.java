/*
 * Runs one of three actions chosen by type: 0 sets a FamilyMemberRankFragment's join state to
 * audit and updates its join button, 1 reads the room owner User from a
 * SuperWheelWinDialogFragment's arguments, and any other value makes a GiftPanel sync its send
 * amount. Cases 0 and the default return Unit, and case 1 returns a User.
 */
package app.family.rank;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.brivovio.SuperWheelRoomOwnerArgs;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.family.model.ExtraTodayStarModel;
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment;
import club.dratenia.mgvoice.m_family.databinding.FamilyMemberRankFragmentLayoutBinding;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelWinDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RankStateSupplier implements Function0 {
    public final int type;
    public final Object target;

    public RankStateSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                FamilyMemberRankFragment familyMemberRankFragment = (FamilyMemberRankFragment) this.target;
                TextView textView;
                TextView textView2;
                View view;
                ExtraTodayStarModel extraTodayStarModel = familyMemberRankFragment.extraModel;
                // A null extraModel skips only the status change to 3; the button updates below
                // still run.
                if (extraTodayStarModel != null) {
                    extraTodayStarModel.setStatus(3);
                }
                // The binding and joinTv are rechecked before each of the three changes, and a
                // null at any check skips just that change.
                FamilyMemberRankFragmentLayoutBinding familyMemberRankFragmentLayoutBinding = familyMemberRankFragment.binding;
                if (!(familyMemberRankFragmentLayoutBinding == null || (textView = familyMemberRankFragmentLayoutBinding.joinTv) == null)) {
                    textView.setText(familyMemberRankFragment.getResources().getString(R.string.family_apply_join_state_audit));
                }
                FamilyMemberRankFragmentLayoutBinding familyMemberRankFragmentLayoutBinding2 = familyMemberRankFragment.binding;
                if (!(familyMemberRankFragmentLayoutBinding2 == null || (textView2 = familyMemberRankFragmentLayoutBinding2.joinTv) == null)) {
                    // Disabling joinTv stops further clicks while it shows the audit text.
                    textView2.setEnabled(false);
                }
                FamilyMemberRankFragmentLayoutBinding familyMemberRankFragmentLayoutBinding3 = familyMemberRankFragment.binding;
                if (!(familyMemberRankFragmentLayoutBinding3 == null || (view = familyMemberRankFragmentLayoutBinding3.joinTv) == null)) {
                    // postInvalidate schedules a redraw and may be called from any thread.
                    view.postInvalidate();
                }
                return Unit.INSTANCE;
            case 1:
                SuperWheelWinDialogFragment superWheelWinDialogFragment = (SuperWheelWinDialogFragment) this.target;
                User user;
                // From API 33 the owner is read through SuperWheelRoomOwnerArgs.getRoomOwner,
                // while older versions use the untyped getParcelable on the "room_owner" key,
                // which API 33 deprecates.
                if (Build.VERSION.SDK_INT >= 33) {
                    Bundle arguments = superWheelWinDialogFragment.getArguments();
                    if (arguments == null || (user = (User) SuperWheelRoomOwnerArgs.getRoomOwner(arguments)) == null) {
                        // A missing bundle or owner yields a new empty User, so this case never
                        // returns null.
                        return new User();
                    }
                } else {
                    Bundle arguments2 = superWheelWinDialogFragment.getArguments();
                    if (arguments2 == null || (user = (User) arguments2.getParcelable("room_owner")) == null) {
                        return new User();
                    }
                }
                return user;
            // Every type other than 0 or 1 lands here, so target must be a GiftPanel.
            default:
                ((GiftPanel) this.target).syncSendAmount();
                return Unit.INSTANCE;
        }
    }
}
