package text

/** Finishes a string started in a StringBuilder: appends two more values and returns the text. */
object StringBuilderHelper {

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: Any?, second: Any?): String =
        builder.append(first).append(second).toString()
}
