/*
 * Performs one of two actions chosen by kind. Kind 0 steps the lucky-draw light sequence: it loads
 * the drawable at the fragment's selectedIndex into the content background, then advances the
 * index and wraps it to 0 at the end of lightDrawables. Any other kind looks up the rate image
 * inside a SuperWheelAnimalView.
 */
package app.room.award;

import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_room.databinding.DialogLuckyDrawBinding;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelAnimalView;

import app.store.listing.IgnoredLoadCallback;

import app.binding2.ImagePipelineInitializer;
import app.imageload.ImageConfig;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LuckyDrawImageSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public LuckyDrawImageSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LuckyDrawDialogFragment luckyDrawDialogFragment = (LuckyDrawDialogFragment) target;
                ArrayList arrayList = luckyDrawDialogFragment.lightDrawables;
                DialogLuckyDrawBinding dialogLuckyDrawBinding = luckyDrawDialogFragment.binding;
                if (dialogLuckyDrawBinding != null) {
                    BaseImageView contentBackground = dialogLuckyDrawBinding.ivLuckyDrawContentBg;
                    if (contentBackground != null) {
                        // The modulo keeps an out-of-range index inside the list. The list must
                        // not be empty, since its size is the divisor.
                        ImageConfig.Builder request = ImagePipelineInitializer.createViewRequest(((Number) arrayList.get(luckyDrawDialogFragment.selectedIndex % arrayList.size())).intValue(), contentBackground);
                        request.callback = new IgnoredLoadCallback();
                        request.load();
                    }
                }
                // The index advances even when the binding is gone, so the sequence keeps its
                // place. With three drawables and index 2, drawable 2 is shown, the index reaches
                // 3 and is reset to 0.
                int nextIndex = luckyDrawDialogFragment.selectedIndex + 1;
                luckyDrawDialogFragment.selectedIndex = nextIndex;
                if (nextIndex >= arrayList.size()) {
                    luckyDrawDialogFragment.selectedIndex = 0;
                }
                return Unit.INSTANCE;
            default:
                View view = (SuperWheelAnimalView) target;
                return (BaseImageView) view.findViewById(R.id.swal_rate);
        }
    }
}
