// Stand-in for Snap Kit's timestamp message (com.snapchat.kit.sdk.core.metrics.model), not served here.
// A Wire message of seconds and nanos.
package com.snapchat.kit.sdk.core.metrics.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Unlike Wire-generated messages, this stub doesn't override equals or hashCode, so two timestamps
 * with the same seconds and nanos still compare unequal and hash apart.
 */
public final class Timestamp extends Message<Timestamp, Timestamp.Builder> {
    public static final ProtoAdapter<Timestamp> ADAPTER = new ProtoAdapter<Timestamp>(
            FieldEncoding.LENGTH_DELIMITED, Timestamp.class) {
        @Override
        public int encodedSize(Timestamp value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.seconds)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.nanos)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Timestamp value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seconds);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.nanos);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Timestamp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.seconds = ProtoAdapter.INT64.decode(reader); break;
                    case 2: builder.nanos = ProtoAdapter.INT32.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Timestamp redact(Timestamp value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    };

    public final Long seconds;
    public final Integer nanos;

    public Timestamp(Long seconds, Integer nanos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.seconds = seconds;
        builder.nanos = nanos;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Wire's generated toString leaves out null fields; this one always prints both, writing
     * "null" for an unset seconds or nanos.
     */
    @Override
    public String toString() {
        return "Timestamp{seconds=" + seconds + ", nanos=" + nanos + '}';
    }

    public static final class Builder extends Message.Builder<Timestamp, Builder> {
        public Long seconds;
        public Integer nanos;

        public Builder seconds(Long seconds) {
            this.seconds = seconds;
            return this;
        }

        public Builder nanos(Integer nanos) {
            this.nanos = nanos;
            return this;
        }

        @Override
        public Timestamp build() {
            return new Timestamp(seconds, nanos, buildUnknownFields());
        }
    }
}
