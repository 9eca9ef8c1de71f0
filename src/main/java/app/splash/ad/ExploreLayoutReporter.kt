/*
 * Sends a recommendation-list pre-request with a fixed module_seq and the explore-layout
 * experiment type as feature_seq, or "" if that type is null, run through withHttpResultContext.
 */
package app.splash.ad

import club.dratenia.mgvoice.core.model.AppContentHolder
import app.common.withHttpResultContext
import app.net.preRequestRecomList

/**
 * 携带推荐探索布局实验类型发起请求
 */
class ExploreLayoutReporter(
    
) {
    suspend fun reportExploreLayout() {
        val params = hashMapOf(
            "module_seq" to "recomExploreLayoutOptimize",
            "feature_seq" to (AppContentHolder.experimentRecommendExploreLayoutType ?: "")
        )
        withHttpResultContext { preRequestRecomList(params) }
    }
}
