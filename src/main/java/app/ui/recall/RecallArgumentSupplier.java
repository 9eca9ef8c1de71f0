/*
 * Zero-argument function whose result depends on the binding type given at construction. The
 * target is cast inside invoke, so the pairing of type and target is checked only when the
 * function runs. Both branches build a fresh value on every call.
 */
package app.ui.recall;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallPostDialog;

import com.facebook.imagepipeline.producers.ThreadHandoffProducer;
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue;
import com.facebook.imagepipeline.producers.Producer;

import imagecore.ProducerBuilder;
import imagecore.ProducerChainFactory;

import imagetrace.TraceHelper;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * bindingType 0 returns the room_id argument. Any other value wraps the factory's producer and
 * handoff queue in a ThreadHandoffProducer. target must match.
 */
public final class RecallArgumentSupplier implements Function0 {
    public final int bindingType;
    public final Object target;

    public RecallArgumentSupplier(Object target, int bindingType) {
        this.bindingType = bindingType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = bindingType;
        Object target = this.target;
        switch (type) {
            case 0:
                // Defaults to the empty string, so a missing bundle or missing room_id gives ""
                // and never null.
                String roomId = "";
                BaseBundle arguments = ((FamilyRecallPostDialog) target).getArguments();
                if (arguments != null) {
                    String value = arguments.getString("room_id");
                    if (value != null) { roomId = value; }
                }
                return roomId;
            default:
                ProducerChainFactory factory = (ProducerChainFactory) target;
                // The handoff queue and builder are read before the lazy producer is touched.
                ThreadHandoffProducerQueue handoffQueue = factory.handoffQueue;
                ProducerBuilder producerBuilder = factory.producerBuilder;
                TraceHelper.isTracing();
                // The lazy producer is created on its first access and reused afterwards.
                Producer producer = (Producer) factory.producerLazy.getValue();
                // A null producer builder throws NullPointerException here, before the
                // ThreadHandoffProducer is created.
                Objects.requireNonNull(producerBuilder);
                return new ThreadHandoffProducer(producer, handoffQueue);
        }
    }

}
