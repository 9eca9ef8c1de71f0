/*
 * Kotlin no-argument function object that yields a value chosen by the binding type fixed at
 * construction. The target is cast inside invoke, so a wrong target is only detected when the
 * function is called. Each call builds its result anew; nothing is cached between calls.
 */
package app.ui.recall;

import android.os.BaseBundle;

import app.common.FragmentListPagerAdapter;

import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallPostDialog;
import club.dratenia.mgvoice.m_room.room.topic.TopicPagerFragment;

import com.facebook.imagepipeline.producers.SwallowResultProducer;

import imagecore.ProducerChainFactory;

import imagetrace.TraceHelper;

import kotlin.jvm.functions.Function0;

/**
 * bindingType 0 reads host_id, 1 wraps the base producer in SwallowResultProducer, and anything else builds a pager
 * adapter over the topic fragments. target must match.
 */
public final class HostIdSupplier implements Function0 {
    public final int bindingType;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.bindingType) {
            case 0:
                BaseBundle arguments = ((FamilyRecallPostDialog) this.target).getArguments();
                // The result is never null: a missing bundle or a missing host_id key both give
                // the empty string.
                String string = "";
                if (arguments != null) {
                    String value = arguments.getString("host_id");
                    if (value != null) {
                        string = value;
                    }
                }
                return string;
            case 1:
                ProducerChainFactory factory = (ProducerChainFactory) this.target;
                TraceHelper.isTracing();
                // Each call wraps the factory's base producer in a new SwallowResultProducer.
                return new SwallowResultProducer(factory.getBaseProducer());
            default:
                // The adapter gets the fragment's topicFragments field as it is at call time. A
                // new adapter is made each time.
                return new FragmentListPagerAdapter((TopicPagerFragment) this.target, ((TopicPagerFragment) this.target).topicFragments);
        }
    }

    public HostIdSupplier(Object target, int bindingType) {
        this.bindingType = bindingType;
        this.target = target;
    }
}
