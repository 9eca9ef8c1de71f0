/*
 * Shows a centered confirmation dialog, three quarters of the screen wide, with the user's and the
 * partner's avatars and confirm and cancel buttons. Callers put "costCoin", "avatarMine" and
 * "avatarCp" into the fragment arguments before it is shown. initViews reads them, loads both
 * avatars with the same placeholder drawable, writes the coin cost into the confirm label and
 * attaches the click listeners.
 */
package club.dratenia.mgvoice.m_userhome.cp.dialog;

import android.os.BaseBundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import eltavo.CpSpaceReloadTask;

import app.ui.handlers.ConfirmClickListener;
import app.ui.handlers.DialogDismissClickListener;

import app.chat.helper.ImageLoaderKt;

import java.util.Locale;

import app.common.resource.ResourceHelper;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Cp 解除确认弹窗
 */
public final class CpRelieveDialog extends BaseDialogFragment {

    public CpSpaceReloadTask reloadTask;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cp_relieve;
    }

    @Override
    public int getWidthLayout() {
        return (int) (ScreenUtils.getScreenWidth() * 0.75);
    }

    @Override
    public int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initViews(View view) {
        BaseBundle arguments = getArguments();
        // A missing arguments bundle gives 0, and Bundle.getInt also returns 0 for an absent key,
        // so in both cases the label shows a cost of 0.
        int costCoin = arguments != null ? arguments.getInt("costCoin") : 0;
        BaseBundle arguments2 = getArguments();
        String mineAvatar;
        // Null arguments and an absent key both become an empty string, so the image loader is
        // never handed null.
        if (arguments2 == null || (mineAvatar = arguments2.getString("avatarMine")) == null) {
            mineAvatar = "";
        }
        BaseBundle arguments3 = getArguments();
        String cpAvatar = "";
        // Same defaulting as avatarMine, written with the empty value set first and replaced only
        // when the key holds a string.
        String avatarCp = arguments3 != null ? arguments3.getString("avatarCp") : null;
        if (avatarCp != null) {
            cpAvatar = avatarCp;
        }

        BaseImageView ivMine = view != null ? (BaseImageView) view.findViewById(R.id.ic_mine_avatar) : null;
        if (ivMine!= null) {
            ImageLoaderKt.loadNoBorder(ivMine, mineAvatar, R.drawable.ic_placeholder_user_avatar);
        }
        BaseImageView ivCp = view != null ? (BaseImageView) view.findViewById(R.id.ic_cp_avatar) : null;
        if (ivCp!= null) {
            ImageLoaderKt.loadNoBorder(ivCp, cpAvatar, R.drawable.ic_placeholder_user_avatar);
        }

        TextView confirmView = view != null ? (TextView) view.findViewById(R.id.tv_confirm) : null;
        if (confirmView != null) {
            Locale locale = Locale.ENGLISH;
            // The boxed coin count is the single format argument of the userhome_cp_relieve_btn
            // string. For example, costCoin 520 is substituted wherever that string's placeholder
            // sits.
            confirmView.setText(ResourceHelper.getString(R.string.userhome_cp_relieve_btn, Integer.valueOf(costCoin)));
        }
        if (confirmView != null) {
            // Confirm and cancel use different listener classes, ConfirmClickListener and
            // DialogDismissClickListener. Both receive this dialog and the code 0.
            confirmView.setOnClickListener(new ConfirmClickListener(this, 0));

        }
        if (view != null) {
            TextView viewById2 = (TextView) view.findViewById(R.id.tv_cancel);
            if (viewById2 != null) {
                viewById2.setOnClickListener(new DialogDismissClickListener(this, 0));

            }
        }
    }
}
