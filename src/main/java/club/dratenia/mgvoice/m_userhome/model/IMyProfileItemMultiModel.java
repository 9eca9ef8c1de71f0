/*
 * Describes one entry of a profile list. itemType picks its kind from the MultiType constants 1 to
 * 9, routeLink gives its target, and itemData returns its payload typed by T. The constants are
 * declared twice, once on the annotation and once on the Companion singleton, so code can reach
 * them either way.
 */
package club.dratenia.mgvoice.m_userhome.model;

import club.dratenia.mgvoice.core.model.IUserProfileItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IMyProfileItemMultiModel<T extends IUserProfileItem> {

    /**
     * Implementations should return one of the MultiType values, 1 to 9.
     */
    @MultiType
    int itemType();
    String routeLink();
    T itemData();

    /**
     * Runtime retention lets reflection read this annotation.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface MultiType {
        int TYPE_USER_INFO = 1;
        int TYPE_USER_RELATION = 2;
        int TYPE_USER_FUNCTION = 3;
        int TYPE_USER_BANNER = 4;
        int TYPE_USER_NOBLE = 5;
        int TYPE_USER_BADGE = 6;
        int TYPE_USER_RECHARGE = 7;
        int TYPE_USER_CP = 8;
        int TYPE_USER_BIG_BOSS_CLUB = 9;

        /**
         * Interface fields are implicitly static final, so this always refers to the single
         * Companion instance.
         */
        Companion Companion = MultiType.Companion.INSTANCE;

        final class Companion{
            static final Companion INSTANCE = new Companion();
            private Companion(){}
            /**
             * These repeat the values declared on MultiType; change both sets together so they
             * stay equal.
             */
            public final static int TYPE_USER_INFO = 1;
            public final static int TYPE_USER_RELATION = 2;
            public final static int TYPE_USER_FUNCTION = 3;
            public final static int TYPE_USER_BANNER = 4;
            public final static int TYPE_USER_NOBLE = 5;
            public final static int TYPE_USER_BADGE = 6;
            public final static int TYPE_USER_RECHARGE = 7;
            public final static int TYPE_USER_CP = 8;
            public final static int TYPE_USER_BIG_BOSS_CLUB = 9;
        }
    }
}
