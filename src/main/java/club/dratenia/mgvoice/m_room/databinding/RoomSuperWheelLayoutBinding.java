/*
 * Binds the room_super_wheel_layout layout, a ConstraintLayout holding three image views, one text
 * view and two Guideline children, to typed public fields. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the given parent, then call bind on the
 * inflated root. bind looks up all six ids in order under the root and returns a binding only if
 * each lookup yields a view. A missing view ends in a NullPointerException that names it.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomSuperWheelLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BaseImageView swvCircle;

    public final TextView swvContent;

    /**
     * The Guideline views are looked up and held like the other children, so a layout without them
     * fails binding just as it would for a missing image.
     */
    public final Guideline swvGuidelineBottom;

    public final Guideline swvGuidelineTop;

    public final BaseImageView swvInd;

    public final BaseImageView swvLight;

    private RoomSuperWheelLayoutBinding(ConstraintLayout rootView, BaseImageView swvCircle,
            TextView swvContent, Guideline swvGuidelineBottom, Guideline swvGuidelineTop,
            BaseImageView swvInd, BaseImageView swvLight) {
        this.rootView = rootView;
        this.swvCircle = swvCircle;
        this.swvContent = swvContent;
        this.swvGuidelineBottom = swvGuidelineBottom;
        this.swvGuidelineTop = swvGuidelineTop;
        this.swvInd = swvInd;
        this.swvLight = swvLight;
    }

    public static RoomSuperWheelLayoutBinding bind(View rootView) {
        // id tracks the lookup in progress. If swv_guideline_top is absent, for example, the first
        // three lookups have succeeded, id equals the swv_guideline_top id when control falls out
        // of the nested checks, and that name is reported.
        int id;
        id = R.id.swv_circle;
        BaseImageView swvCircle = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
        if (swvCircle != null) {
            id = R.id.swv_content;
            TextView swvContent = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (swvContent != null) {
                id = R.id.swv_guideline_bottom;
                Guideline swvGuidelineBottom = (Guideline) WebViewUtils.findViewByIdRecursive(id, rootView);
                if (swvGuidelineBottom != null) {
                    id = R.id.swv_guideline_top;
                    Guideline swvGuidelineTop = (Guideline) WebViewUtils.findViewByIdRecursive(id, rootView);
                    if (swvGuidelineTop != null) {
                        id = R.id.swv_ind;
                        BaseImageView swvInd = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
                        if (swvInd != null) {
                            id = R.id.swv_light;
                            BaseImageView swvLight = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
                            if (swvLight != null) {
                                // The root is cast to ConstraintLayout here, so a different root
                                // type throws ClassCastException only after all six children have
                                // been found.
                                return new RoomSuperWheelLayoutBinding((ConstraintLayout) rootView, swvCircle, swvContent, swvGuidelineBottom, swvGuidelineTop, swvInd, swvLight);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RoomSuperWheelLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomSuperWheelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_super_wheel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
