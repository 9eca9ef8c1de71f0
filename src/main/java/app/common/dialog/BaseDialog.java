package app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * A dialog on the layout of getLayoutId. On create it looks up its views (initView), fills them
 * (initData), then sizes and places its window: getDialogWidth / getDialogHeight in px (0 keeps
 * the layout's width), getGravity, getDimAmount; setupWindow then adds anything else.
 */
public abstract class BaseDialog extends Dialog {
    private final Context hostContext;

    public BaseDialog(Context context) {
        super(context);
        this.hostContext = context;
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    public int getDialogWidth() {
        return 0;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isCancelableOnTouchOutside() {
        return isCancelable();
    }

    public void setupWindow() {
    }

    // Not marked nullable: the views looked up are in the dialog's own layout.
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /** The context the dialog was made with (usually its Activity). */
    public Context hostContext() {
        return hostContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        initView();
        initData();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            int width = getDialogWidth();
            params.width = width != 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = getDialogHeight();
            params.gravity = getGravity();
            params.dimAmount = getDimAmount();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
        setupWindow();
    }
}
