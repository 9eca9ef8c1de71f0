/*
 * One of three preview choices for a tab: a URL, a drawable id, or none.
 */
package expression

sealed class ExpressionTabImage {

    data class Url(val value: String) : ExpressionTabImage()

    data class Res(val drawableId: Int) : ExpressionTabImage()

    object Empty : ExpressionTabImage()
}
