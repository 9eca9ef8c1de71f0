/*
 * Keeps the wish gift count typed into the wish input within 1 to 1000. On each edit it parses the
 * text and, when the value is out of range, rewrites the field to the nearest bound and posts a
 * toast. It then stores the result on the WishView.
 */
package app.room.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.image.EventBus;
import app.image.StringFormatter;
import app.util3.FormatToastRunnable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.databinding.WishViewLayoutBinding;
import club.dratenia.mgvoice.m_room.widget.WishView;

public final class WishGiftNumWatcher implements TextWatcher {
    public final WishView wishView;

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public WishGiftNumWatcher(WishView wishView) {
        this.wishView = wishView;
    }

    public void afterTextChanged(Editable editable) {
        WishViewLayoutBinding wishViewLayoutBinding = this.wishView.binding;
        try {
            // Text that is not a whole number, such as an empty field or "abc", throws
            // NumberFormatException. The catch below absorbs it, and the gift count is left
            // unchanged.
            int parseInt = Integer.parseInt(String.valueOf(editable));
            // Clamp the typed gift count to the range 1..1000
            if (parseInt < 1) {
                if (!(wishViewLayoutBinding == null || wishViewLayoutBinding.wishInput == null)) {
                    // If this watcher is attached to wishInput, this setText fires
                    // afterTextChanged again with "1", which passes the range check, so the
                    // nesting stops after one level. For example, typing 0 ends with the field
                    // showing 1 and a gift count of 1.
                    wishViewLayoutBinding.wishInput.setText(String.valueOf(1));
                }
                parseInt = 1;
                EventBus.post(new FormatToastRunnable(StringFormatter.getString(R.string.wish_num_min), new Object[]{1}));
            } else if (parseInt > 1000) {
                if (!(wishViewLayoutBinding == null || wishViewLayoutBinding.wishInput == null)) {
                    wishViewLayoutBinding.wishInput.setText(String.valueOf(1000));
                }
                parseInt = 1000;
                // The maximum is formatted into the resource string here and the runnable gets no
                // arguments, while the minimum toast passes 1 as an argument instead. Typing 1500
                // gives 1000.
                EventBus.post(new FormatToastRunnable(StringFormatter.getString(R.string.wish_num_max, 1000), new Object[0]));
            }
            this.wishView.setGiftNum(parseInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
