/*
 * Builds a Vector over the given elements, without checking them.
 */
package dev.taldavel.sets.vectors

import dev.taldavel.interfaces.Value

object VectorFactory {
    fun instantiate(elements: List<Value>): Vector = VectorImpl(elements)
}
