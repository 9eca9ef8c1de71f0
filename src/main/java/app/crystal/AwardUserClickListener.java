/*
 * Opens the profile of the user who won a crystal award when a row in an award list is tapped. The
 * listener holds the list of messages the adapter shows. It maps the tapped position to a message
 * and routes to the home page with that user's id.
 */
package app.crystal;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class AwardUserClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final List awardMessages;

    public AwardUserClickListener(List awardMessages) {
        this.awardMessages = awardMessages;
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List messages = awardMessages;
        // Nothing happens for a position at or past the end of the list, for a message with no
        // award user, or for an award user with no id.
        if (position < messages.size()) {
            User awardUser = ((CrystalAwardMessage) messages.get(position)).getAwardUser();
            if (awardUser != null) {
                String id = awardUser.id;
                if (id != null) {
                    ARouter.getInstance().getClass();
                    ARouter.getInstance().build("/me/home_page").withString("userId", id).navigation();
                }
            }
        }
    }
}
