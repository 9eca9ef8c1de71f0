/*
 * Abstract bottom, full-width, wrap-content sheet that inflates a subclass's layout into its
 * wish_style_content container and then signals readiness. Subclasses supply the layout id and an
 * onContentReady hook. That hook runs from afterInitViews once the base's own setup is done.
 */
package club.dratenia.mgvoice.m_room.room.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

public abstract class WishStyleDialog extends BaseDialogFragment {
    public FrameLayout contentContainer;

    public TextView titleView;

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.make_wish_style_layout;
    }

    public abstract int getContentLayoutId();
    public abstract void onContentReady();

    @Override
    public final void afterInitViews() {
        super.afterInitViews();
        onContentReady();
    }

    @Override
    public void initViews(View view) {
        contentContainer =  view == null ? null : view.findViewById(R.id.wish_style_content);
        // With no container there is no title lookup and no inflation, so subclass lookups made
        // after super find nothing inflated from getContentLayoutId.
        if (contentContainer == null) {
            return ;
        }

        titleView = view == null ? null : view.findViewById(R.id.wish_title);

        // Clearing first keeps a repeated initViews from stacking a second copy of the content
        // layout.
        contentContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(getContentLayoutId(), this.contentContainer);
    }
}
