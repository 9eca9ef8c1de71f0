/*
 * Dialog fragment showing a title, a spannable body, and OK and cancel buttons. initViews reads
 * the public title and content fields once, so they must be set before the view is built. A null
 * title falls back to the tips string, and a null content leaves the body view as laid out. OK
 * taps go to a DialogConfirmClickListener and cancel taps to a DismissClickListener, each built
 * with this dialog. Every view lookup is null-checked, so a layout missing a view just skips that
 * part.
 */
package club.dratenia.mgvoice.core.widget;

import app.chat.helper.NoOpInvoke;
import app.chat.helper.DialogConfirmClickListener;
import app.chat.helper.DismissClickListener;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

import app.common.resource.ResourceHelper;

import app.image.DpConverter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConfirmSpannableStringDialog extends BaseDialogFragment {
    public String title;
    public SpannableStringBuilder content;

    /**
     * Starts as a NoOpInvoke, so it is non-null unless a caller assigns null.
     */
    public Function0<Unit> confirmCallback;
    /**
     * Final and never read in this class.
     */
    public final NoOpInvoke cancelCallback;

    public ConfirmSpannableStringDialog() {
        this.confirmCallback = new NoOpInvoke();
        this.cancelCallback = new NoOpInvoke();
    }

    @Override
    public final void initViews(View view) {
        if (this.title != null) {
            if (view != null) {
                final TextView textView = (TextView)view.findViewById(R.id.tv_title);
                if (textView != null) {
                    textView.setText(this.title);
                }
            }
        }
        else if (view != null) {
            final TextView textView2 = (TextView)view.findViewById(R.id.tv_title);
            if (textView2 != null) {
                textView2.setText(ResourceHelper.getString(R.string.tips));
            }
        }
        if (this.content != null) {
            TextView textView3;
            if (view != null) {
                textView3 = (TextView)view.findViewById(R.id.tv_content);
            }
            else {
                textView3 = null;
            }
            if (textView3 != null) {
                // LinkMovementMethod makes ClickableSpans in the content respond to taps.
                textView3.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (textView3 != null) {
                textView3.setText(this.content);
            }
        }
        if (view != null) {
            final View viewById = view.findViewById(R.id.fl_common_ok);
            if (viewById != null) {
                // confirmCallback is not called here; the listener receives the dialog itself.
                viewById.setOnClickListener(new DialogConfirmClickListener(this));
            }
        }
        if (view != null) {
            final View viewById2 = view.findViewById(R.id.fl_common_cancel);
            if (viewById2 != null) {
                viewById2.setOnClickListener(new DismissClickListener(this));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_confirm_spannable_string_dialog;
    }

    @Override
    public final int getWidthLayout() {
        // Width is fixed at 300 dp via DpConverter, whatever the content.
        return DpConverter.dpToPx(300);
    }

    @Override
    public final int getHeightLayout() {
        // The height follows the content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
