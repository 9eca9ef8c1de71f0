/*
 * Creates the CP switch list adapter with the cp_switch_item layout and an empty list, and sends
 * item clicks to the activity's selectCp.
 */
package eltavo;

import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;
import club.dratenia.mgvoice.m_userhome.cp.space.CpSwitchAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class CpSwitchAdapterFactory implements Function0 {
    public final CpSpaceActivity activity;

    public CpSwitchAdapterFactory(CpSpaceActivity cpSpaceActivity) {
        this.activity = cpSpaceActivity;
    }

    @Override
    public final Object invoke() {
        CpSwitchAdapter adapter = new CpSwitchAdapter(club.dratenia.mgvoice.R.layout.cp_switch_item, new ArrayList<>());
        // -1 matches no list index; lockSwitch also starts false.
        adapter.setSelectedPosition(-1);
        adapter.setLockSwitch(false);
        adapter.setOnItemClickListener(new CpSwitchItemClickListener(activity));
        return adapter;
    }
}
