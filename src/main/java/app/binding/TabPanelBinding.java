/*
 * Keeps references to a root ConstraintLayout, an inner content layout, a frame container and a
 * tab panel. It has no lookup method, so the caller supplies all four views, and getRoot returns
 * the outer root rather than contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.TabPanel;

import androidx.viewbinding.ViewBinding;

public final class TabPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;
    public final FrameLayout frameContainer;
    public final TabPanel tabPanel;

    public TabPanelBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, FrameLayout frameContainer, TabPanel tabPanel) {
        this.rootView = rootView;

        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.tabPanel = tabPanel;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
