package app.splash.ad

import club.dratenia.mgvoice.splash.SplashActivity
import kotlin.jvm.functions.Function0

/**
 * SplashActivity 中用于创建 [SplashFactoryResult] 的工厂
 */
class SplashHomeFactory(
    private val activity: SplashActivity
) : Function0<SplashFactoryResult> {
    /**
     * Each call returns a new SplashFactoryResult.
     */
    override fun invoke(): SplashFactoryResult {
        return SplashFactoryResult()
    }
}
