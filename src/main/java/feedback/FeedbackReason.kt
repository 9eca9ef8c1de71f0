/*
 * Holds one selectable feedback reason, and its toString prints it under the label
 * FeedbackItemBean.
 */
package feedback

data class FeedbackReason(val reasonId: Int, val text: String, var selected: Boolean) {
    override fun toString(): String = "FeedbackItemBean(id=$reasonId, value=$text, isSelected=$selected)"
}
