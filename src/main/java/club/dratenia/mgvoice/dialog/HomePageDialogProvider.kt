/*
 * Registers an ARouter provider at /home/dialog_provider that builds the home page's dialogs: each
 * call returns a new anniversary gift dialog or a new daily sign dialog, and init does nothing.
 */
package club.dratenia.mgvoice.dialog

import android.content.Context
import android.os.Bundle

import app.common.resource.DismissActionProvider

import club.dratenia.mgvoice.core.arouter.provider.dialog.IHomePageDialogProvider
import club.dratenia.mgvoice.core.model.SignConfig
import club.dratenia.mgvoice.dialog.sign.DailySignDialog

import com.alibaba.android.arouter.facade.annotation.Route

import org.parceler.Parcels

/**
 * @class: HomePageDialogProvider
 * @package: club.dratenia.mgvoice.dialog
 */
@Route(path = "/home/dialog_provider")
class HomePageDialogProvider : IHomePageDialogProvider {

    override fun getHomePageDialog(): DismissActionProvider {
        return DialogAnniversaryGift()
    }

    override fun createSignDialog(config: SignConfig): DismissActionProvider {
        return DailySignDialog().apply {
            val args = Bundle()
            // The sign config is wrapped with Parceler and stored in the dialog's arguments under
            // the "data" key.
            args.putParcelable("data", Parcels.wrap(config))
            arguments = args
        }
    }

    override fun init(context: Context?) {}
}
