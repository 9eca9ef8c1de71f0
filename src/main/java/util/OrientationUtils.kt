package util

/**
 * Rotation values a MediaStore ORIENTATION column may hold; -1 stands for an unknown rotation.
 */
object OrientationUtils {
    val validOrientations: Set<Int> = setOf(-1, 0, 90, 180, 270)
}
