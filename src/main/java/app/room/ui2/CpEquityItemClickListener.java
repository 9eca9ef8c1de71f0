/*
 * Item click handler for the equity list. It looks up the clicked DescRight in the adapter and,
 * when that item carries an introduce object, opens a CpEquityIntroduceDialog over the bind
 * activity with that object in its arguments.
 */
package app.room.ui2;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpEquityAdapter;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpEquityIntroduceDialog;
import club.dratenia.mgvoice.m_userhome.model.DescRight;
import club.dratenia.mgvoice.m_userhome.model.DescRightIntroduce;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CpEquityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CpEquityAdapter adapter;
    public final CpBindActivity activity;

    public CpEquityItemClickListener(CpEquityAdapter cpEquityAdapter, CpBindActivity cpBindActivity) {
        this.adapter = cpEquityAdapter;
        this.activity = cpBindActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The lookup uses the adapter captured at construction, not the one handed to the
        // callback. A null item or a null introduce ends the click without opening a dialog.
        DescRight item = (DescRight) this.adapter.getItem(position);
        if (item != null) {
            DescRightIntroduce introduce = item.getIntroduce();
            if (introduce != null) {
                CpEquityIntroduceDialog cpEquityIntroduceDialog = new CpEquityIntroduceDialog();
                Bundle bundle = new Bundle();
                // The introduce object is stored as a Serializable under the "introduce" key, and
                // the dialog has to read it back under that same key.
                bundle.putSerializable("introduce", introduce);
                cpEquityIntroduceDialog.setArguments(bundle);
                cpEquityIntroduceDialog.show(this.activity);
            }
        }
    }
}
