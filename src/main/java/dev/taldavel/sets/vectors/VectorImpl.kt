/*
 * Holds the elements; data class equality compares them element by element.
 */
package dev.taldavel.sets.vectors

import dev.taldavel.interfaces.Value

internal data class VectorImpl(override val elements: List<Value>) : Vector
