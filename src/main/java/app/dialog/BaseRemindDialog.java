/*
 * Base for a centered, dimmed confirmation dialog with a title, a cancel button, a confirm button
 * and a slot for subclass content. initView sets the title from getTitle and wires cancel and
 * confirm with listeners tagged 0 and 1. It then places getContentView into the frame container
 * and calls onContentAttached. Subclasses supply those three methods, while the layout, gravity,
 * width and dim amount are fixed here.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import app.room.dialogs.DialogClickListener;

import app.common.resource.RemindCallback;

import app.common.dialog.BaseDialog;

public abstract class BaseRemindDialog extends BaseDialog {

    public RemindCallback callback;

    public BaseRemindDialog(Context context) {
        super(context);
    }

    @Override public final void initData() {

    }

    @Override public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override public final float getDimAmount() {
        return 0.3f;
    }

    public final float getHeightRatio() {
        return 0.75f;
    }

    @Override public final int getDialogWidth() {
        // The width is a fixed dimension resource converted to pixels, so it does not follow the
        // screen width.
        return (int) getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_291);
    }

    @Override public final int getLayoutId() {
        return R.layout.user_info_edit_remind_root_layout;
    }

    @Override public final void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        ((Button) findViewById(R.id.cancel_id)).setOnClickListener(new ClickDispatcher(this, 0));
        ((Button) findViewById(R.id.sure_id)).setOnClickListener(new DialogClickListener(this, 1));
        FrameLayout layout = findViewById(R.id.frame_container);
        View view = getContentView();
        // When a subclass returns null, nothing is added and onContentAttached is not called.
        if (view != null) {
            // The content fills the container in both directions.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            layout.addView(view, params);
            // Runs only after the view has been added to the container, so subclasses can rely on
            // it having a parent.
            onContentAttached();
        }
    }

    public abstract String getTitle();

    public abstract View getContentView();

    public abstract void onContentAttached();
}
