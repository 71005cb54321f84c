/*
 * Represents a real number as a one-element Vector backed by a Double. Arithmetic with another
 * Real works on the two doubles, and every result goes through RealFactory.instantiate, so it may
 * come back as an integer or the shared pi instance. A Matrix on the right is scaled entry by
 * entry. Any other operand falls through to Vector's default behaviour.
 */
package dev.taldavel.numbers.reals

import dev.taldavel.interfaces.Value
import dev.taldavel.resolvables.Context
import dev.taldavel.resolvables.variables.Variable
import dev.taldavel.sets.matrixes.Matrix
import dev.taldavel.sets.matrixes.MatrixFactory
import dev.taldavel.sets.vectors.Vector
import kotlin.math.abs
import kotlin.math.pow

interface Real : Vector {
    /**
     * The [Double] instance of a [Real].
     */
    val doubleValue: Double

    /**
     * The absolute value, as a [Real].
     */
    override val absoluteValue: Real
        get() = RealFactory.instantiate(abs(doubleValue))

    /**
     * Its only element is itself, so Vector's element-wise defaults treat a real as a singleton.
     */
    override val elements: List<Value>
        get() = listOf(this)

    override val rawString: String
        get() = doubleValue.toString()

    override val laTeXString: String
        get() = doubleValue.toString()

    /**
     * A real has no variables, so computing it in any context returns it unchanged.
     */
    override fun compute(context: Context): Value = this

    override val variables: Set<Variable>
        get() = emptySet()

    /**
     * Equality compares raw doubles, so RealImplPi equals a RealImpl that holds the same double.
     */
    override fun equals(right: Value): Boolean {
        if (right is Real)
            return doubleValue == right.doubleValue
        return super.equals(right)
    }

    override fun lessThan(right: Value): Boolean {
        if (right is Real)
            return doubleValue < right.doubleValue
        return super.lessThan(right)
    }

    override fun sum(right: Value): Value {
        if (right is Real)
            // Routing through RealFactory turns 1.5 + 1.5 into an integer 3 rather than a
            // RealImpl.
            return RealFactory.instantiate(doubleValue + right.doubleValue)
        return super.sum(right)
    }

    override fun multiply(right: Value): Value {
        if (right is Real)
            return RealFactory.instantiate(doubleValue * right.doubleValue)
        // Scaling a matrix keeps its shape: each entry e becomes this.multiply(e).
        if (right is Matrix)
            return MatrixFactory.instantiate(
                right.rows.map { row ->
                    row.map {
                        multiply(it)
                    }
                }
            )
        return super.multiply(right)
    }

    override fun divide(right: Value): Value {
        if (right is Real)
            // For example, 6.0 / 3.0 gives 2.0, which the factory returns as an integer.
            return RealFactory.instantiate(doubleValue / right.doubleValue)
        return super.divide(right)
    }

    override fun remainder(right: Value): Value {
        if (right is Real)
            // Double % keeps the dividend's sign, so -7.0 % 3.0 gives -1.0, which becomes integer
            // -1.
            return RealFactory.instantiate(doubleValue % right.doubleValue)
        return super.remainder(right)
    }

    override fun raise(right: Value): Value {
        if (right is Real)
            // pow(2.0, 0.5) is not whole, so it stays a RealImpl.
            return RealFactory.instantiate(doubleValue.pow(right.doubleValue))
        return super.raise(right)
    }
}
