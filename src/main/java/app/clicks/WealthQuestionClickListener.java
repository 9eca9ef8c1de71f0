/*
 * Opens a wealth question dialog when a wealth item is clicked, passing the item's custom level
 * description in the dialog's arguments under wealthLevelCustomDesc. Nothing opens if the
 * adapter's fragment has no activity, or if the item has no description.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.WealthLevelCustomDesc;
import club.dratenia.mgvoice.m_userhome.wealth.WealthAdapter;
import club.dratenia.mgvoice.m_userhome.wealth.WealthItem;
import club.dratenia.mgvoice.m_userhome.wealth.WealthQuestionDialog;

public final class WealthQuestionClickListener implements View.OnClickListener {
    public final WealthAdapter adapter;
    public final WealthItem.WealthCustom holder;

    public WealthQuestionClickListener(WealthAdapter adapter, WealthItem.WealthCustom holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // getActivity returns null while the fragment is not attached to an activity, and the
        // dialog needs an activity to show in.
        FragmentActivity activity = this.adapter.getFragment().getActivity();
        if (activity != null) {
            WealthLevelCustomDesc levelDesc = this.holder.getLevelCustomDesc();
            if (levelDesc != null) {
                WealthQuestionDialog wealthQuestionDialog = new WealthQuestionDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("wealthLevelCustomDesc", levelDesc);
                wealthQuestionDialog.setArguments(bundle);
                wealthQuestionDialog.show(activity);
            }
        }
    }
}
