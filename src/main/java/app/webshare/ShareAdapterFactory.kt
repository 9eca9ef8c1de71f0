/*
 * Builds a new ShareAdapter on each call, using the item_share_layout row and the dialog's
 * shareItems as they are at that moment.
 */
package app.webshare

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.share.WebShareDialog

class ShareAdapterFactory(val dialog: WebShareDialog) : () -> WebShareDialog.ShareAdapter {
    override fun invoke(): WebShareDialog.ShareAdapter {
        return WebShareDialog.ShareAdapter(
            R.layout.item_share_layout,
            dialog.shareItems
        )
    }
}
