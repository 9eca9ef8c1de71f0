/*
 * Binds a confirm-dialog layout whose ConstraintLayout root holds a card, two button frames, a
 * button row and four text views. bind looks up eight required children in a fixed order and fails
 * on the first absent one. The inflate overloads inflate the layout detached, optionally add it to
 * the parent, and then delegate to bind. All fields are set once in the private constructor.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutConfirmSpannableStringDialogBinding implements ViewBinding {
    public final CardView cardView;
    public final FrameLayout flCommonCancel;
    public final FrameLayout flCommonOk;
    public final LinearLayout llBtn;
    /**
     * Not looked up by id: it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvCommonCancel;
    public final TextView tvCommonOk;
    public final TextView tvContent;
    public final TextView tvTitle;

    private LayoutConfirmSpannableStringDialogBinding(ConstraintLayout rootView, CardView cardView, FrameLayout flCommonCancel, FrameLayout flCommonOk, LinearLayout llBtn, TextView tvCommonCancel, TextView tvCommonOk, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.flCommonCancel = flCommonCancel;
        this.flCommonOk = flCommonOk;
        this.llBtn = llBtn;
        this.tvCommonCancel = tvCommonCancel;
        this.tvCommonOk = tvCommonOk;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutConfirmSpannableStringDialogBinding bind(View view) {
        // missingId always holds the id of the lookup being attempted, so when any step returns
        // null the throw at the end names exactly that id. For example, if cardView and
        // fl_common_cancel are found but fl_common_ok is not, missingId is fl_common_ok when
        // control falls through.
        int missingId = R.id.cardView;
        CardView cardView = (CardView) WebViewUtils.findViewByIdRecursive(R.id.cardView, view);
        if (cardView != null) {
            missingId = R.id.fl_common_cancel;
            FrameLayout frameLayout = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.fl_common_cancel, view);
            if (frameLayout != null) {
                missingId = R.id.fl_common_ok;
                FrameLayout frameLayout2 = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.fl_common_ok, view);
                if (frameLayout2 != null) {
                    missingId = R.id.ll_btn;
                    LinearLayout linearLayout = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.ll_btn, view);
                    if (linearLayout != null) {
                        missingId = R.id.tv_common_cancel;
                        TextView textView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_common_cancel, view);
                        if (textView != null) {
                            missingId = R.id.tv_common_ok;
                            TextView textView2 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_common_ok, view);
                            if (textView2 != null) {
                                missingId = R.id.tv_content;
                                TextView textView3 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_content, view);
                                if (textView3 != null) {
                                    missingId = R.id.tv_title;
                                    TextView textView4 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_title, view);
                                    if (textView4 != null) {
                                        // The root cast happens only after all eight children are
                                        // found, so a missing child is reported by id before a
                                        // wrong root type could raise ClassCastException.
                                        return new LayoutConfirmSpannableStringDialogBinding((ConstraintLayout) view, cardView, frameLayout, frameLayout2, linearLayout, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the integer id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutConfirmSpannableStringDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutConfirmSpannableStringDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When given, the parent only supplies layout parameters here. Attaching happens by
        // addView, which requires a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_confirm_spannable_string_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
