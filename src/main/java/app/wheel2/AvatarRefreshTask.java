/*
 * When run, shows the signed-in user's avatar in the wheel's icon view, with the user avatar
 * placeholder drawable as fallback.
 */
package app.wheel2;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

public final class AvatarRefreshTask implements Runnable {
    public final WheelView wheel;

    public AvatarRefreshTask(WheelView wheelView) {
        this.wheel = wheelView;
    }

    public final void run() {
        LayoutWheelViewBinding binding = wheel.binding;
        // When the wheel has no binding or icon view, the task does nothing. The user is read when
        // the task runs, not when it is built.
        if (binding != null) {
            CommonAvatarView ivIcon = binding.ivIcon;
            if (ivIcon != null) {
                CommonAvatarView.bindAvatar(ivIcon, UserCenterManager.getUser(), 0, 0, club.dratenia.mgvoice.R.drawable.ic_placeholder_user_avatar);
            }

        }
    }
}
