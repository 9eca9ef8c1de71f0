/*
 * Text-change callback for CpBindSelectActivity's search box. It trims the current text and, when
 * nothing but whitespace remains, refreshes the paged loader held by the activity's presenter.
 */
package app.room.ui2;

import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity;

import app.paging.PagedDataLoader;
import text.StringUtils;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class CpSearchTextListener implements Function4<Object, Integer, Integer, Integer, Unit> {
    public final CpBindSelectActivity activity;

    public CpSearchTextListener(CpBindSelectActivity cpBindSelectActivity) {
        this.activity = cpBindSelectActivity;
    }

    @Override
    public final Unit invoke(Object text, Integer start, Integer before, Integer count) {
        CharSequence charSequence = (CharSequence) text;
        String str;
        String trimmed;
        // A null CharSequence, or a null at either conversion step, counts as empty text and so
        // also triggers the refresh.
        if (charSequence == null || (str = charSequence.toString()) == null || (trimmed = StringUtils.trim(str).toString()) == null) {
            trimmed = "";
        }
        // An emptied search box reloads the full list.
        if (trimmed.length() == 0) {
            ((PagedDataLoader) this.activity.presenter.getValue()).refresh();
        }
        return Unit.INSTANCE;
    }
}
