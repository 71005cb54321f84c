/*
 * A list of elements shown as a one-column matrix: rows wraps each element, columns is the single
 * list, and iterator walks the elements. compute resolves each element and rebuilds a Vector, and
 * rawString prints it flat. absoluteValue sums the squares, starting from a real zero, and raises
 * the total to 0.5, so [3, 4] gives 25 raised to 0.5, which is 5.
 */
package dev.taldavel.sets.vectors

import dev.taldavel.interfaces.Iterable
import dev.taldavel.interfaces.Value
import dev.taldavel.numbers.reals.RealFactory
import dev.taldavel.resolvables.Context
import dev.taldavel.sets.matrixes.Matrix

/**
 * A single-column [Matrix], walked element by element.
 */
interface Vector : Matrix, Iterable {
    val elements: List<Value>

    /**
     * The Euclidean length.
     */
    val absoluteValue: Value
        get() = elements.fold(RealFactory.instantiate(0.0) as Value) { acc, it -> acc.sum(it.multiply(it)) }
            .raise(RealFactory.instantiate(0.5))

    override val rows: List<List<Value>>
        get() = elements.map { listOf(it) }

    override val columns: List<List<Value>>
        get() = listOf(elements)

    override val iterator: Iterator<Value>
        get() = elements.iterator()

    override fun compute(context: Context): Value = VectorFactory.instantiate(elements.map { it.compute(context) })

    override val rawString: String
        get() = elements.joinToString(", ", "[", "]") { it.algorithmString }
}
