/*
 * Returns a fixed list of eight API base URLs, test and internal hosts first and the production
 * host last; each call to invoke builds a new list.
 */
package app.about.handlers;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class ApiHostsProvider implements Function0<List<String>> {
    @Override
    public final List<String> invoke() {
        return CollectionsKt.listOf(new String[]{
			"https://api-test1.app.example",
			"https://api-test2.app.example",
			"https://api-test3.app.example",
			"http://testapp.media.example",
			"http://203.0.113.79:17001",
			"https://apiv2.app.example",
			"https://api-pre.app.example",
			"https://api.app.example"
		});
    }
}
