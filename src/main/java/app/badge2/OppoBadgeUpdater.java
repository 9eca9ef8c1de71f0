package app.badge2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * OPPO's launcher: the count goes through the badge content provider.
 */
public final class OppoBadgeUpdater extends ContentCallBadgeUpdater {
    @Override
    public final List<String> getNames() {
        return CollectionsKt.listOf("com.oppo.launcher");
    }
}
