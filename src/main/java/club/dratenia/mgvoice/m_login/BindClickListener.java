/*
 * Passes a click on a bound-account row to the adapter's itemListener, along with the BindInfo
 * this listener was created for.
 */
package club.dratenia.mgvoice.m_login;

import android.view.View;

import club.dratenia.mgvoice.m_login.model.BindInfo;

public final class BindClickListener implements View.OnClickListener {
    public final AccountAdapter adapter;
    public final BindInfo bindInfo;

    public BindClickListener(AccountAdapter accountAdapter, BindInfo bindInfo) {
        this.adapter = accountAdapter;
        this.bindInfo = bindInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up on every click, so one set after this object was built is
        // still used. With none set, the click is dropped.
        BindInfoSelectHandler bindInfoSelectHandler = this.adapter.itemListener;
        if (bindInfoSelectHandler != null) {
            bindInfoSelectHandler.invoke(this.bindInfo);
        }
    }
}
