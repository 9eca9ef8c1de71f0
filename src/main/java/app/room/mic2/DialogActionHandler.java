/*
 * Bundles three unrelated single-argument Kotlin callbacks into one class. The integer type given
 * at construction picks the branch, and the stored owner is cast to whatever that branch expects.
 * Type 0 handles a click on a mic seat adapter item: when the clicked view is the diamond count,
 * it follows the item's view model through to the room info and, with every piece present, hands
 * off to ContributionDialogLauncher. Type 1 returns at once. Any other type hides the progress
 * view of a family member info dialog.
 */
package app.room.mic2;

import android.view.View;

import app.room.action.RoomBottomPresenter;
import app.common.AdapterItemInfo;
import app.chat.view.UiUtilsKt;
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog;
import club.dratenia.mgvoice.m_family.databinding.DialogFamilyMemberInfoBinding;
import club.dratenia.mgvoice.m_room.model.RoomMicBean;
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DialogActionHandler implements Function1 {
    public final int type;
    public final Object owner;

    /**
     * The owner must match the type chosen here; a mismatch only shows up as a ClassCastException
     * when invoke runs.
     */
    public DialogActionHandler(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Object target = this.owner;
        switch (type) {
            case 0:
                MicContainerView micContainerView = (MicContainerView) target;
                AdapterItemInfo adapterItemInfo = (AdapterItemInfo) obj;
                int diamondCountId = R.id.room_mic_diamond_count;
                BaseQuickAdapter baseQuickAdapter = micContainerView.micAdapter;
                // The adapter null check runs first, so the id comparison never runs for a
                // container without an adapter. A click on any other child view falls through and
                // returns Unit.
                if (baseQuickAdapter != null && adapterItemInfo.getView().getId() == diamondCountId) {
                    // The click position indexes the adapter's data list directly, so it has to
                    // lie within getData(); an out-of-range position throws.
                    RoomMicViewModel roomMicViewModel = (RoomMicViewModel) baseQuickAdapter.getData().get(adapterItemInfo.getPosition());
                    // Each missing link (view model, its mic bean, the room info, then the room
                    // id) ends the callback quietly with Unit and opens nothing.
                    if (roomMicViewModel == null) {
                        return Unit.INSTANCE;
                    }
                    RoomMicBean roomMicBean = roomMicViewModel.roomMicBean;
                    if (roomMicBean == null) {
                        return Unit.INSTANCE;
                    }
                    FullRoomBean fullRoomBean = micContainerView.roomInfo;
                    if (fullRoomBean == null) {
                        return Unit.INSTANCE;
                    }
                    String str = fullRoomBean.id;
                    if (str == null) {
                        return Unit.INSTANCE;
                    }
                    // The room id and creator id go to runIfAllNonNull along with a launcher that
                    // captures the room, the mic bean and the container.
                    UiUtilsKt.runIfAllNonNull(str, new Object[]{fullRoomBean.creator_id}, new ContributionDialogLauncher(fullRoomBean, roomMicBean, micContainerView));
                }
                return Unit.INSTANCE;
            case 1:
                // Today's RoomBottomPresenter shows no loading dialog, so there is nothing to
                // dismiss (nothing passes type 1 now).
                return Unit.INSTANCE;
            default:
                // Every type other than 0 and 1 lands here, so the owner must be a
                // FamilyMemberInfoDialog. A null binding or a null progress view leaves the screen
                // untouched.
                FamilyMemberInfoDialog familyMemberInfoDialog = (FamilyMemberInfoDialog) target;
                DialogFamilyMemberInfoBinding binding = familyMemberInfoDialog.binding;
                if (binding != null) {
                    View emptyViewProgress = binding.emptyViewProgress;
                    if (emptyViewProgress != null) {
                        emptyViewProgress.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
