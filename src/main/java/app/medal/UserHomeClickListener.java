/*
 * Dispatches a click by type code and pairs a target with a Parcelable extra. Type 0 opens the
 * home page of the User in extra from a medal ranking fragment. Any other value dismisses a mic-up
 * guide item in a room and calls statClick on its message.
 */
package app.medal;

import android.os.Parcelable;
import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.model.message.RoomClientMicUpGuideMessage;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListFragment;

import app.about.handlers.RouteHelper;
import app.room.adapter.RoomMemberCallback;
import app.room.message.MicUpGuideItem;

public final class UserHomeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * Cast to User for type 0 and to RoomClientMicUpGuideMessage otherwise, matching the class of
     * the target.
     */
    public final Parcelable extra;

    public UserHomeClickListener(int type, Parcelable extra, Object target) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MedalRankingListFragment fragment = (MedalRankingListFragment) target;
                User user = (User) extra;
                // Routing is skipped when the fragment is detached, since its activity is the
                // navigation context.
                if (fragment.getActivity() != null) {
                    RouteHelper.buildPostcard("/me/home_page")
                            .withString("userId", user.id)
                            .navigation(fragment.getActivity());
                }
                return;
            default:
                MicUpGuideItem item = (MicUpGuideItem) target;
                RoomClientMicUpGuideMessage message = (RoomClientMicUpGuideMessage) extra;
                RoomMemberCallback memberCallback = item.getCallback();
                if (memberCallback != null) {
                    // The member callback is optional, and statClick runs whether or not it was
                    // set.
                    memberCallback.onDismissed();
                }
                message.statClick();
                return;
        }
    }
}
