/*
 * Non-cancelable, centered dialog that shows a tips message with confirm and cancel buttons.
 * Confirm is wired to RoomActionClickListener type 0, which calls dismissListener.onPrimary and
 * then dismisses. Cancel is wired to CancelActionClickListener type 0. Each button keeps its
 * layout label unless confirmText or cancelText is set to a non-empty value before initView reads
 * it.
 */
package app.chat.helper;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import app.common.dialog.BaseDialog;

public final class BackTipsDialog extends BaseDialog {
    /**
     * Optional; when it is null the confirm button only dismisses the dialog.
     */
    public PairCallback dismissListener;
    public final String tipsContent;
    public String confirmText;
    public String cancelText;

    @Override
    public final int getLayoutId() {
        return R.layout.base_info_back_layout;
    }

    @Override
    public final void initView() {
        Button sureBtn = (Button)this.findViewById(R.id.sure_id);
        Button cancalBtn = (Button)this.findViewById(R.id.cancal_id);
        sureBtn.setOnClickListener(new RoomActionClickListener(this, 0));
        cancalBtn.setOnClickListener(new CancelActionClickListener(this, 0));
        TextView tipsTxt = (TextView)this.findViewById(R.id.back_tips_content);
        tipsTxt.setText((CharSequence)this.tipsContent);
        String text = this.confirmText;
        // A null or empty value leaves the label defined by the layout.
        if (text != null && text.length() != 0) {
            sureBtn.setText((CharSequence)this.confirmText);
        }

        text = this.cancelText;
        if (text != null && text.length() != 0) {
            cancalBtn.setText((CharSequence)this.cancelText);
        }

    }

    @Override
    public final float getDimAmount() {
        // Dims the content behind the dialog to three quarters.
        return 0.75F;
    }

    @Override
    public final int getDialogWidth() {
        return this.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_170);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    public BackTipsDialog(Context context, String tipsContent) {
        super(context);
        this.tipsContent = tipsContent;
        // With these empty defaults, initView keeps the layout labels until a caller assigns other
        // text.
        this.confirmText = "";
        this.cancelText = "";
    }
}
