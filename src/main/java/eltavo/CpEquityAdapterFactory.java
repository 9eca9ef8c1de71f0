/*
 * Builds the rights list adapter for the CP space screen. It starts with an empty list and sends
 * item clicks to CpEquityItemClickListener.
 */
package eltavo;

import club.dratenia.mgvoice.m_userhome.cp.bind.CpEquityAdapter;
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class CpEquityAdapterFactory implements Function0 {
    public final CpSpaceActivity activity;

    public CpEquityAdapterFactory(CpSpaceActivity cpSpaceActivity) {
        this.activity = cpSpaceActivity;
    }

    @Override
    public final Object invoke() {
        CpEquityAdapter adapter = new CpEquityAdapter(new ArrayList<>());
        // The listener gets this adapter so it can look up the clicked item by position.
        adapter.setOnItemClickListener(new CpEquityItemClickListener(adapter, activity));
        return adapter;
    }
}
