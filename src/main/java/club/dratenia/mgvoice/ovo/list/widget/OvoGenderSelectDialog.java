/*
 * Shows a centered, full-screen dialog in which the user picks male or female and then confirms.
 * initViews wires the male, female and confirm views to onClick, keeps the two gender views,
 * applies the initial choice from the arguments and blocks the back key. Taps on a gender view go
 * through selectGender, which keeps the selected state of both views and the gender code in step.
 * The confirm tap opens a ConfirmDialog whose listener is built from this fragment.
 */
package club.dratenia.mgvoice.ovo.list.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import app.common.resource.ResourceHelper;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.Collections;

import app.ovo.gender.GenderSelectConfirmListener;

public final class OvoGenderSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    public View femaleView;

    /**
     * Gender code "M" or "F"; it starts as "M" and selectGender rewrites it on every call.
     */
    public String gender;
    public final Object initialMale$delegate;
    public View maleView;

    public OvoGenderSelectDialog() {
        this.gender = "M";
        // Resolved once, on first read: true, meaning male, when there are no arguments or no
        // "data" flag, so only an explicit false starts on female.
        this.initialMale$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> getArguments() == null || getArguments().getBoolean("data", true));
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_ovo_gender_selected;
    }

    @Override
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final void initViews(View view) {
        if (view != null) {
            View findViewById = view.findViewById(R.id.iv_ovo_gender_male);
            if (findViewById != null) {
                findViewById.setOnClickListener(this);
            }
        }
        if (view != null) {
            View findViewById2 = view.findViewById(R.id.iv_ovo_gender_female);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(this);
            }
        }
        if (view != null) {
            View findViewById3 = view.findViewById(R.id.tv_confirm);
            if (findViewById3 != null) {
                findViewById3.setOnClickListener(this);
            }
        }
        View view2 = null;
        // These fields must be set before selectGender runs below, or the initial choice would
        // only change the gender code and leave both views unselected.
        this.maleView = view == null ? null : view.findViewById(R.id.iv_ovo_gender_male);
        if (view != null) {
            view2 = view.findViewById(R.id.iv_ovo_gender_female);
        }
        this.femaleView = view2;
        selectGender((Boolean) ((Lazy) this.initialMale$delegate).getValue());
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The key listener swallows back-key presses, so back does not close this dialog.
            dialog.setOnKeyListener(new BackKeyListener());
        }
    }

    @Override
    public final void onClick(View view) {
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        // A null view, or any id other than the three wired views, falls through without effect.
        if (valueOf == null || valueOf.intValue() != R.id.iv_ovo_gender_male) {
            if (valueOf == null || valueOf.intValue() != R.id.iv_ovo_gender_female) {
                if (valueOf != null && valueOf.intValue() == R.id.tv_confirm) {
                    String string2 = ResourceHelper.getString2(R.string.ovo_gender_confirm_title);
                    String string22 = ResourceHelper.getString2(R.string.ovo_gender_confirm_modify_hint);
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", string2);
                    bundle.putString("message", string22);
                    confirmDialog.setArguments(bundle);
                    confirmDialog.cancelText = (ResourceHelper.getString2(R.string.ovo_gender_confirm_cancel));
                    confirmDialog.okText = ResourceHelper.getString2(R.string.common_ok);
                    confirmDialog.listener = new GenderSelectConfirmListener(this);
                    confirmDialog.show(getActivity());
                    return;
                }
                return;
            } else if (view.isSelected()) {
                return;
            } else {
                selectGender(false);
                return;
            }
        }
        if (view.isSelected()) {
            return;
        }
        selectGender(true);
    }

    @Override
    public final void show(FragmentActivity fragmentManager) {
        super.show(fragmentManager);
        // The show event is logged with no parameters after super.show, once per call.
        SalamStatManager.getInstance().statEvent("torririx_sexWindowShow", Collections.emptyMap());
    }

    /**
     * Null views are skipped, so a call before initViews still updates the gender code.
     */
    public final void selectGender(boolean z) {
        if (z) {
            View view = this.maleView;
            if (view != null) {
                view.setSelected(true);
            }
            View view2 = this.femaleView;
            if (view2 != null) {
                view2.setSelected(false);
            }
            this.gender = "M";
            return;
        }
        View view3 = this.maleView;
        if (view3 != null) {
            view3.setSelected(false);
        }
        View view4 = this.femaleView;
        if (view4 != null) {
            view4.setSelected(true);
        }
        this.gender = "F";
    }
}
