// Stand-in for Snap Kit's story snap view message (com.snap.kit.sdk.model), not served here.
// A Wire message; the app's code sets none of its fields yet.
package com.snap.kit.sdk.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * A Wire message with no declared fields: each tag read is kept as an unknown field and written
 * back unchanged on encode.
 */
public final class SnapKitStorySnapView extends Message<SnapKitStorySnapView, SnapKitStorySnapView.Builder> {
    public static final ProtoAdapter<SnapKitStorySnapView> ADAPTER = new ProtoAdapter<SnapKitStorySnapView>(
            FieldEncoding.LENGTH_DELIMITED, SnapKitStorySnapView.class) {
        @Override
        public int encodedSize(SnapKitStorySnapView value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SnapKitStorySnapView value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SnapKitStorySnapView decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public SnapKitStorySnapView redact(SnapKitStorySnapView value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    };

    public SnapKitStorySnapView(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Declares no equals or hashCode, unlike Wire's generated classes.
     */
    @Override
    public String toString() {
        return "SnapKitStorySnapView{}";
    }

    public static final class Builder extends Message.Builder<SnapKitStorySnapView, Builder> {
        @Override
        public SnapKitStorySnapView build() {
            return new SnapKitStorySnapView(buildUnknownFields());
        }
    }
}
