package app.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import club.dratenia.lib_ui.widget.AutoImeEditText;
import club.dratenia.mgvoice.m_userhome.user.TextEditActivity;

/**
 * The OK button of the text editor: hands the text back in the "result" extra and closes the
 * screen.
 */
public final class TextEditOkListener implements View.OnClickListener {
    public final TextEditActivity activity;

    public TextEditOkListener(TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AutoImeEditText editView = activity.getEditView();
        String text = editView != null && editView.getText() != null ? editView.getText().toString() : "";
        Intent data = new Intent();
        data.putExtra("result", text);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
