/*
 * Tests MatrixFactory: it refuses empty or ragged rows and turns a single column into a Vector.
 * The tests also check that the resulting matrices give their columns, scale by a real, and print
 * as text and as LaTeX.
 */
package dev.taldavel.sets.matrixes

import dev.taldavel.numbers.reals.RealFactory
import dev.taldavel.sets.vectors.Vector
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MatrixTest {
    private fun matrix(vararg rows: List<Double>) =
        MatrixFactory.instantiate(rows.map { row -> row.map { RealFactory.instantiate(it) } })

    @Test
    fun `factory rejects empty and ragged rows`() {
        assertThrows<IllegalArgumentException> { matrix() }
        // Rows of two entries and one entry are ragged, so this call throws.
        assertThrows<IllegalArgumentException> { matrix(listOf(1.0, 2.0), listOf(3.0)) }
    }

    @Test
    fun `a single column becomes a vector`() {
        val vector = matrix(listOf(1.0), listOf(2.0), listOf(3.0))
        assertTrue(vector is Vector)
        // As a vector it prints flat, yet its LaTeX form is still a column.
        assertEquals("[1, 2, 3]", vector.rawString)
        assertEquals("\\begin{pmatrix}1 \\\\ 2 \\\\ 3\\end{pmatrix}", vector.laTeXString)
    }

    @Test
    fun `columns, scaling and text`() {
        val matrix = matrix(listOf(1.0, 2.0), listOf(3.0, 4.0))
        // The columns of a matrix equal the rows of its transpose.
        assertEquals(matrix(listOf(1.0, 3.0), listOf(2.0, 4.0)).rows, matrix.columns)
        val scaled = RealFactory.instantiate(0.5).multiply(matrix)
        assertEquals("[[0.5, 1], [1.5, 2]]", scaled.rawString)
        assertEquals("\\begin{pmatrix}0.5 & 1 \\\\ 1.5 & 2\\end{pmatrix}", scaled.laTeXString)
    }
}
