/*
 * Runs the fetch of a medal gift's description for the gift panel. It finds the FragmentActivity
 * hosting the panel's view and launches fetchMedalGiftDesc in that activity's lifecycle scope, so
 * the coroutine is cancelled when the activity is destroyed.
 */
package app.gift.panel3;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2;

import app.common.fragment.FragmentUtils;

public final class GiftPanelShowTask implements Runnable {
    public final IMGiftPanelV2 panel;
    public final GiftResBean giftRes;

    public GiftPanelShowTask(IMGiftPanelV2 iMGiftPanelV2, GiftResBean giftResBean) {
        this.panel = iMGiftPanelV2;
        this.giftRes = giftResBean;
    }

    @Override
    public final void run() {
        IMGiftPanelV2 iMGiftPanelV2 = this.panel;
        FragmentActivity findFragmentManager = FragmentUtils.findActivity(iMGiftPanelV2);
        // A panel whose context wraps no FragmentActivity gets no fetch, and the task does
        // nothing.
        if (findFragmentManager != null) {
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(findFragmentManager), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> MedalGiftDescFetchKt.fetchMedalGiftDesc(iMGiftPanelV2, this.giftRes, continuation));
        }
    }
}
