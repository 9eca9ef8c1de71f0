// Stand-in for Snap Kit's platform enum, in the package the app's code names, not served here.
// A Wire enum.
package device;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Platform implements WireEnum {
    ANDROID(0);

    public static final ProtoAdapter<Platform> ADAPTER = new EnumAdapter<Platform>(Platform.class) {
        @Override
        protected Platform fromValue(int value) {
            return value == 0 ? ANDROID : null;
        }
    };

    private final int value;

    Platform(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
