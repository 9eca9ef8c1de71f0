package app.room.ui2;

import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity;

import app.paging.PagedDataLoader;
import text.StringUtils;
import functions.TextChangedFunction;
import kotlin.Unit;

public final class CpSearchTextListener implements TextChangedFunction {
    public final CpBindSelectActivity activity;

    public CpSearchTextListener(CpBindSelectActivity cpBindSelectActivity) {
        this.activity = cpBindSelectActivity;
    }

    @Override
    public final Unit onTextChanged(Object text, Integer start, Integer before, Integer count) {
        CharSequence charSequence = (CharSequence) text;
        String str;
        String trimmed;
        // A null text, or a null at any step, is treated as an empty string after trimming.
        if (charSequence == null || (str = charSequence.toString()) == null || (trimmed = StringUtils.trim(str).toString()) == null) {
            trimmed = "";
        }
        // An emptied search box reloads the full list.
        if (trimmed.length() == 0) {
            ((PagedDataLoader) this.activity.presenter.getValue()).refresh();
        }
        // Only an emptied box triggers a reload. Non-empty text does nothing here.
        return Unit.INSTANCE;
    }
}
