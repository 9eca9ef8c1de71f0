/*
 * Centered confirmation dialog, three quarters of the screen wide. Its cancel and confirm views
 * get click handlers built from this dialog and action code 1. The public listener field is not
 * read within the dialog's own methods.
 */
package club.dratenia.mgvoice.m_userhome.setting;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.ui.actions.ActionClickListener;
import app.ui.actions.ActionClickListener2;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

import app.setting.actions.SettingActivityHolder;

import com.blankj.utilcode.util.ScreenUtils;

public final class LogoutDialog extends BaseDialogFragment {

    public SettingActivityHolder listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidthLayout() {
        // 0.75 of the screen width, truncated. For example, a 1080 px screen gives 810 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.75);
    }

    @Override
    public void initViews(View rootLayout) {
        // Each lookup tolerates a null root or a missing id, leaving that view without a handler.
        View dialogLogoutCancel = rootLayout == null ? null : rootLayout.findViewById(R.id.dialog_logout_cancel);
        if (dialogLogoutCancel != null) {
            dialogLogoutCancel.setOnClickListener(new ActionClickListener(this, 1));
        }
        View dialogLogoutConfirm = rootLayout == null ? null : rootLayout.findViewById(R.id.dialog_logout_confirm);
        if (dialogLogoutConfirm != null) {
            dialogLogoutConfirm.setOnClickListener(new ActionClickListener2(this, 1));
        }
    }
}
