/*
 * Routes clicks by id, casting the stored target to match. Id 0 guards an ID selection view, and
 * any other id opens a gold wheel fragment's draw record dialog.
 */
package countdown.picker;

import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment;
import club.dratenia.mgvoice.m_userhome.widget.IDSelectView;

import toast.ToastUtil;

public final class ViewClickDispatcher implements View.OnClickListener
{
    public final int id;
    public final Object target;

    public ViewClickDispatcher(final Object target, final int id) {
        this.id = id;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            case 0: {
                final IDSelectView idSelectView = (IDSelectView)this.target;
                // A locked view shows an expired-ID toast and does not forward the click.
                // Otherwise the view's item listener, if set, receives the clicked view.
                if (idSelectView.checkLocked) {
                    ToastUtil.show(R.string.id_is_expired);
                }
                else if (idSelectView.onItemClick != null) {
                    idSelectView.onItemClick.onClick(view);
                }
                return;
            }
            default: {
                GoldWheelDialogFragment.showDrawRecordDialog((GoldWheelDialogFragment)this.target);
                return;
            }
        }
    }
}
