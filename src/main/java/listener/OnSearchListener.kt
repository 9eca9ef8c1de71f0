package listener

/**
 * What a SearchContainerView hands on: the back and search taps and the text as it is typed.
 */
interface OnSearchListener {
    fun onBackClicked()

    fun onSearchClicked()

    fun onTextChanged(content: String)
}
