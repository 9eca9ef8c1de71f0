/*
 * One click handler serving three screens, where mode picks both the action and the class target
 * is cast to. Mode 0 opens the badge list route from a MyProfileFragment, mode 1 dismisses an
 * UnderMicDialog, and any other value calls onBackPressed on a LanguageSwitchActivity.
 */
package userhome;

import android.view.View;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.room.user_info_dialog.UnderMicDialog;
import club.dratenia.mgvoice.m_userhome.MyProfileFragment;
import club.dratenia.mgvoice.m_userhome.language.LanguageSwitchActivity;

import app.about.handlers.RouteHelper;

// mode 决定 target 的类型
public final class MedalClickListener implements View.OnClickListener {
    /**
     * A mode and target that don't match make the cast in onClick throw ClassCastException.
     */
    public final int mode;
    public final Object target;

    public MedalClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    Fragment fragment = (MyProfileFragment) target;
                    // The fragment's activity is the context used for navigation.
                    RouteHelper.buildPostcard("/me/badge_list").navigation(fragment.getActivity());
                    return;
                }
            case 1:
                ((UnderMicDialog) target).dismiss();
                return;
            default:
                ((LanguageSwitchActivity) target).onBackPressed();
                return;
        }
    }
}
