/*
 * Brief notice dialog. It shows the message passed in its arguments under "desc" and dismisses
 * itself two seconds after its views are set up. The text replaces the layout's message only when
 * it is non-empty, so a missing or empty value leaves the layout's own text in place.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;


public final class PKBlackDialog extends BaseDialogFragment {
    /**
     * Overwritten from the arguments on each initViews call, and null when no arguments were
     * supplied.
     */
    public String description;

    @Override
    public final int getHeightLayout() {
        // The dialog is only as tall as its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.room_dialog_pk_black;
    }

    @Override
    public final void initViews(View view) {
        String str;
        SimpleShapeTextView simpleShapeTextView;
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            str = arguments.getString("desc");
        } else {
            str = null;
        }
        this.description = str;
        if (view != null) {
            simpleShapeTextView = (SimpleShapeTextView) view.findViewById(R.id.message);
        } else {
            simpleShapeTextView = null;
        }
        String str2 = this.description;
        // Skipping empty strings keeps the layout's default text instead of blanking it.
        if (str2 != null && str2.length() > 0 && simpleShapeTextView != null) {
            simpleShapeTextView.setText(this.description);
        }
        if (view != null) {
            // The 2000 ms dismissal is queued on the passed root view.
            view.postDelayed(this::dismiss, 2000);
        }
    }
}
