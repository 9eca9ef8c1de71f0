package countdown.picker;

import android.content.Context;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import app.common.dialog.BaseDialog;
import app.common.resource.OnSelectListener;

/**
 * Asks the user to confirm the gender picked in the wheel picker (gender is its display name);
 * confirming tells genderEditCallback, both buttons close the dialog.
 */
public final class GenderEditDialog extends BaseDialog {
    public String gender = "";
    public OnSelectListener genderEditCallback;

    public GenderEditDialog(final Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_info_confirm;
    }

    @Override
    public final void initView() {
        this.findViewById(R.id.cancal_id).setOnClickListener(view -> dismiss());
        this.findViewById(R.id.sure_id).setOnClickListener(view -> {
            dismiss();
            // Read at click time: the caller sets the callback after show().
            if (genderEditCallback != null) {
                genderEditCallback.onSelect();
            }
        });
    }

    @Override
    public final void initData() {
        TextView content = this.findViewById(R.id.user_info_confirm_content);
        content.setText(getContext().getString(R.string.user_info_gender_confirm, gender));
    }

    @Override
    public final int getDialogWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_280);
    }
}
