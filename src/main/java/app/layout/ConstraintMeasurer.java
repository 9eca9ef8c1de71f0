/*
 * Measures constraint-solver widgets through a layout callback and drives solving of a container.
 * measureWidget copies a widget's size behaviors and dimensions into one reused MeasureSpec, lets
 * the callback fill in measured values, and writes them back onto the widget. applyLayout sets a
 * container's size and then solves the held layout, while collectMatchConstraints gathers children
 * that size by constraint.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import solver.Widget;
import solver.WidgetContainer;

public final class ConstraintMeasurer {
    public final WidgetContainer layout;
    public final ArrayList<Widget> constraintWidgets = new ArrayList<>();
    /**
     * One spec is shared by every measureWidget call, so its outputs must be read before the next
     * call overwrites them.
     */
    public final MeasureSpec measure = new MeasureSpec();

    public interface MeasureCallback {
    }

    public static final class MeasureSpec {
        public Widget.Behavior horizontalBehavior;
        public int horizontalDimension;
        public Widget.Behavior verticalBehavior;
        public int verticalDimension;

        /**
         * Holds the level while the callback runs and is reset to 0 afterwards.
         */
        public int measureType;
        public boolean validFlag;

        public int measuredWidth;
        public int measuredHeight;
        public boolean wrapFlag;
        public int baseline;
    }

    public ConstraintMeasurer(WidgetContainer layoutContainer) {
        this.layout = layoutContainer;
    }

    public final boolean measureWidget(int level, Widget widget, MeasureCallback callback) {
        // Index 0 holds the horizontal behavior and index 1 the vertical one.
        Widget.Behavior horizontalBehavior = widget.behaviors[0];
        Widget.Behavior verticalBehavior = widget.behaviors[1];
        int horizontalDimension = widget.getWidth();
        int verticalDimension = widget.getHeight();

        MeasureSpec spec = measure;
        spec.horizontalBehavior = horizontalBehavior;
        spec.verticalBehavior = verticalBehavior;
        spec.horizontalDimension = horizontalDimension;
        spec.verticalDimension = verticalDimension;

        // Cleared so that a true value left from an earlier call is returned only if this callback
        // sets it again.
        spec.validFlag = false;

        spec.measureType = level;

        boolean matchHorizontal = measure.horizontalBehavior == Widget.Behavior.MATCH_CONSTRAINT;
        boolean matchVertical = measure.verticalBehavior == Widget.Behavior.MATCH_CONSTRAINT;

        boolean matchSpHorizontal = matchHorizontal && widget.dimensionRatio > 0.0F;
        boolean matchSpVertical = matchVertical && widget.dimensionRatio > 0.0F;

        // A match-constraint side with a positive ratio and match default 4 is passed as FIXED
        // with its current size; for example, width 120 under ratio 1.5 reaches the callback as a
        // fixed 120. Only the spec changes, not widget.behaviors.
        if (matchSpHorizontal && widget.matchDefaults[0] == 4) {
            measure.horizontalBehavior = Widget.Behavior.FIXED;
        }

        if (matchSpVertical && widget.matchDefaults[1] == 4) {
            measure.verticalBehavior = Widget.Behavior.FIXED;
        }

        // The layout measures the widget; the results are copied back onto it.
        ((ConstraintLayout.b_2) callback).b(widget, measure);

        int measuredWidth = measure.measuredWidth;
        int measuredHeight = measure.measuredHeight;
        widget.setWidth(measuredWidth);
        widget.setHeight(measuredHeight);

        boolean wrapFlag = measure.wrapFlag;
        widget.hasBaseline = wrapFlag;

        int baseline = measure.baseline;
        widget.baselineDistance = baseline;

        // The final flag depends only on the baseline: a value of 0 or less gives false.
        widget.hasBaseline = baseline > 0;

        measure.measureType = 0;
        return measure.validFlag;
    }

    public final void applyLayout(WidgetContainer container, int level, int width, int height) {
        int previousWidth = container.minWidth;
        int previousHeight = container.minHeight;

        // Minimums are zeroed while the new size is set and then restored, with a negative saved
        // minimum restored as 0; for example, -5 comes back as 0.
        container.minWidth = 0;
        container.minHeight = 0;

        container.setWidth(width);
        container.setHeight(height);

        if (previousWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = previousWidth;
        }

        if (previousHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = previousHeight;
        }

        // The level and solve act on the held layout, not on the container argument.
        layout.measureLevel = level;
        layout.solve();
    }

    public final void collectMatchConstraints(WidgetContainer container) {
        constraintWidgets.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            Widget widget = container.children.get(i);
            Widget.Behavior[] sizes = widget.behaviors;
            // A child that matches constraints in both directions is still added only once.
            if (sizes[0] == Widget.Behavior.MATCH_CONSTRAINT || sizes[1] == Widget.Behavior.MATCH_CONSTRAINT) {
                constraintWidgets.add(widget);
            }
        }
        container.graph.dirty = true;
    }
}
