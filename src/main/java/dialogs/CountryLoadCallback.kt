package dialogs

/**
 * Told when the user confirms the birthday shown in the birthday confirm dialog.
 */
interface CountryLoadCallback {
    fun onBirthdaySet()
}
