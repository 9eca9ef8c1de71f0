package club.dratenia.mgvoice.protect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the app's native library protect-lib, which a JVM can't load: it gives the request signing
// secret. robolectric.properties puts this in its place for every test and for the start.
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
