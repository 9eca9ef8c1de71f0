/*
 * Closed set of three string keys, each naming one recommended explore layout variant.
 */
package club.dratenia.mgvoice.core.model

sealed class RecommendExploreType(val type: String) {

    object LayoutFirst : RecommendExploreType("recomExploreLayout1")

    object LayoutSecond : RecommendExploreType("recomExploreLayout2")

    object LayoutThird : RecommendExploreType("recomExploreLayout3")

}
