/*
 * Fetches the crystal festival status inside withHttpResultContext. It passes isFestival to
 * FestivalCrystalManager only when the call succeeded with non-null data, and otherwise changes
 * nothing.
 */
package app.util3

import app.common.withHttpResultContext
import app.net.ApiServices
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.trace.CrystalFestival

class FestivalInitCoroutine {
    suspend fun run() {
        val festivalCheckCoroutine = FestivalCheckCoroutine()
        val checkResult = withHttpResultContext(festivalCheckCoroutine)
        if (checkResult.isSuccessFulAndDataNotNull()) {
            FestivalCrystalManager.onFestivalSwitchChanged(checkResult.data?.isFestival)
        }
    }

    private class FestivalCheckCoroutine : suspend () -> CrystalFestival? {

        override suspend fun invoke(): CrystalFestival? = ApiServices.getService().getCrystalFestival()
    }

}
