/*
 * Bottom sheet on the user home screen with three actions: view the avatar, dress the avatar box,
 * or cancel. All three buttons use this dialog as their click listener, and onClick dispatches on
 * the view id. The first two actions run through the host callback's activity and then dismiss the
 * sheet. With no host set, they only dismiss it.
 */
package club.dratenia.mgvoice.m_userhome.user;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.media.ImageInfo;

import c6.ImagePickerLauncher;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public final class UserHomeInfoDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Must be set before a click for the actions to work, because a null host turns both actions
     * into a plain dismiss.
     */
    public UserHomeActivity.InfoDialogCallback host;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_home_info;
    }

    @Override
    public final int getGravity() {
        // With height WRAP_CONTENT, the sheet sits at the bottom and is
        // only as tall as its content.
        return Gravity.BOTTOM;
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void initViews(View view) {
        if (view != null) {
            View findViewById = view.findViewById(R.id.tv_view_my_avatar);
            if (findViewById != null) {
                findViewById.setOnClickListener(this);
            }
        }
        if (view != null) {
            View findViewById2 = view.findViewById(R.id.tv_dress_my_avatar_box);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(this);
            }
        }
        if (view != null) {
            View findViewById3 = view.findViewById(R.id.tv_common_cancel);
            if (findViewById3 != null) {
                findViewById3.setOnClickListener(this);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // The id is boxed so a null view gives a null id, which matches no branch and leaves the
        // sheet open.
        Integer id;
        if (view != null) {
            id = view.getId();
        } else {
            id = null;
        }
        if (id == null || id.intValue() != R.id.tv_view_my_avatar) {
            if (id == null || id.intValue() != R.id.tv_dress_my_avatar_box) {
                if (id != null && id.intValue() == R.id.tv_common_cancel) {
                    dismiss();
                }
                return;
            }
            // Opens the store's own-goods page filtered to avatar boxes, started from the host
            // activity.
            UserHomeActivity.InfoDialogCallback callback = this.host;
            if (callback != null) {
                ARouter.getInstance();
                ARouter.getInstance().build("/store/store_my_goods").withString("type", "avatar_box").navigation(callback.activity);
            }
            dismiss();
            return;
        }
        UserHomeActivity.InfoDialogCallback callback2 = this.host;
        if (callback2 != null) {
            // Builds a one-item list holding the real avatar URL, and the item carries a null URL
            // if the profile user has not loaded yet.
            ArrayList arrayList2 = new ArrayList();
            UserHomeActivity userHomeActivity = callback2.activity;
            User user = userHomeActivity.userHomeInfo;
            arrayList2.add(new ImageInfo(user != null ? user.getRealAvatarUrl() : null));
            ImagePickerLauncher.startImageDeleteFromView(userHomeActivity, arrayList2, 0, 23, null);
        }
        dismiss();
    }
}
