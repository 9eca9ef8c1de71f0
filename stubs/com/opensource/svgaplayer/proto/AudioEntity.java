// Stand-in for the SVGA player's audio message (com.opensource.svgaplayer.proto), not served here.
// A Wire message with the frames between which an audio clip plays.
package com.opensource.svgaplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * A Wire message holding two optional int32 frame numbers under tags 1 and 2; other tags are kept
 * as unknown fields and written back on encode.
 */
public final class AudioEntity extends Message<AudioEntity, AudioEntity.Builder> {
    public static final ProtoAdapter<AudioEntity> ADAPTER = new ProtoAdapter<AudioEntity>(
            FieldEncoding.LENGTH_DELIMITED, AudioEntity.class) {
        @Override
        public int encodedSize(AudioEntity value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.startFrame)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.endFrame)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AudioEntity value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.startFrame);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.endFrame);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AudioEntity decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    builder.startFrame = ProtoAdapter.INT32.decode(reader);
                } else if (tag == 2) {
                    builder.endFrame = ProtoAdapter.INT32.decode(reader);
                } else {
                    reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public AudioEntity redact(AudioEntity value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    };

    public final Integer startFrame;
    public final Integer endFrame;

    public AudioEntity(Integer startFrame, Integer endFrame, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.startFrame = startFrame;
        builder.endFrame = endFrame;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Unset fields print as null, whereas Wire's generated toString leaves them out; no equals
        // or hashCode is declared here, unlike generated classes.
        return "AudioEntity{startFrame=" + startFrame + ", endFrame=" + endFrame + '}';
    }

    public static final class Builder extends Message.Builder<AudioEntity, Builder> {
        public Integer startFrame;
        public Integer endFrame;

        @Override
        public AudioEntity build() {
            return new AudioEntity(startFrame, endFrame, buildUnknownFields());
        }
    }
}
