// Stand-in for Snap Kit's counter metric message (com.snapchat.kit.sdk.core.metrics.model), not served here.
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
public final class CounterMetric extends Message<CounterMetric, CounterMetric.Builder> {
    public static final ProtoAdapter<CounterMetric> ADAPTER = new ProtoAdapter<CounterMetric>(
            FieldEncoding.LENGTH_DELIMITED, CounterMetric.class) {
        @Override
        public int encodedSize(CounterMetric value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.count)
                    + Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CounterMetric value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count);
            Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CounterMetric decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.name = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.count = ProtoAdapter.INT64.decode(reader); break;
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
        public CounterMetric redact(CounterMetric value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    };

    public final String name;
    public final Long count;
    public final Timestamp timestamp;

    public CounterMetric(String name, Long count, Timestamp timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.count = count;
        this.timestamp = timestamp;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.count = count;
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
        return "CounterMetric{name=" + name + ", count=" + count + ", timestamp=" + timestamp + '}';
    }

    public static final class Builder extends Message.Builder<CounterMetric, Builder> {
        public String name;
        public Long count;
        public Timestamp timestamp;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder count(Long count) {
            this.count = count;
            return this;
        }

        public Builder timestamp(Timestamp timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public CounterMetric build() {
            return new CounterMetric(name, count, timestamp, buildUnknownFields());
        }
    }
}
