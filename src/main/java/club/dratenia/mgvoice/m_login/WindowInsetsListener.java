/*
 * Places login-screen views around the window insets. The agreement button is raised above the
 * bottom inset by a fixed gap, and the safe-area view is pushed down by the top inset.
 */
package club.dratenia.mgvoice.m_login;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.DpConverter;

public final class WindowInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final Object activity;

    public WindowInsetsListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        // The stored object must be a LoginSelectionActivity, or this cast throws
        // ClassCastException.
        LoginSelectionActivity loginSelectionActivity = (LoginSelectionActivity) this.activity;
        androidx.core.graphics.Insets insets = windowInsets.getInsets(135);
        // Both views must sit inside a ConstraintLayout for these layout-param casts to hold.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) loginSelectionActivity.agreementButton.getLayoutParams();
        // Margin is insets.bottom plus 18dp in pixels, e.g. 48 + 54 (18dp at density 3) = 102px.
        layoutParams.setMargins(0, 0, 0, insets.bottom + DpConverter.dpToPx(18.0f));
        loginSelectionActivity.agreementButton.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams safeAreaParams = (ConstraintLayout.LayoutParams) loginSelectionActivity.safeAreaView.getLayoutParams();
        // The top margin equals insets.top. For example, a 24px top inset gives a 24px margin.
        safeAreaParams.setMargins(0, insets.top, 0, 0);
        loginSelectionActivity.safeAreaView.setLayoutParams(safeAreaParams);
        // The insets are returned unchanged, so other views still receive them.
        return windowInsets;
    }
}
