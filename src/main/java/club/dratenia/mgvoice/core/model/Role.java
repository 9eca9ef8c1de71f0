/*
 * Declares the room role names as constants inside a source-only annotation, so the annotation
 * itself is dropped at compile time while the strings stay usable as compile-time constants. The
 * nested Companion repeats the same five values, so code can reach them through the annotation or
 * through Role.Companion. A change to one set must be made in the other too.
 */
package club.dratenia.mgvoice.core.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Role {

    // the qualified name reads the nested class's static INSTANCE field
    public static final Companion Companion = Role.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        public static final String ROLE_ROOM_MANAGER = "admin";//房间管理员
        public static final String ROLE_ROOM_MEMBER = "member";//房间成员
        public static final String ROLE_ROOM_OWNER = "owner";//房主
        public static final String ROLE_ROOM_SUPER = "super";//超管
        public static final String ROLE_ROOM_VISITOR = "";//游客

        /**
         * Private, so INSTANCE is the only instance.
         */
        private Companion() {
        }
    }

    String ROLE_ROOM_MANAGER = "admin";

    String ROLE_ROOM_MEMBER = "member";


    String ROLE_ROOM_OWNER = "owner";

    String ROLE_ROOM_SUPER = "super";

    String ROLE_ROOM_VISITOR = "";
}
