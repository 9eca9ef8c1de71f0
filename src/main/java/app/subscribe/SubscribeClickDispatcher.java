/*
 * Click listener shared by two screens, chosen by kind. With kind 0 it handles the subscribe
 * button on a BaseSubscribeActivityView. With any other kind it takes a
 * CreateFamilySuccessFragment's activity back, as if Back had been pressed.
 */
package app.subscribe;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.core.widget.subscribe.BaseSubscribeActivityView;
import club.dratenia.mgvoice.family.create.CreateFamilySuccessFragment;

public final class SubscribeClickDispatcher implements View.OnClickListener {
    /**
     * With 0, target must be a BaseSubscribeActivityView, otherwise a CreateFamilySuccessFragment,
     * or the cast throws.
     */
    public final int kind;
    public final Object target;

    public SubscribeClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The subscribe button's click: unless blocked, clickSubscribe gets the bound bean
                // and the state it asks for (the opposite of hasSubscribed()).
                BaseSubscribeActivityView subscribeView = (BaseSubscribeActivityView) this.target;
                FullPartyBean item = subscribeView.getCurFullPartyBean();
                // Does nothing when the view is blocked, has no bean, or has no callback set.
                if (!subscribeView.isBlocked() && item != null && subscribeView.getClickSubscribe() != null) {
                    subscribeView.getClickSubscribe().invoke(item, !item.hasSubscribed());
                }
                return;
            }
            default: {
                // getActivity is null once the fragment is detached; the click is then ignored.
                FragmentActivity curActivity = ((CreateFamilySuccessFragment) this.target).getActivity();
                if (curActivity != null) {
                    curActivity.onBackPressed();
                }
                return;
            }
        }
    }
}
