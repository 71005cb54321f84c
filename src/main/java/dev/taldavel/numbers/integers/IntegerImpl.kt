/*
 * Holds the Long; the strings and doubleValue come from Integer's defaults.
 */
package dev.taldavel.numbers.integers

internal data class IntegerImpl(override val longValue: Long) : Integer
