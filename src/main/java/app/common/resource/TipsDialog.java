/*
 * A BaseDialog whose only customization is inflating the base_tips_layout layout.
 */
package app.common.resource;

import android.content.Context;

import club.dratenia.mgvoice.R;

import app.common.dialog.BaseDialog;

public class TipsDialog extends BaseDialog {
    @Override // basedialog.BaseDialog
    public final int getLayoutId() {
        return R.layout.base_tips_layout;
    }

    public TipsDialog(Context context) {
        super(context);
    }
}
