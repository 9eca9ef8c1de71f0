/*
 * A function object that builds a new EnvironmentAdapter on every call, bound to the dialog's
 * current selectableItems list.
 */
package app.about.handlers

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.about.ChangeEnvironmentDialog
import club.dratenia.mgvoice.about.EnvironmentAdapter

class EnvironmentAdapterProvider(private val dialog: ChangeEnvironmentDialog) : () -> EnvironmentAdapter {
    override fun invoke(): EnvironmentAdapter {
        return EnvironmentAdapter(R.layout.item_change_environment, dialog.selectableItems)
    }
}
