package club.dratenia.mgvoice.protect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// The request signing secret comes from the app's native library (protect-lib), which a JVM can't load;
// robolectric.properties puts this in its place for every test.
@Implements(Secret.class)
public class ShadowSecret {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getHttpHeaderSecret() {
        return "test-secret";
    }
}
