/*
 * Reacts to two kinds of click, picked by the constructor that built it. Built from a contributor
 * rank item, it opens that contributor's home page. Built from a user home page, it opens profile
 * editing when the page shows the signed-in user. Otherwise it pops up a menu of more actions,
 * anchored to the page's more button. The popup is shown by posting a runnable, not at once.
 */
package app.crystal;

import app.chat.helper.UserHomeBubblePopup;

import android.view.View;
import android.widget.ImageView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_room.model.ContributorRankItem;
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalInfoDialog;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityUserHomeBinding;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import app.about.handlers.RouteNavigator;

import app.common.resource.ResourceHelper;

import app.image.EventBus;

import app.user.ShowDialogRunnable;
import app.user.UserHomeMenuActions;

public final class UserHomeClickListener implements View.OnClickListener {

    /**
     * Set by the constructor, never passed in: 0 for the rank item form and 1 for the user home
     * form.
     */
    public final int kind;

    public final Object target;

    public UserHomeClickListener(CrystalInfoDialog dialog, ContributorRankItem contributorRankItem) {
        this.kind = 0;
        this.target = contributorRankItem;
    }

    public UserHomeClickListener(UserHomeActivity userHomeActivity) {
        this.kind = 1;
        this.target = userHomeActivity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                User user = ((ContributorRankItem) this.target).getUser();
                String string;
                if (user != null) {
                    string = user.id;
                } else {
                    string = null;
                }
                // A null user or id becomes an empty string before openHomePage is called.
                if (string == null) {
                    string = "";
                }
                CrystalInfoDialog.openHomePage(string.toString());
            }
            break;
            default: {
                UserHomeActivity activity = ((UserHomeActivity) this.target);
                if (UserCenterManager.isMe(activity.userId)) {
                    RouteNavigator.navigate("/me/info_edit");
                } else {
                    // When there is no binding or no more button, the click does nothing.
                    ActivityUserHomeBinding binding = activity.binding;
                    if (binding != null) {
                        ImageView userHomeMoreOperate = binding.userHomeMoreOperate;
                        if (userHomeMoreOperate != null) {
                            // The last argument is the qb_px_8 dimension in pixels, and the popup
                            // gets the page's home info as it is at click time.
                            UserHomeBubblePopup bubble = new UserHomeBubblePopup(activity,
                                    activity.userHomeInfo, userHomeMoreOperate,
                                    ResourceHelper.getDimensionPixelOffset2(R.dimen.qb_px_8));
                            // UserHomeMenuActions, bound to this activity, handles the menu
                            // choices.
                            bubble.actionListener = new UserHomeMenuActions(activity);
                            // The popup is shown by a runnable posted with a 20 ms delay, not
                            // inline in the click handler.
                            EventBus.postDelayed(new ShowDialogRunnable(bubble), 20L);
                        }
                    }
                }
            }
            break;
        }
    }
}
