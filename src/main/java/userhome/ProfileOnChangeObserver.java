/*
 * LiveData observer that keeps MyProfileFragment's firstRechargeEnabled flag matched to the
 * observed Boolean and redraws the profile list when the two differ.
 */
package userhome;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.m_userhome.MyProfileFragment;

public final class ProfileOnChangeObserver implements Observer<Boolean> {
    public final MyProfileFragment fragment;

    public ProfileOnChangeObserver(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        MyProfileFragment fragment = this.fragment;
        // 值变化时才刷新列表
        if (!Boolean.valueOf(fragment.getFirstRechargeEnabled()).equals(value)) {
            // With no adapter yet, the redraw is skipped but the flag below is still updated.
            RecyclerView.Adapter adapter = fragment.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            fragment.setFirstRechargeEnabled(value);
        }
    }
}
