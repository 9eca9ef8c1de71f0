/*
 * Handles an event that carries a position. It scrolls the pager to the gold recharge page, then
 * refreshes that page's view with the position and reloads its data. It does nothing when the page
 * is missing or not yet added.
 */
package recharge;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import eventbus.EventListener;

import club.dratenia.mgvoice.m_userhome.databinding.ActivityRechargeBinding;
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeFragment;
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView;
import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity;

import java.util.ArrayList;

public final class RechargePageCallback extends EventListener {

    public final RechargeActivity activity;

    public RechargePageCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(Object _position) {
        // The event payload must be a Number; any other type throws ClassCastException.
        int index = ((Number) _position).intValue();
        RechargeActivity activity = this.activity;
        ArrayList<Fragment> list = activity.getFragments();

        // count only advances on fragments that are not the gold recharge page
        int count = 0;
        int position = 0;
        Fragment fragment = null;
        // Position ends up as the number of non-gold fragments before the gold one. For the list
        // [A, Gold, B] it is 1, and for [A, B, Gold] it is 2. If there are several gold fragments,
        // the last one wins.
        for (Fragment element : list) {
            if (element instanceof GoldRechargeFragment) {
                position = count;
                fragment = element;
            } else {
                count += 1;
            }
        }

        // Fragment is still null when the list has no gold page, and instanceof is false for null.
        boolean is = fragment instanceof GoldRechargeFragment;
        if (!is) {
            return;
        }

        GoldRechargeFragment goldFragment = (GoldRechargeFragment) fragment;
        // An unattached fragment has no usable view yet, so nothing is scrolled or refreshed.
        boolean added = goldFragment.isAdded();
        if (!added) {
            return;
        }


        ActivityRechargeBinding binding = activity.getBinding();
        if (binding != null) {
            ViewPager2 viewPager2 = binding.viewPager;
            if (viewPager2 != null) {
                // True asks the pager to scroll there smoothly rather than jump.
                viewPager2.setCurrentItem(position, true);
            }
        }

        GoldRechargeView radioGroup = goldFragment.getRechargeView();
        if (radioGroup != null) {
            Integer _position2 = Integer.valueOf(index);
            GoldRechargeView view = radioGroup;
            // The selected index from the event is passed with a null first argument and a flag of
            // 1.
            view.refreshWithSign(null, _position2, 1);
        }

        GoldRechargeView radioGroup2 = goldFragment.getRechargeView();
        if (radioGroup2 != null) {
            // The data reload runs after the refresh, and it is skipped if the view is null.
            radioGroup2.loadData();
        }
    }

}
