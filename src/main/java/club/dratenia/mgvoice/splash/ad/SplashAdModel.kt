/*
 * One splash ad entry as a mutable data class. The numeric fields default to 0. The four string
 * fields are nullable and have no defaults, so each constructor call must pass title, target,
 * deeplink and pic_url.
 */
package club.dratenia.mgvoice.splash.ad

import androidx.annotation.Keep

@Keep
data class SplashAdModel(
        // id
        var id: Int = 0,
        // 标题
        var title: String?,
        var target: String?,
        // 跳转url
        var deeplink: String?,
        // 宽度
        var width: Int = 0,
        // 高度
        var height: Int = 0,
        // 平台
        var platform: Int = 0,
        // 广告有效开始时间
        var start_time: Int = 0,
        // 广告有效结束时间
        var end_time: Int = 0,
        // 素材类型
        var source_type: Int = 0,
        // 权重
        var weight: Int = 0,
        // 倒计时
        var duration_time: Int = 0,
        // 间隔时间
        var interval_time: Int = 0,
        // 资源路径
        var pic_url: String?
)
