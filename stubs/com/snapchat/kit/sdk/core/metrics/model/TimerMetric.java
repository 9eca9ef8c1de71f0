// Stand-in for Snap Kit's timer metric message (com.snapchat.kit.sdk.core.metrics.model), not served here.
// A Wire message.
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
public final class TimerMetric extends Message<TimerMetric, TimerMetric.Builder> {
    public static final ProtoAdapter<TimerMetric> ADAPTER = new ProtoAdapter<TimerMetric>(
            FieldEncoding.LENGTH_DELIMITED, TimerMetric.class) {
        @Override
        public int encodedSize(TimerMetric value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.latency_millis)
                    + Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TimerMetric value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.latency_millis);
            Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TimerMetric decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.name = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.latency_millis = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.timestamp = Timestamp.ADAPTER.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        // Wire's generated redact also redacts the nested timestamp; this stub only drops unknown
        // fields.
        @Override
        public TimerMetric redact(TimerMetric value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    };

    public final String name;
    public final Long latency_millis;
    public final Timestamp timestamp;

    public TimerMetric(String name, Long latency_millis, Timestamp timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.latency_millis = latency_millis;
        this.timestamp = timestamp;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.latency_millis = latency_millis;
        builder.timestamp = timestamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Wire's generated toString leaves out null fields; this one always prints all three, as
     * "null" when unset.
     */
    @Override
    public String toString() {
        return "TimerMetric{name=" + name + ", latency_millis=" + latency_millis + ", timestamp=" + timestamp + '}';
    }

    public static final class Builder extends Message.Builder<TimerMetric, Builder> {
        public String name;
        public Long latency_millis;
        public Timestamp timestamp;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder latency_millis(Long latency_millis) {
            this.latency_millis = latency_millis;
            return this;
        }

        public Builder timestamp(Timestamp timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public TimerMetric build() {
            return new TimerMetric(name, latency_millis, timestamp, buildUnknownFields());
        }
    }
}
