/*
 * Holds a default id of zero and, when the class is first loaded, builds a list of fourteen
 * tracking event names in its static initializer.
 */
package app.tracking;

import kotlin.collections.CollectionsKt;

public final class TrackingEvents {
    public static final int DEFAULT_ID = 0;

    static {
        CollectionsKt.arrayListOf(new String[]{
                "torririx_loginRegisterStep",
                "torririx_registerSuccess",
                "torririx_loginSuccess",
                "torririx_enterRoom",
                "torririx_operateMic",
                "torririx_sendGift",
                "torririx_enterPayPage",
                "torririx_clickPayBt",
                "torririx_buyGoods",
                "torririx_buyNobilitySuccess_web",
                "torririx_1v1ButtonClick",
                "torririx_1v1CallStart",
                "torririx_1v1VideoTime",
                "torririx_1v1SendGift"
        });
    }
}
