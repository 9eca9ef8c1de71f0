/*
 * Click listener with three behaviours picked by kind: 0 toggles a chat bottom view between voice
 * and text modes, 1 opens a record category picker for the current bill tab, and any other kind
 * posts a red packet's bag id on the room red packet list event tag. The target is held as Object
 * and cast per kind, so a mismatched pairing throws ClassCastException.
 */
package app.chat.ui;

import android.view.View;

import club.dratenia.mgvoice.core.TabLazyFragment;
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;
import club.dratenia.mgvoice.m_room.model.RoomNewRedPacketBean;
import club.dratenia.mgvoice.m_userhome.income.BaseBillFragment;
import club.dratenia.mgvoice.m_userhome.income.DialogBillRecordCategory;
import club.dratenia.mgvoice.m_userhome.income.MyBillActivity;

import java.util.List;

import eventbus.EventBus;
import app.income.ResultHandler;

public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ChatBottomView chatBottomView = (ChatBottomView) obj;
                // The flag is flipped before updateModeIcon so the icon reflects the new mode.
                chatBottomView.voiceMode = !chatBottomView.voiceMode;
                chatBottomView.updateModeIcon();
                return;
            case 1:
                MyBillActivity myBillActivity = (MyBillActivity) obj;
                // A null viewPager falls back to tab 0; getPagerAdapter must return a
                // BillPagerAdapter or the cast throws.
                TabLazyFragment billTabFragment = ((MyBillActivity.BillPagerAdapter) myBillActivity.getPagerAdapter()).getTabFragment(myBillActivity.viewPager == null ? 0 : myBillActivity.viewPager.getCurrentItem());
                // Only BaseBillFragment tabs supply categories; for any other tab, or a null
                // category list, the click does nothing.
                if (billTabFragment != null && (billTabFragment instanceof BaseBillFragment)) {
                    List list = ((BaseBillFragment) billTabFragment).category;
                    if (list != null) {
                        DialogBillRecordCategory dialogBillRecordCategory = new DialogBillRecordCategory();
                        dialogBillRecordCategory.categories = list;
                        // The current tab is looked up again to read its type as the preselected
                        // index; if that lookup fails, selectedIndex keeps its default.
                        TabLazyFragment tabFragment = ((MyBillActivity.BillPagerAdapter) myBillActivity.getPagerAdapter()).getTabFragment(myBillActivity.viewPager == null ? 0 : myBillActivity.viewPager.getCurrentItem());
                        if (tabFragment != null && (tabFragment instanceof BaseBillFragment)) {
                            dialogBillRecordCategory.selectedIndex = ((BaseBillFragment) tabFragment).type;
                        }
                        // Selections go to a ResultHandler of kind 0 bound to the activity, and
                        // the dialog is shown under the record_category tag.
                        dialogBillRecordCategory.itemClickListener = new ResultHandler(myBillActivity, 0);
                        dialogBillRecordCategory.show(myBillActivity, "record_category");
                        return;
                    }
                    return;
                }
                return;
            default:
                RoomNewRedPacketBean roomNewRedPacketBean = (RoomNewRedPacketBean) obj;
                // The bag id is the event payload; a receiver must subscribe under exactly this
                // tag string to get it.
                EventBus.instance.post("tag_open_room_red_packet_list_dialog", roomNewRedPacketBean.getBagId());
                return;
        }
    }
}
