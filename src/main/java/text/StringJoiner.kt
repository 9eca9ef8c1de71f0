package text

/** Joins three values into one string, in order; a null value is written as "null". */
object StringJoiner {

    @JvmStatic
    fun join(first: Any?, second: Any?, third: Any?): String = "$first$second$third"
}
