/*
 * Forwards every install callback's AppData to the shared LibCommonProvider, tagged with the key
 * "getInstall".
 */
package club.dratenia.mgvoice.core

import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData

class OpenInstallListener : AppInstallAdapter() {
    override fun onInstall(appData: AppData) {
        LibCommonProvider.instance.parseOpenInstall("getInstall", appData)
    }
}
