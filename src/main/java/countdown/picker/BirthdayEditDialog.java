package countdown.picker;

import android.content.Context;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import app.common.dialog.BaseDialog;
import dialogs.CountryLoadCallback;

/**
 * Asks the user to confirm the birthday picked in the date picker. year, month and day are shown as
 * given (month already one-based); confirming tells the listener, both buttons close the dialog.
 */
public final class BirthdayEditDialog extends BaseDialog {
    public String year = "";
    public String month = "";
    public String day = "";
    public CountryLoadCallback listener;

    public BirthdayEditDialog(final Context context) {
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
            // Read at click time: the caller sets the listener after show().
            if (listener != null) {
                listener.onBirthdaySet();
            }
        });
    }

    @Override
    public final void initData() {
        TextView content = this.findViewById(R.id.user_info_confirm_content);
        content.setText(getContext().getString(R.string.user_info_birthday_confirm, year, month, day));
    }

    @Override
    public final int getDialogWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_280);
    }
}
