/*
 * Shows a centred dialog whose title and description come from a WealthLevelCustomDesc passed in
 * the arguments under "wealthLevelCustomDesc". The confirm text and the close icon both get a
 * ConfirmClickListener built with this dialog and 0. The dialog wraps its content in height and
 * takes three quarters of the screen width.
 */
package club.dratenia.mgvoice.m_userhome.wealth;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import listeners.ConfirmClickListener;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.WealthLevelCustomDesc;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 土豪等级问号dialog
 */
public final class WealthQuestionDialog extends BaseDialogFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_wealth_question;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }


    @Override
    public final void initViews(View root) {
        // A missing bundle or missing key yields null, and the title and description then keep
        // their layout text; a stored value of another type throws ClassCastException at this
        // cast.
        final WealthLevelCustomDesc wealthLevelCustomDesc = (WealthLevelCustomDesc) (getArguments() != null ? getArguments().getSerializable("wealthLevelCustomDesc"): null);
        if (null != wealthLevelCustomDesc) {
            if (root != null) {
                final TextView tvTitle = root.findViewById(R.id.tv_title);
                if (tvTitle != null) {
                    tvTitle.setText(wealthLevelCustomDesc.getTitle());
                }
            }

            if (root != null) {
                final TextView tvDesc = root.findViewById(R.id.tv_desc);
                if (tvDesc != null) {
                    tvDesc.setText(wealthLevelCustomDesc.getContent());
                }
            }
        }

        // Listeners are wired whether or not the description was found, so the dialog can always
        // be closed.
        if (root != null) {
            final View confirm = root.findViewById(R.id.tv_confirm);
            if (confirm != null) {
                confirm.setOnClickListener(new ConfirmClickListener(this, 0));
            }

        }

        if (root != null) {
            final ImageView ivClose = root.findViewById(R.id.iv_close);
            if (ivClose != null) {
                // The close icon gets the same listener and argument as the confirm text, so both
                // act alike.
                ivClose.setOnClickListener(new ConfirmClickListener(this, 0));
            }

        }

    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getWidthLayout() {
        // The width is cut to an int, e.g. a 1080 px wide screen gives 810 and a 1081 px screen
        // gives 810 as well.
        return (int) (ScreenUtils.getScreenWidth() * 0.75);
    }
}
