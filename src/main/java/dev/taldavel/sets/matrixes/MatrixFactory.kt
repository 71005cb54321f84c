/*
 * Validates rows and builds a Matrix, handing single-column input to VectorFactory.
 */
package dev.taldavel.sets.matrixes

import dev.taldavel.interfaces.Value
import dev.taldavel.sets.vectors.VectorFactory

object MatrixFactory {
    fun instantiate(rows: List<List<Value>>): Matrix =
        if ((rows.isEmpty()) || (rows.any { it.size != rows.first().size }))
            throw IllegalArgumentException("Invalid matrix")
        else if (rows.first().size == 1)
            VectorFactory.instantiate(rows.flatten())
        else
            MatrixImpl(rows)
}
