/*
 * Plain Real holding any double, with data-class equality over doubleValue.
 */
package dev.taldavel.numbers.reals

internal data class RealImpl(override val doubleValue: Double) : Real
