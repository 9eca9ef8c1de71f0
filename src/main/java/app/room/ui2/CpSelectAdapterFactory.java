/*
 * Supplier that builds the select list adapter from the cp_bind_select_item layout and an empty
 * list. It wires child-view clicks to a SelectItemClickListener that holds both the adapter and
 * the activity.
 */
package app.room.ui2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpSelectAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class CpSelectAdapterFactory implements Function0 {
    public final CpBindSelectActivity activity;

    public CpSelectAdapterFactory(CpBindSelectActivity cpBindSelectActivity) {
        this.activity = cpBindSelectActivity;
    }

    @Override
    public final Object invoke() {
        CpSelectAdapter cpSelectAdapter = new CpSelectAdapter(R.layout.cp_bind_select_item, new ArrayList<>());
        cpSelectAdapter.setOnItemChildClickListener(new SelectItemClickListener(cpSelectAdapter, this.activity));
        return cpSelectAdapter;
    }
}
