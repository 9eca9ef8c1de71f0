/*
 * A framed password field built from an inflated layout: an EditText with a clear button and a
 * visibility toggle, limited to 24 characters. The constructor registers one TextWatcherDelegate
 * on the EditText, and that delegate stays registered for the view's lifetime. setTextWatcher only
 * changes which client watcher the delegate forwards to. A watcher can therefore be swapped or
 * cleared without adding or removing listeners on the EditText.
 */
package club.dratenia.mgvoice.m_login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.actions.ViewClickHandler;

import club.dratenia.lib_ui.widget.AutoImeEditText;
import club.dratenia.mgvoice.R;

import app.ui.dialog.ViewClickListener;

public class PasswordView extends FrameLayout {
    public final EditText input;
    public final ImageView clearButton;
    public final ImageView visibilityToggle;
    public final TextWatcherDelegate textWatcherDelegate;

    public PasswordView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(this.getContext()).inflate(R.layout.m_login_password, this, true);
        setBackgroundResource(R.drawable.m_login_phone_input_bg);
        // The same pixel size pads the left and right edges; top and bottom padding stay zero.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        input = findViewById(R.id.input);
        clearButton = findViewById(R.id.clear);
        visibilityToggle = findViewById(R.id.visibleOrNot);
        clearButton.setOnClickListener(new ViewClickHandler(this, 1));
        visibilityToggle.setOnClickListener(new ViewClickListener(this, 0));
        // 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128), so the
        // input starts with its characters masked.
        input.setInputType(129);
        // LengthFilter rejects edits that would go past 24 characters and truncates longer pasted
        // text.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
        textWatcherDelegate = new TextWatcherDelegate();
        input.addTextChangedListener(this.textWatcherDelegate);
    }

    public String getText() {
        // Returns an empty string when the layout lookup found no input view.
        return this.input != null ? this.input.getText().toString() : "";
    }

    public EditText getmInputEditText() {
        return input;
    }

    public void setAutoFocusShowIme(boolean autoFocusShowIme) {
        // The flag has an effect only when the inflated input is an AutoImeEditText; for any other
        // EditText it is silently ignored.
        if (input instanceof AutoImeEditText) {
            ((AutoImeEditText) input).setAutoFocusShowIme(autoFocusShowIme);
        }
    }

    public void setHint(String str) {
        input.setHint(str);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        if (textWatcherDelegate != null) {
            // Replaces the previous watcher rather than adding another, so only one client watcher
            // is active at a time; passing null stops forwarding.
            textWatcherDelegate.watcher = textWatcher;
        }
    }

    /**
     * Passes each TextWatcher call unchanged to the current watcher; while no watcher is set, text
     * changes are dropped.
     */
    public final class TextWatcherDelegate implements TextWatcher {
        public TextWatcher watcher;

        @Override
        public final void afterTextChanged(Editable editable) {
            if (watcher != null) {
                watcher.afterTextChanged(editable);
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (watcher != null) {
                watcher.beforeTextChanged(charSequence, i, i2, i3);
            }
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (watcher != null) {
                watcher.onTextChanged(charSequence, i, i2, i3);
            }
        }
    }
}
