/*
 * Tests Real arithmetic, comparison and printing through RealFactory. Whole results come back as
 * Integers printed without a fraction, π is a single shared value with symbolic text, and an
 * operand of an unhandled type falls through to Value's default error.
 */
package dev.taldavel.numbers.reals

import dev.taldavel.extensions.StringValue
import dev.taldavel.numbers.integers.Integer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RealTest {
    private fun real(value: Double) = RealFactory.instantiate(value)

    @Test
    fun `arithmetic gives integers for whole results`() {
        val sum = real(1.5).sum(real(2.5))
        assertTrue(sum is Integer)
        assertEquals("4", sum.rawString)
        assertEquals("3.75", real(1.5).multiply(real(2.5)).rawString)
        assertEquals("0.5", real(1.0).divide(real(2.0)).rawString)
        // The remainder takes the sign of the dividend: -7.5 = -3 × 2 - 1.5.
        assertEquals("-1.5", real(-7.5).remainder(real(2.0)).rawString)
        assertEquals("1024", real(2.0).raise(real(10.0)).rawString)
        assertEquals("2.5", real(-2.5).absoluteValue.rawString)
        // Division by zero is not refused; it gives infinity.
        assertEquals("Infinity", real(1.0).divide(real(0.0)).rawString)
        assertTrue(real(2.0).equals(real(2.0)))
        assertTrue(real(1.0).lessThan(real(2.5)))
        assertFalse(real(2.5).lessThan(real(1.0)))
    }

    @Test
    fun `pi is shown symbolically`() {
        // Instantiating Math.PI must return the very same pi object, not an equal copy.
        assertSame(RealFactory.pi, real(Math.PI))
        assertEquals("π", RealFactory.pi.rawString)
        assertEquals("π", RealFactory.pi.algorithmString)
        assertEquals("\\pi", RealFactory.pi.laTeXString)
    }

    @Test
    fun `operands that no type handles are refused`() {
        // Real has no sum with a StringValue, so Value's unsupported message names both operands
        // in algorithm form.
        val exception = assertThrows<UnsupportedOperationException> { real(1.5).sum(StringValue("a")) }
        assertEquals("Cannot sum 1.5 and \"a\"", exception.message)
    }
}
