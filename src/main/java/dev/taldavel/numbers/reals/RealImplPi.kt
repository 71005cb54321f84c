/*
 * Pi constant with the value of PI, printed as its own symbol and LaTeX command.
 */
package dev.taldavel.numbers.reals

import kotlin.math.PI

internal class RealImplPi : Real {
    override val doubleValue: Double
        get() = PI

    override val rawString: String get() = "\u03c0"

    override val laTeXString: String get() = "\\pi"
}
