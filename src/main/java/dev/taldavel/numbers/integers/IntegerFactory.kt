/*
 * Makes Integers from Longs; IntegerImpl is internal, so code outside the module uses this.
 */
package dev.taldavel.numbers.integers

object IntegerFactory {
    fun instantiate(value: Long): Integer = IntegerImpl(value)
}
