/*
 * Kotlin no-argument function whose result depends on type. Type 0 runs the recharge discount
 * dialog's empty callback, if one is set, then dismisses the dialog and returns Unit. Any other
 * type returns the three sub-tab titles of a TabMyRoomFragment as a list.
 */
package app.chat.helper;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog;
import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentInvokeAction implements Function0 {
    public final int type;
    /**
     * Must be a NewRechargeDiscountDialog for type 0 and a TabMyRoomFragment otherwise, or the
     * cast in invoke fails.
     */
    public final Fragment fragment;

    public FragmentInvokeAction(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.type) {
            case 0:
                NewRechargeDiscountDialog dialog = (NewRechargeDiscountDialog)this.fragment;
                Function0<Unit> emptyCallback = dialog.getEmptyCallback();
                if (emptyCallback != null) {
                    emptyCallback.invoke();
                }

                // Dismissal comes after the callback, so the callback runs before the dialog goes
                // away.
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                TabMyRoomFragment tabFragment = (TabMyRoomFragment)this.fragment;
                // The list follows this order: joined, recently, collections. Fragment.getString
                // needs the fragment to be attached to a context.
                String[] titles = new String[]{tabFragment.getString(club.dratenia.mgvoice.R.string.sub_tab_joined), tabFragment.getString(club.dratenia.mgvoice.R.string.sub_tab_recently), tabFragment.getString(club.dratenia.mgvoice.R.string.sub_tab_collections)};
                return CollectionsKt.listOf(titles);
        }
    }
}
