/*
 * Wraps a shared mutable boolean so that invoking this object copies its current value into
 * stackFromEnd.
 */
package app.chat.handlers

import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.jvm.internal.Ref

class StackFromEndUpdater(
    val layoutManager: LinearLayoutManager,
    val recyclerViewStackEndBlack: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        layoutManager.stackFromEnd = recyclerViewStackEndBlack.element
    }
}
