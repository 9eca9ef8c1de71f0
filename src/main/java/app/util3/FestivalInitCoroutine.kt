package app.util3

import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.trace.CrystalFestival

class FestivalInitCoroutine {
    suspend fun run() {
        val festivalCheckCoroutine = FestivalCheckCoroutine()
        val checkResult = festivalCheckCoroutine.withHttpResultContext()
        // The switch changes only on success with non-null data; a failure leaves it as it was.
        if (checkResult.isSuccessFulAndDataNotNull()) {
            FestivalCrystalManager.onFestivalSwitchChanged(checkResult.data?.isFestival)
        }
    }

    /**
     * Wraps the crystalFestival request as a suspend function for withHttpResultContext.
     */
    private class FestivalCheckCoroutine : suspend () -> CoroutineHttpResult<CrystalFestival> {

        override suspend fun invoke(): CoroutineHttpResult<CrystalFestival> = apiService().crystalFestival()
    }

}
