package app.badge2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * ZUK's launcher: the count goes through the badge content provider.
 */
public final class ZukBadgeUpdater extends ContentCallBadgeUpdater {
    @Override
    public final List<String> getNames() {
        return CollectionsKt.listOf("com.zui.launcher");
    }
}
