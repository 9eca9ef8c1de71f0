/*
 * Asks before leaving the user info editor. The centred dialog's sure button saves through
 * ClickActionRouter id 0, and its cancel button leaves without saving through ContextClickRouter
 * id 0. Both routers read the editor field, so it should be set before a click; when it is null
 * they only dismiss.
 */
package countdown.picker;

import android.content.Context;
import android.view.Gravity;

import app.common.dialog.BaseDialog;

import club.dratenia.mgvoice.R;

import app.user.UserInfoEditHolder2;

public final class UserInfoBackDialog extends BaseDialog
{
    public UserInfoEditHolder2 editor;
    
    public UserInfoBackDialog(final Context context) {
        super(context);
    }
    
    @Override
    public final void initView() {
        this.findViewById(R.id.sure_id).setOnClickListener(new ClickActionRouter(this, 0));
        this.findViewById(R.id.cancal_id).setOnClickListener(new ContextClickRouter(this, 0));
    }
    
    // Gravity.CENTER
    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.user_info_back_layout;
    }
    
    @Override
    public final void initData() {
    }
    
    /**
     * Carries no override annotation, and the width comes from getDialogWidth.
     */
    public final float getWidthRatio() {
        return 0.75f;
    }
    
    @Override
    public final int getDialogWidth() {
        return this.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_170);
    }
}
