/*
 * Returns the eight environment labels as SelectedBean items. ActivityHolder finds the picked
 * label's index here by mData and takes the host at that same index in the activity's
 * environmentList, so the order of this list matters.
 */
package app.about.handlers;

import club.dratenia.mgvoice.core.model.SelectedBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class EnvironmentOptionsProvider implements Function0<List<SelectedBean<String>>> {
    @Override
    public final List<SelectedBean<String>> invoke() {
        return CollectionsKt.listOf(new SelectedBean[]{
				new SelectedBean<>("test1"),
				new SelectedBean<>("test2"),
				new SelectedBean<>("test3"),
				new SelectedBean<>("douyu"),
				new SelectedBean<>("douyu-jinyong（禁止进房10000、10001）"),
				new SelectedBean<>("CDN"),
				new SelectedBean<>("preview"),
				new SelectedBean<>("online")
			});
    }
}
