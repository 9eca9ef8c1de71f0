/*
 * Groups upload constants in two runtime-retained annotations: Type holds category names and Ext
 * holds MIME type strings. Each annotation keeps its values twice, as members and in a nested
 * Companion, so both copies must be edited together.
 */
package club.dratenia.mgvoice.core.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Upload {
    /**
     * Has no state; only its nested annotations carry content.
     */
    public Upload() {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Type {
        String family = "family";
        String im = "im";
        String room = "room";
        /**
         * Named static_ because static is a Java keyword; the value itself is "static".
         */
        String static_ = "static";
        String user = "user";
        String youmi = "youmi";
        // the qualified name reads the nested class's static INSTANCE field
        public static final Companion Companion = Type.Companion.INSTANCE;
        public static final class Companion {
            static final Companion INSTANCE = new Companion();
            public static final String family = "family";

            public static final String im = "im";
            public static final String room = "room";
            public static final String static_ = "static";
            public static final String user = "user";
            public static final String youmi = "youmi";

            /**
             * Private, so INSTANCE is the only instance.
             */
            private Companion() {
            }
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Ext {
        /**
         * These are standard MIME types rather than file suffixes; jpg, for example, maps to
         * image/jpeg.
         */
        String jpg = "image/jpeg";
        String png = "image/png";
        String xls = "application/x-xls";
        String zip = "application/zip";
        // the qualified name reads the nested class's static INSTANCE field
        public static final Companion Companion = Ext.Companion.INSTANCE;
        public final static class Companion {
            static final Companion INSTANCE = new Companion();
            public static final String jpg = "image/jpeg";
            public static final String png = "image/png";
            public static final String xls = "application/x-xls";
            public static final String zip = "application/zip";

            /**
             * Private, so INSTANCE is the only instance of this Companion.
             */
            private Companion() {
            }
        }
    }
}
