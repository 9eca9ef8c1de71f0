package app.common.resource

/**
 * Told when the user confirms the choice a confirm dialog shows (the gender edit dialog).
 */
interface OnSelectListener {
    fun onSelect()
}
