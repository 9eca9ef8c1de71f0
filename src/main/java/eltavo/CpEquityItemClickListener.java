/*
 * Handles a click on an item of the rights list. It looks up the clicked DescRight in the adapter
 * and opens one of two dialogs on the CP space activity. One is a certification dialog keyed by
 * the current CP's id; the other is an introduction dialog carrying the right's introduce object.
 */
package eltavo;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.m_userhome.cp.bind.CpEquityAdapter;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpCertificationDialog;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpEquityIntroduceDialog;
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;
import club.dratenia.mgvoice.m_userhome.model.CpUser;
import club.dratenia.mgvoice.m_userhome.model.DescRight;
import club.dratenia.mgvoice.m_userhome.model.DescRightIntroduce;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CpEquityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CpEquityAdapter adapter;
    public final CpSpaceActivity activity;

    public CpEquityItemClickListener(CpEquityAdapter cpEquityAdapter, CpSpaceActivity cpSpaceActivity) {
        this.adapter = cpEquityAdapter;
        this.activity = cpSpaceActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DescRight item = (DescRight) adapter.getItem(position);
        // A position with no item does nothing.
        if (item != null) {
            Integer id = item.getId();
            CpSpaceActivity activity = this.activity;
            // Right 2 opens the certification dialog, every other right shows its introduction
            if (id == null || id.intValue() != 2) {
                DescRightIntroduce introduce = item.getIntroduce();
                // A right without an introduction opens nothing.
                if (introduce != null) {
                    CpEquityIntroduceDialog dialog = new CpEquityIntroduceDialog();
                    Bundle bundle = new Bundle();
                    // The introduction travels as a Serializable under the "introduce" key.
                    bundle.putSerializable("introduce", introduce);
                    dialog.setArguments(bundle);
                    dialog.show(activity);
                }
            } else {
                CpUser user = activity.getCurrentCpUser();
                // This branch does nothing if there is no current CP user or its id is null.
                // intValue truncates a non-integer Number id.
                if (user != null) {
                    Number cpId = user.getId();
                    if (cpId != null) {
                        int intValue = cpId.intValue();
                        CpCertificationDialog dialog = new CpCertificationDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("cpId", intValue);
                        dialog.setArguments(bundle);
                        dialog.show(activity);
                        return;
                    }
                }
            }
        }
    }
}
