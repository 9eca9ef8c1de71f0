/*
 * Immutable three-value holder whose toString labels the values f, s and t under the name Third.
 */
package app.util3

data class Triple<out F,out S,out T>(
        val first: F,
        val second: S,
        val third:T
){
    override fun toString():String{
        return "Third(f=$first, s=$second, t=$third)"
    }
}
