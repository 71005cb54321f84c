package dev.taldavel.numbers.reals

import dev.taldavel.numbers.integers.IntegerFactory
import kotlin.math.floor

object RealFactory {
    val pi: Real = RealImplPi()

    /**
     * Instantiates a [Real].
     * If the passed [Double] is effectively an [Integer], an [Integer] is instantiated instead.
     * @param value the [Double] underlying the [Real]
     * @return an [Real] with the value [value]
     */
    fun instantiate(value: Double): Real {
        // Whole-valued doubles such as 3.0 become integers, if they fit a Long.
        if (floor(value) == value && value >= Long.MIN_VALUE && value < Long.MAX_VALUE)
            return IntegerFactory.instantiate(value.toLong())
        // Only the exact double of PI maps back to the shared pi instance.
        if (value == pi.doubleValue)
            return pi
        return RealImpl(value)
    }
}
