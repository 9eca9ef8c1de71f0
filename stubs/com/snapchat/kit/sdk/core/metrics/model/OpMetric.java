// Stand-in for Snap Kit's operational metric message (com.snapchat.kit.sdk.core.metrics.model), not served here.
// A Wire message holding a counter or a timer.
package com.snapchat.kit.sdk.core.metrics.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Unlike Wire-generated messages, this stub doesn't override equals or hashCode, so two metrics
 * with the same fields still compare unequal.
 */
public final class OpMetric extends Message<OpMetric, OpMetric.Builder> {
    public static final ProtoAdapter<OpMetric> ADAPTER = new ProtoAdapter<OpMetric>(
            FieldEncoding.LENGTH_DELIMITED, OpMetric.class) {
        @Override
        public int encodedSize(OpMetric value) {
            return CounterMetric.ADAPTER.encodedSizeWithTag(1, value.counter_metric)
                    + TimerMetric.ADAPTER.encodedSizeWithTag(2, value.timer_metric)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OpMetric value) throws IOException {
            CounterMetric.ADAPTER.encodeWithTag(writer, 1, value.counter_metric);
            TimerMetric.ADAPTER.encodeWithTag(writer, 2, value.timer_metric);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OpMetric decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.counter_metric = CounterMetric.ADAPTER.decode(reader); break;
                    case 2: builder.timer_metric = TimerMetric.ADAPTER.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        // Wire's generated redact also redacts the nested counter and timer messages; this stub
        // only drops unknown fields.
        @Override
        public OpMetric redact(OpMetric value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    };

    public final CounterMetric counter_metric;
    public final TimerMetric timer_metric;

    public OpMetric(CounterMetric counter_metric, TimerMetric timer_metric, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.counter_metric = counter_metric;
        this.timer_metric = timer_metric;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.counter_metric = counter_metric;
        builder.timer_metric = timer_metric;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Wire's generated toString leaves out null fields; this one prints both, as "null" when
     * unset.
     */
    @Override
    public String toString() {
        return "OpMetric{counter_metric=" + counter_metric + ", timer_metric=" + timer_metric + '}';
    }

    public static final class Builder extends Message.Builder<OpMetric, Builder> {
        public CounterMetric counter_metric;
        public TimerMetric timer_metric;

        public Builder counter_metric(CounterMetric counter_metric) {
            this.counter_metric = counter_metric;
            return this;
        }

        public Builder timer_metric(TimerMetric timer_metric) {
            this.timer_metric = timer_metric;
            return this;
        }

        @Override
        public OpMetric build() {
            return new OpMetric(counter_metric, timer_metric, buildUnknownFields());
        }
    }
}
