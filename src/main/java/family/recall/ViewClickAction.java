/*
 * Click listener with two kinds. Kind 0 treats layout as the recall receiver view and binds its
 * folded layout for the stored message, the counterpart of RecallDetailClick's expanded binding.
 * Any other kind makes layout visible when non-null and then opens the soft keyboard on the
 * EditText held in payload.
 */
package family.recall;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.m_message.message.FamilyRecallMessageBean;
import club.dratenia.mgvoice.m_room.recommend.MoreCountryListActivity;
import club.dratenia.mgvoice.m_room.room.family.recall.widget.FamilyRecallReceiverView;

import com.blankj.utilcode.util.KeyboardUtils;

public final class ViewClickAction implements View.OnClickListener {
    public final ConstraintLayout layout;
    public final Object payload;
    public final int kind;

    public ViewClickAction(ConstraintLayout layout, Object payload, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object payload = this.payload;
        View layout = this.layout;
        switch (kind) {
            case 0:
                FamilyRecallReceiverView view = (FamilyRecallReceiverView) layout;
                FamilyRecallMessageBean bean = (FamilyRecallMessageBean) payload;
                view.bindFoldedView(bean);
                break;
            default:
                EditText t = (EditText) payload;
                // A null layout is allowed here; the keyboard still opens for the text field.
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
                KeyboardUtils.showSoftInput(t);
                break;
        }
    }
    
}
