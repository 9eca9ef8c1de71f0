/*
 * Adapter that plugs the app's own interceptor list into chat.message.MessageInterceptor. It
 * accepts only business messages, reports priority 100 and runs each accepted message through a
 * MessageChain, starting at the first list entry. An interceptor passes a message on only by
 * calling chain.proceed, so list order decides which one sees a message first and whether later
 * ones see it at all.
 */
package app.im.interceptor;


import club.dratenia.mgvoice.m_message.biz.IMActivityPartyInterceptor;
import club.dratenia.mgvoice.m_message.biz.IMAwardedUserBadgeInterceptor;
import club.dratenia.mgvoice.m_message.biz.IMFamilyRecallMessageInterceptor;
import club.dratenia.mgvoice.m_message.biz.IMFloatScreenInterceptor;
import club.dratenia.mgvoice.m_message.biz.IMGlobalGiftMessageInterceptor;
import club.dratenia.mgvoice.m_message.biz.IMUserLevelUpgradeInterceptor;
import club.dratenia.mgvoice.m_message.message.IMBaseBizMessage;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import java.util.ArrayList;

public final class InterceptorChain implements chat.message.MessageInterceptor {
    /**
     * Filled once by the constructor with 21 interceptors; process rejects an empty list.
     */
    public final ArrayList<MessageInterceptor> interceptors;

    /**
     * Order is significant: DailyTaskInterceptor, FamilyRedDotInterceptor and
     * LimitedGiftPackInterceptor return their own message types without proceeding, so
     * interceptors after them never receive those types.
     */
    public InterceptorChain() {
        ArrayList<MessageInterceptor> arrayList = new ArrayList<>();
        arrayList.add(new IMUserLevelUpgradeInterceptor());
        arrayList.add(new IMAwardedUserBadgeInterceptor());
        arrayList.add(new IMGlobalGiftMessageInterceptor());
        arrayList.add(new IMFloatScreenInterceptor());
        arrayList.add(new FamilyRedDotInterceptor());
        arrayList.add(new RoomPkInviteInterceptor());
        arrayList.add(new RomanticBoxInterceptor());
        arrayList.add(new IMFamilyRecallMessageInterceptor());
        arrayList.add(new DailyTaskInterceptor());
        arrayList.add(new LiveVisitorInterceptor());
        arrayList.add(new FirstRechargeInterceptor());
        arrayList.add(new IMActivityPartyInterceptor());
        arrayList.add(new LimitedGiftPackInterceptor());
        arrayList.add(new CrystalFestivalInterceptor());
        arrayList.add(new AchievementInterceptor());
        arrayList.add(new BigBossClubSignInterceptor());
        arrayList.add(new RoomActivityTipInterceptor());
        arrayList.add(new ActivityTipInterceptor());
        arrayList.add(new GiftPanelSelfSendInterceptor());
        GameLevelInterceptor gameLevelInterceptor = new GameLevelInterceptor();
        // These two are also handed to com.alibaba.android.arouter.launcher.ARouter.getInstance().inject before being added at the end of the list.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().getClass();
        // Injection runs before the interceptor is added, so its injected fields are in place
        // before any message reaches it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(gameLevelInterceptor);
        arrayList.add(gameLevelInterceptor);
        GlobalRedPacketInterceptor redPacketInterceptor = new GlobalRedPacketInterceptor();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().getClass();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(redPacketInterceptor);
        arrayList.add(redPacketInterceptor);
        this.interceptors = arrayList;
    }

    @Override
    public final boolean accepts(IMBaseMessage message) {
        boolean bool;
        if (message instanceof IMBaseBizMessage) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    @Override
    public final void close(){}

    @Override
    public final int priority() {
        return 100;
    }

    @Override
    public final IMBaseMessage process(IMBaseMessage message) {
        ArrayList<MessageInterceptor> arrayList = this.interceptors;

        if (arrayList == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The error text reports index 0 and the list size. With 21 entries added in the
        // constructor, this happens only if the public list was emptied.
        if (arrayList.size() <= 0) {
            throw new IllegalArgumentException("越界了：index:0,size：" + arrayList.size());
        } else {
            // The first interceptor is called directly here, so the chain is given 1, the index of
            // the entry after it.
            MessageChain chain = new MessageChain(1, message, arrayList);
            return arrayList.get(0).intercept(chain);
        }
    }
}
