/*
 * Two native string getters, backed by protect-lib, which loads when the class initializes.
 */
package club.dratenia.mgvoice.protect;

public class Secret {

    public static native String getHttpHeaderSecret();

    public static native String getHttpDectyptKey();

    static{
        System.loadLibrary("protect-lib");
    }
}
