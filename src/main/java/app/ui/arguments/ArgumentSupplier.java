/*
 * Zero-argument function whose result depends on bindingType. Type 0 reads the gift decoration
 * fragment's type argument, type 1 builds a sequence from the factory's lazily created producer,
 * and anything else asks the page fragment for a new adapter. The target is cast on each invoke,
 * so a mismatch surfaces only when it runs.
 */
package app.ui.arguments;

import android.os.BaseBundle;

import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageFragment;
import club.dratenia.mgvoice.m_room.gift.widget.panel.decoration.GiftDecorationFragment;

import com.facebook.imagepipeline.producers.Producer;

import imagecore.ProducerChainFactory;

import imagetrace.TraceHelper;

import kotlin.jvm.functions.Function0;

public final class ArgumentSupplier implements Function0 {
    public final int bindingType;
    public final Object target;

    public ArgumentSupplier(Object target, int bindingType) {
        this.bindingType = bindingType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = bindingType;
        Object target = this.target;
        switch (type) {
            case 0:
                BaseBundle bundle = ((GiftDecorationFragment) target).getArguments();
                // -99999 marks a missing "type" argument
                return (bundle != null) ? bundle.getInt("type") : -99999;
            case 1:
                ProducerChainFactory factory = (ProducerChainFactory) target;
                TraceHelper.isTracing();
                // producerLazy creates its producer on first access and then reuses it, so
                // repeated calls build new sequences over the same producer.
                return factory.newSequence((Producer) factory.producerLazy.getValue());
            default:
                // A new adapter is created on each invoke.
                return ((BaseSwipeRefreshPageFragment) target).createAdapter();
        }
    }
}
