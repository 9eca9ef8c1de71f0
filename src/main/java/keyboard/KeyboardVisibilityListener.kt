package keyboard

/** Told when the soft keyboard opens (with its height in px) or closes. */
interface KeyboardVisibilityListener {
    fun onKeyboardChanged(height: Int, visible: Boolean)
}
