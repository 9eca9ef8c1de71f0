/*
 * Bottom, full-width sheet for gift effect settings, with two switches, a stepped frequency bar,
 * and cancel and OK buttons. Each switch shows the inverse of a global flag: it is checked when
 * LogSink.debugEnabled or the low-price effect setting is false, and it hands changes to its own
 * listener. The bar starts at a level kept in KeyValueStore. The OK listener receives the bar,
 * that starting level and this dialog, so the chosen level is applied there and not in the bar's
 * own listener.
 */
package club.dratenia.mgvoice.m_room.room.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import app.gift2.LogSink;
import app.gift4.GiftEffectConfig;
import app.room.action.FlyEffectCallback;
import app.room.adapter.DialogActionClickListener;
import app.room.dialog2.GiftEffectCheckedListener;
import app.room.dialog2.GiftEffectLevelClickListener;
import app.room.dialog2.VehicleEffectToggleListener;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.widget.StepSeekBar;

import storage.KeyValueStore;

public final class GiftEffectAdjustDialog extends BaseDialogFragment {
    public FlyEffectCallback effectConfig;

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final void initViews(View view) {
        // Every lookup is null-guarded, so a null root view leaves all controls unset without
        // throwing.
        SwitchCompat switchCompat = view != null ? (SwitchCompat) view.findViewById(R.id.sc_vehicle_effect) : null;
        if (switchCompat != null) {
            switchCompat.setChecked(!LogSink.debugEnabled);
        }
        if (switchCompat != null) {
            switchCompat.setOnCheckedChangeListener(new VehicleEffectToggleListener());
        }
        SwitchCompat switchCompat2 = view != null ? (SwitchCompat) view.findViewById(R.id.sc_effect) : null;
        if (switchCompat2 != null) {
            switchCompat2.setChecked(!GiftEffectConfig.INSTANCE.getLowPriceEffectEnabled());
        }
        if (switchCompat2 != null) {
            switchCompat2.setOnCheckedChangeListener(new GiftEffectCheckedListener());
        }
        // The stored level is one-based while the bar's progress is zero-based, so a stored level
        // of 3 puts the thumb at progress 2.
        int i2 = KeyValueStore.getInstance("").getInt(5, "key_room_gift_effect_frequency_level");
        StepSeekBar stepSeekBar2 = view != null ? (StepSeekBar) view.findViewById(R.id.sb_frequency) : null;
        if (stepSeekBar2 != null) {
            stepSeekBar2.setProgress(i2 - 1);
        }
        if (stepSeekBar2 != null) {
            stepSeekBar2.setOnSeekBarChangeListener(new SeekBarChangeAdapter());
        }
        View findViewById = view != null ? view.findViewById(R.id.fl_common_cancel) : null;
        if (findViewById != null) {
            findViewById.setOnClickListener(new DialogActionClickListener(this, 1));
        }
        View findViewById2 = view != null ? view.findViewById(R.id.fl_common_ok) : null;
        if (findViewById2 != null) {
            // The level read above is passed along unchanged with the bar itself, so the listener
            // has both the starting position and the current one.
            findViewById2.setOnClickListener(new GiftEffectLevelClickListener(stepSeekBar2, i2, this));
        }
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getLayoutId() {
        return R.layout.dialog_gift_effect_adjust;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getWidthLayout() {
        // The sheet spans the full width.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
