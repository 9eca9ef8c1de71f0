/*
 * Keeps the notice editor's title bar in step with the text as it changes. After each change it
 * refreshes the title's count display and enables the right-hand title-bar view only when the text
 * still has content after trimming.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import club.dratenia.mgvoice.core.widget.TitleBar;
import club.dratenia.mgvoice.m_room.databinding.RoomActivityNoticeEditBinding;

import text.StringUtils;

public final class NoticeEditTextWatcher implements TextWatcher {

    public final RoomNoticeEditActivity activity;

    public NoticeEditTextWatcher(RoomNoticeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stays 0 when the text is null or trimming yields null, which leaves the right view
        // disabled.
        int length = 0;
        this.activity.updateTitleCount();
        RoomActivityNoticeEditBinding binding = this.activity.binding;
        // With no binding or title bar, the count still updates but the button state is left
        // alone.
        if (!(binding == null || binding.titleBar == null)) {
            TitleBar titleBar = binding.titleBar;
            View rightView = titleBar.getRightView();
            if (rightView != null) {
                CharSequence trimmed;
                if (s != null && (trimmed = StringUtils.trim(s)) != null) {
                    // For example, "  hi " trims to length 2 and enables the view, while "   "
                    // gives 0.
                    length = trimmed.length();
                }
                // Only allow saving when the notice has visible text
                rightView.setEnabled(length > 0);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
