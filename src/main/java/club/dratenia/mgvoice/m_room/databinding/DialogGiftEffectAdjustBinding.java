/*
 * Binds the gift effect adjust dialog layout, whose root is a LinearLayoutCompat, to typed
 * references. These cover two switches, a StepSeekBar, label and title texts, and the cancel and
 * OK controls. inflate loads the layout and calls bind, which looks up thirteen children in
 * sequence and builds the holder only when every one is found. The first null lookup ends the
 * search with a NullPointerException naming that id. The root type is checked only by the cast at
 * the very end.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.widget.StepSeekBar;

import androidx.viewbinding.ViewBindings;

public final class DialogGiftEffectAdjustBinding implements ViewBinding {
    public final FrameLayout flCommonCancel;
    public final FrameLayout flCommonOk;
    public final LinearLayout llBtn;
    /**
     * Root of the layout; bind casts it only after every child lookup has succeeded.
     */
    private final LinearLayoutCompat rootView;
    /**
     * Typed as the module's StepSeekBar, so the cast in bind throws ClassCastException if
     * sb_frequency is declared as another view class in the layout.
     */
    public final StepSeekBar sbFrequency;

    public final SwitchCompat scEffect;

    /**
     * Looked up right after scEffect; each switch has its own id, so a missing one is reported on
     * its own.
     */
    public final SwitchCompat scVehicleEffect;
    public final TextView tvCommonCancel;
    public final TextView tvCommonOk;
    public final TextView tvDesc;

    public final TextView tvLabelEffect;

    public final TextView tvLabelFrequency;

    public final TextView tvLabelVehicleEffect;
    public final TextView tvTitle;

    private DialogGiftEffectAdjustBinding(LinearLayoutCompat linearLayoutCompat, FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout, StepSeekBar stepSeekBar, SwitchCompat switchCompat, SwitchCompat switchCompat2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = linearLayoutCompat;
        this.flCommonCancel = frameLayout;
        this.flCommonOk = frameLayout2;
        this.llBtn = linearLayout;
        this.sbFrequency = stepSeekBar;
        this.scEffect = switchCompat;
        this.scVehicleEffect = switchCompat2;
        this.tvCommonCancel = textView;
        this.tvCommonOk = textView2;
        this.tvDesc = textView3;
        this.tvLabelEffect = textView4;
        this.tvLabelFrequency = textView5;
        this.tvLabelVehicleEffect = textView6;
        this.tvTitle = textView7;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * No parent and no attach, so the returned root has no container layout params.
     */
    public static DialogGiftEffectAdjustBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null since addView is called on it; with z false, it only
     * supplies layout params while inflating.
     */
    public static DialogGiftEffectAdjustBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_gift_effect_adjust, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogGiftEffectAdjustBinding bind(View view) {
        // id records the lookup in progress so the exception names the first missing child in this
        // order.
        int id = R.id.fl_common_cancel;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_common_cancel);
        if (frameLayout != null) {
            id = R.id.fl_common_ok;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_common_ok);
            if (frameLayout2 != null) {
                id = R.id.ll_btn;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_btn);
                if (linearLayout != null) {
                    id = R.id.sb_frequency;
                    StepSeekBar stepSeekBar = (StepSeekBar) ViewBindings.findChildViewById(view, R.id.sb_frequency);
                    if (stepSeekBar != null) {
                        id = R.id.sc_effect;
                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sc_effect);
                        if (switchCompat != null) {
                            id = R.id.sc_vehicle_effect;
                            SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sc_vehicle_effect);
                            if (switchCompat2 != null) {
                                id = R.id.tv_common_cancel;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_common_cancel);
                                if (textView != null) {
                                    id = R.id.tv_common_ok;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_common_ok);
                                    if (textView2 != null) {
                                        id = R.id.tv_desc;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                                        if (textView3 != null) {
                                            id = R.id.tv_labelEffect;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_labelEffect);
                                            if (textView4 != null) {
                                                id = R.id.tv_labelFrequency;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_labelFrequency);
                                                if (textView5 != null) {
                                                    id = R.id.tv_labelVehicleEffect;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_labelVehicleEffect);
                                                    if (textView6 != null) {
                                                        id = R.id.tv_title;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                        if (textView7 != null) {
                                                            // The root cast comes last, so a missing child is
                                                            // reported before a root of the wrong type could
                                                            // raise ClassCastException; the arguments follow the
                                                            // lookup order, which matches the constructor's
                                                            // parameter order.
                                                            return new DialogGiftEffectAdjustBinding((LinearLayoutCompat) view, frameLayout, frameLayout2, linearLayout, stepSeekBar, switchCompat, switchCompat2, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returns null; for example, if fl_common_cancel and fl_common_ok
        // are found but ll_btn is not, id holds ll_btn and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
