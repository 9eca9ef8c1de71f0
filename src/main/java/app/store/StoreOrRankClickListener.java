/*
 * One listener serving two screens, chosen by id. With 0 the target is a StoreAllCategoryActivity,
 * and the listener opens the my-goods store page from it. With any other id the target is a
 * RankAllFragment, and the listener triggers its host activity's back action.
 */
package app.store;

import android.view.View;

import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment;
import club.dratenia.mgvoice.store.main.StoreAllCategoryActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class StoreOrRankClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public StoreOrRankClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // The target's type must match the id, or the cast throws ClassCastException.
        switch (id) {
            case 0:
                StoreAllCategoryActivity activity = (StoreAllCategoryActivity) target;
                ARouter.getInstance().build("/store/store_my_goods").navigation(activity);
                break;
            default:
                RankAllFragment rankAllFragmentself = (RankAllFragment) target;
                android.app.Activity hostActivity = rankAllFragmentself.getActivity();
                // A fragment not attached to an activity returns null here, and the click then
                // does nothing.
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                }
                break;
        }
    }
}
