package expression

data class ExpressionTab2(
    val key:String,
    val title: String,
    val icon: String?,
    val items: ArrayList<Any>
) {
    // The placeholder flag is always false for these tabs but still takes part in hashing and printing
    override fun hashCode(): Int {
        // The constant false term is the same for every instance, so equal tabs still hash alike.
        var result = key.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (icon?.hashCode() ?: 0)
        result = result * 31 + false.hashCode()
        result = result * 31 + items.hashCode()
        return result
    }

    /**
     * Note that this prints items under the label "data".
     */
    override fun toString(): String =
        "Tab(key=$key, title=$title, icon=$icon, isPlaceholder=false, data=$items)"
}
