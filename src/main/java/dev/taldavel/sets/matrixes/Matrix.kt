/*
 * A value laid out as rows of values, which may include variables. compute resolves every entry
 * and rebuilds the matrix through MatrixFactory, and variables collects the unbound variables of
 * all entries. The text forms are written row by row, with entries in algorithm form, so strings
 * keep their quotes.
 */
package dev.taldavel.sets.matrixes

import dev.taldavel.interfaces.Value
import dev.taldavel.resolvables.Context
import dev.taldavel.resolvables.variables.Variable

interface Matrix : Value {
    val rows: List<List<Value>>

    val columns: List<List<Value>>

    override fun compute(context: Context): Value =
        MatrixFactory.instantiate(rows.map { row -> row.map { it.compute(context) } })

    override val variables: Set<Variable>
        get() = rows.flatten().flatMap { it.variables }.toSet()

    /**
     * Entries are written in algorithm text, e.g. [[1, "a"], [π, x]].
     */
    override val rawString: String
        get() = rows.joinToString(", ", "[", "]") { row -> row.joinToString(", ", "[", "]") { it.algorithmString } }

    override val laTeXString: String
        get() = rows.joinToString(" \\\\ ", "\\begin{pmatrix}", "\\end{pmatrix}") { row ->
            row.joinToString(" & ") { it.laTeXString }
        }
}
