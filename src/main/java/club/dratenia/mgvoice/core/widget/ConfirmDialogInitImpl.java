/*
 * Gathers confirm-dialog settings as public fields with defaults and turns them into a
 * ConfirmDialog in build(). Title, subtitle, message and the text flags go into the fragment
 * argument Bundle under fixed keys. Layout, hints, gravity, content and listeners are set directly
 * on the dialog object. The Kotlin function fields are wrapped in a ButtonListener, so the dialog
 * calls back through whatever functions are assigned when build() runs. If lifecycleOwner is set
 * before build(), the dialog is also dismissed when that owner is destroyed.
 */
package club.dratenia.mgvoice.core.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import club.dratenia.mgvoice.R;

import widgets.m_2;
import widgets.n_2;

public final class ConfirmDialogInitImpl {
    public LifecycleOwner lifecycleOwner;

    public String title = "";
    public String subTitle = "";
    public String message = "";
    public boolean moreLines = false;
    public boolean multiText = false;
    public int textMessageGravity = Gravity.NO_GRAVITY;
    public int layoutRes = R.layout.common_confirm_layout;
    public boolean dismissOnOk = true;
    /**
     * The Boolean returned by this function is handed straight back by ButtonListener.onConfirm;
     * onCancelListener is used the same way by onCancel.
     */
    public Function1<? super ConfirmDialog, Boolean> onOkListener = widgets.l_2.a;
    public Function1<? super ConfirmDialog, Boolean> onCancelListener = m_2.a;
    public String hint = null;
    public String hintSub = null;
    public Function2<? super CompoundButton, ? super Boolean, Unit> onCheckChangeListener = n_2.a;
    public boolean cancelable = true;
    /**
     * Optional; when it is null, build() installs no dismiss listener at all.
     */
    public Function1<? super DialogInterface, Unit> onDismissListener = null;
    public CharSequence content = null;
    public int gravity = Gravity.CENTER;
    /**
     * Null means the content gravity is left as the dialog's layout sets it.
     */
    public Integer contentGravity = null;
    public CharSequence subContent = null;

    public final ConfirmDialog build() {
        final ConfirmDialog dialog = new ConfirmDialog();
        // set fixed arguments
        Bundle args = new Bundle();
        // These keys are the only settings stored in the argument Bundle; everything set after
        // setArguments lives only in fields of the dialog instance.
        args.putString("title", title);
        args.putString("sub_title", subTitle);
        args.putString("message", message);
        args.putBoolean("more_lines", moreLines);
        args.putInt("text_message_gravity", textMessageGravity);
        args.putBoolean("multi_text", multiText);
        dialog.setArguments(args);
        // set non-related arguments
        dialog.setLayoutId(layoutRes);
        dialog.dismissOnOk = dismissOnOk;
        dialog.hint = hint;
        dialog.hintSub = hintSub;
        dialog.cancelable = cancelable;
        dialog.setDialogGravity(gravity);
        dialog.subContent = subContent;
        // contentView is read right after the dialog is constructed, so the gravity takes effect
        // only if that view already exists at this point; otherwise the setting has no effect
        // here.
        if (contentGravity != null) {
            TextView tvContent = dialog.contentView;
            if (tvContent != null) {
                tvContent.setGravity(contentGravity);
            }
        }
        // listeners
        dialog.listener = new ConfirmDialog.ButtonListener() {

            @Override
            public boolean onConfirm(ConfirmDialog confirmDialog) {
                // The listener fields are read when a button fires, not when build() runs, so
                // reassigning them after build() still changes what the dialog calls.
                return onOkListener.invoke(confirmDialog);
            }

            @Override
            public boolean onCancel(ConfirmDialog confirmDialog) {
                return onCancelListener.invoke(confirmDialog);
            }
        };
        dialog.content = content;
        dialog.onCheckChangeListener = new widgets.k_2(this);
        if (onDismissListener != null) {
            dialog.setOnDismissListener(new m5.a_2(onDismissListener, 1));
        }
        if (lifecycleOwner != null) {
            // Every build() call with an owner registers its own observer on that owner's
            // lifecycle.
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(LifecycleOwner owner) {
                }

                @Override
                public void onStart(LifecycleOwner owner) {
                }

                @Override
                public void onResume(LifecycleOwner owner) {
                }

                @Override
                public void onPause(LifecycleOwner owner) {
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    // dismiss the dialog when the owner is destroyed
                    if (dialog.isVisible()) {
                        dialog.dismiss();
                    }
                }
            });
        }
        return dialog;
    }
}
