package dev.taldavel.numbers.integers

import dev.taldavel.numbers.reals.Real

/**
 * A whole-valued [Real], shown without a fractional part.
 */
interface Integer : Real {
    val longValue: Long

    override val doubleValue: Double
        get() = longValue.toDouble()

    override val rawString: String
        get() = longValue.toString()

    override val laTeXString: String
        get() = longValue.toString()
}
