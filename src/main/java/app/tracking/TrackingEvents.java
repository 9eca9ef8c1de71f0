package app.tracking;

import sw.l_2;

public final class TrackingEvents {
    public static final int DEFAULT_ID = 0;

    static {
        l_2.d(new String[]{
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
