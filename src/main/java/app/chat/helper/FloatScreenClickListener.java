/*
 * Click listener that opens its float-screen container's deeplink on every click, the same action
 * as ContainerClickListener type 0.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.widget.FloatScreenContainerView;

public final class FloatScreenClickListener implements View.OnClickListener {
    public final FloatScreenContainerView container;

    public FloatScreenClickListener(FloatScreenContainerView container) {
        this.container = container;
    }

    @Override
    public final void onClick(View it) {
        this.container.openDeeplink();
    }
}
