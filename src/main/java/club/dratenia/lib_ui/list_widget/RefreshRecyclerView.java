/*
 * Wraps a StatRecyclerView inside a PullRefreshView, both inflated from one layout. Most public
 * methods simply forward to one of the two. The static layoutStyle, shared by every instance,
 * decides which layout is inflated. onLayout swallows any layout failure and reports it as a stat
 * event instead of throwing.
 */
package club.dratenia.lib_ui.list_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.room.callbacks.InterestedUsersClickHandler;

import club.dratenia.lib_ui.widget.StatRecyclerView;
import club.dratenia.mgvoice.R;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import java.util.HashMap;

import app.refresh.PullRefreshView;

public class RefreshRecyclerView extends FrameLayout {

    /**
     * Null until initView runs; every forwarding method assumes it has been set.
     */
    public StatRecyclerView recyclerView;
    public PullRefreshView layoutWidget;
    /**
     * Static, so a change affects every instance inflated afterwards. Style.NORMAL (1) selects
     * layout_with_nest_ptr, and any other value selects layout_base_page.
     */
    public static int layoutStyle = Style.NORMAL;
    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Does not call initView, so the caller must do so before using any forwarding method.
     */
    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public final void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public final void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public void initView(){
        // With this as the root, the layout is attached to this frame and the returned view is
        // this frame, so the lookups below search the inflated children.
        View view = View.inflate(getContext(), getLayoutId(), this);
        recyclerView = view.findViewById(R.id.recycler_view);
        layoutWidget = view.findViewById(R.id.swipe_refresh_layout);

    }

    public int getLayoutId() {
        int id = R.layout.layout_with_nest_ptr;
        // Example: layoutStyle 2 differs from NORMAL, so layout_base_page is used.
        if (layoutStyle != Style.NORMAL) {
            id = R.layout.layout_base_page;
        }
        return id;
    }

    public PullRefreshView getLayoutWidget() {
        return layoutWidget;
    }

    public StatRecyclerView getRecyclerView() {
        return recyclerView;
    }
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setRefreshing(boolean refreshing) {
        layoutWidget.setRefreshing(refreshing);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        // The listener reaches the refresh view only inside an InterestedUsersClickHandler.
        layoutWidget.setOutOnRefreshListener(new InterestedUsersClickHandler(listener));
    }

    public void setRefreshEnable(boolean enable) {
        layoutWidget.setRefreshEnable(enable);

    }

   /**
    * Holds only the NORMAL value compared against layoutStyle.
    */
   private static class Style {
        private static final int NORMAL = 1;
    }

    /**
     * Declared final, so subclasses cannot remove the catch below.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {

        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Throwable e) {
            // 布局异常不抛出，只做上报
            int id = getId();

            // getMessage can return null, and HashMap accepts a null value, so the report can
            // carry an empty exception entry.
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(id));
            map.put("exception", e.getMessage());
            SalamStatManager.getInstance().statEvent("RefreshRecyclerView", map);
        }
    }
    public interface OnRefreshListener {
        void onRefresh();
    }



}
