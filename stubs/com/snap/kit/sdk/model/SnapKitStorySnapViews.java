// Stand-in for Snap Kit's story snap views batch message (com.snap.kit.sdk.model), not served here.
// A Wire message.
package com.snap.kit.sdk.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import device.DeviceEnvironmentInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Unlike Wire-generated messages, this stub doesn't override equals or hashCode, so two messages
 * with the same fields still compare unequal and hash apart.
 */
public final class SnapKitStorySnapViews extends Message<SnapKitStorySnapViews, SnapKitStorySnapViews.Builder> {
    public static final ProtoAdapter<SnapKitStorySnapViews> ADAPTER = new ProtoAdapter<SnapKitStorySnapViews>(
            FieldEncoding.LENGTH_DELIMITED, SnapKitStorySnapViews.class) {
        @Override
        public int encodedSize(SnapKitStorySnapViews value) {
            return SnapKitStorySnapView.ADAPTER.asRepeated().encodedSizeWithTag(1, value.views)
                    + DeviceEnvironmentInfo.ADAPTER.encodedSizeWithTag(2, value.device_environment_info)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SnapKitStorySnapViews value) throws IOException {
            SnapKitStorySnapView.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.views);
            DeviceEnvironmentInfo.ADAPTER.encodeWithTag(writer, 2, value.device_environment_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SnapKitStorySnapViews decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.views.add(SnapKitStorySnapView.ADAPTER.decode(reader)); break;
                    case 2: builder.device_environment_info = DeviceEnvironmentInfo.ADAPTER.decode(reader); break;
                    case 3: builder.client_id = ProtoAdapter.STRING.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        // Wire's generated redact also redacts nested messages, here each view and
        // device_environment_info; this stub only drops unknown fields and keeps the nested
        // messages as they are.
        @Override
        public SnapKitStorySnapViews redact(SnapKitStorySnapViews value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    };

    public final List<SnapKitStorySnapView> views;
    public final DeviceEnvironmentInfo device_environment_info;
    public final String client_id;

    public SnapKitStorySnapViews(List<SnapKitStorySnapView> views, DeviceEnvironmentInfo device_environment_info, String client_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.views = Internal.immutableCopyOf("views", views);
        this.device_environment_info = device_environment_info;
        this.client_id = client_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.views = Internal.copyOf(views);
        builder.device_environment_info = device_environment_info;
        builder.client_id = client_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Wire's generated toString leaves out null fields; this one always prints all three, writing
     * "null" for any that is unset.
     */
    @Override
    public String toString() {
        return "SnapKitStorySnapViews{views=" + views + ", device_environment_info=" + device_environment_info + ", client_id=" + client_id + '}';
    }

    public static final class Builder extends Message.Builder<SnapKitStorySnapViews, Builder> {
        public List<SnapKitStorySnapView> views = Internal.newMutableList();
        public DeviceEnvironmentInfo device_environment_info;
        public String client_id;

        public Builder views(List<SnapKitStorySnapView> views) {
            Internal.checkElementsNotNull(views);
            this.views = views;
            return this;
        }

        public Builder device_environment_info(DeviceEnvironmentInfo device_environment_info) {
            this.device_environment_info = device_environment_info;
            return this;
        }

        public Builder client_id(String client_id) {
            this.client_id = client_id;
            return this;
        }

        @Override
        public SnapKitStorySnapViews build() {
            return new SnapKitStorySnapViews(views, device_environment_info, client_id, buildUnknownFields());
        }
    }
}
