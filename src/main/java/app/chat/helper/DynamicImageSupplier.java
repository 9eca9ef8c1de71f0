/*
 * Lazy factory chosen by type. Type 0 builds a fresh TagAdapter over a new empty list; the adapter
 * is an inner class bound to the given TagViewRecyclerView. Any other type runs the
 * CommonDynamicImageView's callback, if set, and returns Unit.
 */
package app.chat.helper;

import android.view.ViewGroup;

import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView;

import java.util.ArrayList;

public final class DynamicImageSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final ViewGroup group;

    public DynamicImageSupplier(ViewGroup viewGroup, int type) {
        this.type = type;
        this.group = viewGroup;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        ViewGroup viewGroup = this.group;
        switch (type) {
            case 0:
                TagViewRecyclerView tagViewRecyclerView = (TagViewRecyclerView) viewGroup;
                // Each call yields a new adapter, since nothing is cached here.
                return tagViewRecyclerView.new TagAdapter(new ArrayList<>());
            default:
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ((CommonDynamicImageView) viewGroup).callback;
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
