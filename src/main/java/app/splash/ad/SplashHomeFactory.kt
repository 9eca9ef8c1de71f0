/*
 * Each call returns a new SplashFactoryResult built with its default constructor.
 */
package app.splash.ad

import club.dratenia.mgvoice.splash.SplashActivity

/**
 * SplashActivity 中用于创建 [SplashFactoryResult] 的工厂
 */
class SplashHomeFactory(
    private val activity: SplashActivity
) : () -> SplashFactoryResult {
    override fun invoke(): SplashFactoryResult {
        return SplashFactoryResult()
    }
}
