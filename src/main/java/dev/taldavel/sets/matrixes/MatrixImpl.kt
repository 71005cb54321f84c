/*
 * Holds a matrix as rows and rebuilds the columns from them on each read, so [[a,b],[c,d]] gives
 * [[a,c],[b,d]].
 */
package dev.taldavel.sets.matrixes

import dev.taldavel.interfaces.Value

data class MatrixImpl(override val rows: List<List<Value>>) : Matrix {
    override val columns: List<List<Value>>
        get() = (0 until rows.first().size).map { i -> this.rows.map { it[i] } }
}
