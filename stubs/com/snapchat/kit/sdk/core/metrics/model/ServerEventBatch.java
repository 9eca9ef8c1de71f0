// Stand-in for Snap Kit's business event batch message (com.snapchat.kit.sdk.core.metrics.model), not served here.
// A Wire message; the app's code sets none of its fields yet.
package com.snapchat.kit.sdk.core.metrics.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ServerEventBatch extends Message<ServerEventBatch, ServerEventBatch.Builder> {
    public static final ProtoAdapter<ServerEventBatch> ADAPTER = new ProtoAdapter<ServerEventBatch>(
            FieldEncoding.LENGTH_DELIMITED, ServerEventBatch.class) {
        @Override
        public int encodedSize(ServerEventBatch value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ServerEventBatch value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        // Unlike the Wire-generated class, which decodes its declared fields, this stub declares
        // none, so every tag lands in unknown fields and encode writes those bytes back unchanged.
        @Override
        public ServerEventBatch decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public ServerEventBatch redact(ServerEventBatch value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    };

    public ServerEventBatch(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return "ServerEventBatch{}";
    }

    public static final class Builder extends Message.Builder<ServerEventBatch, Builder> {
        @Override
        public ServerEventBatch build() {
            return new ServerEventBatch(buildUnknownFields());
        }
    }
}
