/*
 * Click listener that calls the activity's scrollGiftList, passing whether the activity's locale
 * reads right to left. The locale is checked again on every click.
 */
package app.room.ui2;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity;

import app.chat.view.UiUtilsKt;

public final class CpBindClickListener implements View.OnClickListener {
    public final CpBindActivity activity;

    public CpBindClickListener(CpBindActivity cpBindActivity) {
        this.activity = cpBindActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.scrollGiftList(UiUtilsKt.isRtlLocale(this.activity));
    }
}
