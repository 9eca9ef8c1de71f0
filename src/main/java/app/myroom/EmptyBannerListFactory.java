/*
 * Each call returns a separate mutable ActivityRoll list, so no two holders share one instance.
 */
package app.myroom;

import club.dratenia.mgvoice.core.model.ActivityRoll;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Supplies a new empty banner list.
public final class EmptyBannerListFactory implements Function0 {

    @Override
    public Object invoke() {
        List<ActivityRoll> list = new ArrayList<>();
        return list;
    }
}
