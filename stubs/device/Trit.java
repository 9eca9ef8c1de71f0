// Stand-in for Snap Kit's three-valued flag enum, in the package the app's code names, not served here.
// A Wire enum: NONE when the value was not checked.
package device;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Trit implements WireEnum {
    NONE(0),
    TRUE(1),
    FALSE(2);

    public static final ProtoAdapter<Trit> ADAPTER = new EnumAdapter<Trit>(Trit.class) {
        @Override
        protected Trit fromValue(int value) {
            for (Trit trit : values()) {
                if (trit.value == value) {
                    return trit;
                }
            }
            return null;
        }
    };

    private final int value;

    Trit(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
