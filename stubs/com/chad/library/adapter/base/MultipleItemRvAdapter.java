// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served here: an adapter that hands each view type to a registered provider.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T item);

    public abstract void registerItemProvider();

    /** Call from the subclass constructor, once its fields are set: registers the providers and their layouts. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T item) {
                return getViewType(item);
            }
        });
        registerItemProvider();
        SparseArray<BaseItemProvider> providers = mProviderDelegate.getItemProviders();
        for (int i = 0; i < providers.size(); i++) {
            BaseItemProvider provider = providers.valueAt(i);
            provider.mData = mData;
            getMultiTypeDelegate().registerItemType(providers.keyAt(i), provider.layout());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(final V helper, final T item) {
        final BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        // A view type with no registered provider binds nothing and returns here; the library uses
        // the looked-up provider without checking for null.
        if (provider == null) {
            return;
        }
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        // The position handed to the provider is the raw layout position; the library first
        // subtracts the header count, so the two differ once headers are added.
        final int position = helper.getLayoutPosition();
        provider.convert(helper, item, position);
        if (getOnItemClickListener() == null) {
            helper.itemView.setOnClickListener((View v) -> {
                int current = helper.getAdapterPosition();
                if (current >= 0) {
                    provider.onClick(helper, getData().get(current), current);
                }
            });
        }
        // The long-click listener is set even when the adapter has its own long-click listener;
        // the library, as with clicks above, sets it only when there is none.
        helper.itemView.setOnLongClickListener((View v) -> {
            int current = helper.getAdapterPosition();
            return current >= 0 && provider.onLongClick(helper, getData().get(current), current);
        });
    }
}
