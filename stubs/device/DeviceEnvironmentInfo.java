// Stand-in for Snap Kit's device environment message, in the package the app's code names, not served here.
// A Wire message.
package device;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Unlike Wire's generated messages, this one overrides neither equals nor hashCode, so two
 * messages with the same fields are unequal unless they are one object.
 */
public final class DeviceEnvironmentInfo extends Message<DeviceEnvironmentInfo, DeviceEnvironmentInfo.Builder> {
    public static final ProtoAdapter<DeviceEnvironmentInfo> ADAPTER = new ProtoAdapter<DeviceEnvironmentInfo>(
            FieldEncoding.LENGTH_DELIMITED, DeviceEnvironmentInfo.class) {
        @Override
        public int encodedSize(DeviceEnvironmentInfo value) {
            return Platform.ADAPTER.encodedSizeWithTag(1, value.platform)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.os_version)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_model)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.cpu_arch)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.locale)
                    + Trit.ADAPTER.encodedSizeWithTag(6, value.is_debugger_connected)
                    + Trit.ADAPTER.encodedSizeWithTag(7, value.is_emulator)
                    + Trit.ADAPTER.encodedSizeWithTag(8, value.is_rooted)
                    + Trit.ADAPTER.encodedSizeWithTag(9, value.is_modified)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeviceEnvironmentInfo value) throws IOException {
            Platform.ADAPTER.encodeWithTag(writer, 1, value.platform);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.os_version);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_model);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cpu_arch);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale);
            Trit.ADAPTER.encodeWithTag(writer, 6, value.is_debugger_connected);
            Trit.ADAPTER.encodeWithTag(writer, 7, value.is_emulator);
            Trit.ADAPTER.encodeWithTag(writer, 8, value.is_rooted);
            Trit.ADAPTER.encodeWithTag(writer, 9, value.is_modified);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceEnvironmentInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // An enum number that this stub's Platform or Trit doesn't know makes decode
                    // throw here, where Wire's generated code catches it and keeps the number
                    // among the unknown fields.
                    case 1: builder.platform = Platform.ADAPTER.decode(reader); break;
                    case 2: builder.os_version = ProtoAdapter.STRING.decode(reader); break;
                    case 3: builder.device_model = ProtoAdapter.STRING.decode(reader); break;
                    case 4: builder.cpu_arch = ProtoAdapter.STRING.decode(reader); break;
                    case 5: builder.locale = ProtoAdapter.STRING.decode(reader); break;
                    case 6: builder.is_debugger_connected = Trit.ADAPTER.decode(reader); break;
                    case 7: builder.is_emulator = Trit.ADAPTER.decode(reader); break;
                    case 8: builder.is_rooted = Trit.ADAPTER.decode(reader); break;
                    case 9: builder.is_modified = Trit.ADAPTER.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public DeviceEnvironmentInfo redact(DeviceEnvironmentInfo value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    };

    public final Platform platform;
    public final String os_version;
    public final String device_model;
    public final String cpu_arch;
    public final String locale;
    public final Trit is_debugger_connected;
    public final Trit is_emulator;
    public final Trit is_rooted;
    public final Trit is_modified;

    public DeviceEnvironmentInfo(Platform platform, String os_version, String device_model, String cpu_arch, String locale, Trit is_debugger_connected, Trit is_emulator, Trit is_rooted, Trit is_modified, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.platform = platform;
        this.os_version = os_version;
        this.device_model = device_model;
        this.cpu_arch = cpu_arch;
        this.locale = locale;
        this.is_debugger_connected = is_debugger_connected;
        this.is_emulator = is_emulator;
        this.is_rooted = is_rooted;
        this.is_modified = is_modified;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.platform = platform;
        builder.os_version = os_version;
        builder.device_model = device_model;
        builder.cpu_arch = cpu_arch;
        builder.locale = locale;
        builder.is_debugger_connected = is_debugger_connected;
        builder.is_emulator = is_emulator;
        builder.is_rooted = is_rooted;
        builder.is_modified = is_modified;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return "DeviceEnvironmentInfo{platform=" + platform + ", os_version=" + os_version + ", device_model=" + device_model + ", cpu_arch=" + cpu_arch + ", locale=" + locale + ", is_debugger_connected=" + is_debugger_connected + ", is_emulator=" + is_emulator + ", is_rooted=" + is_rooted + ", is_modified=" + is_modified + '}';
    }

    /**
     * Unlike Wire's generated builders, this one has no setter methods that set a field and return
     * the builder; callers assign the public fields directly.
     */
    public static final class Builder extends Message.Builder<DeviceEnvironmentInfo, Builder> {
        public Platform platform;
        public String os_version;
        public String device_model;
        public String cpu_arch;
        public String locale;
        public Trit is_debugger_connected;
        public Trit is_emulator;
        public Trit is_rooted;
        public Trit is_modified;

        @Override
        public DeviceEnvironmentInfo build() {
            return new DeviceEnvironmentInfo(platform, os_version, device_model, cpu_arch, locale, is_debugger_connected, is_emulator, is_rooted, is_modified, buildUnknownFields());
        }
    }
}
