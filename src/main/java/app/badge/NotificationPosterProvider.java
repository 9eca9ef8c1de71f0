package app.badge;

import app.badge2.SamsungBadgeUpdater;
import app.badge2.OppoBadgeUpdater;
import app.badge2.VivoBadgeUpdater;
import app.badge2.LauncherBadgeUpdater;
import app.badge2.ZukBadgeUpdater;

public final class NotificationPosterProvider implements kotlin.jvm.functions.Function0 {




    /**
     * Each call builds fresh instances of all the posters. The array order is the order
     * handed to kotlin.collections.CollectionsKt.g, so new posters must be placed deliberately.
     */
    @Override
    public final Object invoke() {
        return kotlin.collections.CollectionsKt.listOf(new NotificationPoster[]{
                new SamsungBadgeUpdater(), new OppoBadgeUpdater(), new VivoBadgeUpdater(),
                new LauncherBadgeUpdater(), new ZukBadgeUpdater()
        });
    }
}
