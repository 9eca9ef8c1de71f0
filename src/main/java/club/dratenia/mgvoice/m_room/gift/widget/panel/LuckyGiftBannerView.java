/*
 * Shows a lucky-gift banner at a fixed height. The banner inflates its own layout into itself and
 * keeps the description text view. setGift stores the gift id as text and fills the description
 * from the gift bean using the global app context. A click listener is attached once at
 * construction, and the banner exposes its own context as the room-manager context.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import appbase.AppGlobals;

import clicks.ViewClickListener;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.R;

import roommanager.RoomManagerContextOwner;

public final class LuckyGiftBannerView extends ConstraintLayout implements RoomManagerContextOwner {
    /**
     * May be null if the layout has no tv_desc view; setDesc then does nothing.
     */
    public BaseCoreTextView descView;

    /**
     * Null until setGift runs; a bean id of 42 is stored as "42".
     */
    public String giftId;

    public final void setDesc(CharSequence charSequence) {
        TextView textView = this.descView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    public LuckyGiftBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyGiftBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attaching to this view means the layout's root children become children of the banner
        // itself.
        LayoutInflater.from(context).inflate(R.layout.gift_panel_layout_lucky_gift_banner, this, true);
        this.descView = (BaseCoreTextView) findViewById(R.id.tv_desc);
        int listenerId = 20;
        setOnClickListener(new ViewClickListener(this, listenerId));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInEditMode()) {
            return;
        }
        // Width follows the parent's spec. Height is forced to exactly the qb_px_70 dimension.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(ResourceHelper.getDimen(R.dimen.qb_px_70), View.MeasureSpec.EXACTLY));
    }

    public final void setGift(GiftResBean giftResBean) {
        this.giftId = String.valueOf(giftResBean.getId());
        Context appContext = AppGlobals.appContext;
        // The description is built with the global app context, not this view's context.
        setDesc(giftResBean.getLuckGiftDesc(appContext));
    }

    @Override
    public Context getRoomManagerContext() {
        return getContext();
    }
}
