/*
 * Click handler whose mode chooses the fragment's class. Mode 0 opens the recharge route from a
 * MyProfileFragment, with from=mePage in the query. Mode 1 dismisses a
 * DialogSignInLuckyPackageGet, and any other value dismisses an ActivityPartyDialog, allowing
 * state loss.
 */
package userhome;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.daily_sign_in.DialogSignInLuckyPackageGet;
import club.dratenia.mgvoice.m_room.room.dialog.ActivityPartyDialog;
import club.dratenia.mgvoice.m_userhome.MyProfileFragment;

import com.alibaba.android.arouter.launcher.ARouter;

// mode 决定 fragment 的类型
public final class ProfileDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public ProfileDialogClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    Fragment fragment = (MyProfileFragment) this.fragment;
                    ARouter.getInstance();
                    // The path and its from=mePage query are parsed as one Uri, and ARouter builds
                    // the route from it.
                    Uri uri = Uri.parse("/me/recharge?from=mePage");
                    ARouter.getInstance().build(uri).navigation(fragment.getActivity());
                    return;
                }
            case 1:
                ((DialogSignInLuckyPackageGet) this.fragment).dismiss();
                return;
            default:
                ((ActivityPartyDialog) this.fragment).dismissAllowingStateLoss();
                return;
        }
    }
}
