package club.dratenia.mgvoice.store;

import club.dratenia.mgvoice.protect.Secret;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Secret's keys come from a native library that the JVM can't load: the test's server checks no signature
// and sends no encrypted body, so the signing secret is the test's own.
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
