/*
 * Click listener that holds a LoadingLayout and does nothing when the view is clicked.
 */
package app.loadinglayout;

import android.view.View;

import club.dratenia.lib_ui.widget.LoadingLayout;

public final class LoadingLayoutClickListener implements View.OnClickListener {

    public final LoadingLayout layout;

    public LoadingLayoutClickListener(LoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The click is consumed without any further action.
    }

}
