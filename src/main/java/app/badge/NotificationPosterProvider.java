package app.badge;

import app.badge2.SamsungBadgeUpdater;
import app.badge2.ApiServiceHolder;
import app.badge2.SendAskGoodMessageContinuation;
import app.badge2.RecallResultHandler;
import app.badge2.FamilyApiProvider;
import app.badge2.VendorBadgeUpdater;
import app.badge2.RoomBottomViewController;
import app.badge2.LauncherBadgeUpdater;
import app.badge2.SendGoodMessageContinuation;
import app.badge2.OemBadgeUpdater;
import app.badge2.AppContextHolder;
import app.badge2.GoodMessageSendAskLambda;
import app.badge2.FamilyApiService;

public final class NotificationPosterProvider implements kotlin.jvm.functions.Function0 {




    /**
     * Each call builds fresh instances of all thirteen posters. The array order is the order
     * handed to kotlin.collections.CollectionsKt.g, so new posters must be placed deliberately.
     */
    @Override
    public final Object invoke() {
        return kotlin.collections.CollectionsKt.listOf(new NotificationPoster[]{
                new SamsungBadgeUpdater(), new ApiServiceHolder(), new SendAskGoodMessageContinuation(),
                new RecallResultHandler(), new FamilyApiProvider(), new VendorBadgeUpdater(), new RoomBottomViewController(),
                new LauncherBadgeUpdater(), new SendGoodMessageContinuation(),
                new OemBadgeUpdater(), new AppContextHolder(), new GoodMessageSendAskLambda(),
                new FamilyApiService()
        });
    }
}
