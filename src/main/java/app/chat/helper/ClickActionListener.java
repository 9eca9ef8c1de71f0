/*
 * Click handler whose behaviour is picked by type. For type 0 it runs the GetNobleView's close
 * callback, if one is set, and then hides the view; any other type makes the click do nothing.
 */
package app.chat.helper;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.chat.view.UiUtilsKt;
import club.dratenia.mgvoice.core.widget.GetNobleView;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickActionListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GetNobleView getNobleView = (GetNobleView) this.target;
                kotlin.jvm.functions.Function0<kotlin.Unit> closeCallback = getNobleView.closeCallback;
                if (closeCallback != null) {
                    closeCallback.invoke();
                }
                // The view is hidden whether or not a close callback exists.
                UiUtilsKt.setGone(getNobleView);
                return;
        }
    }
}
