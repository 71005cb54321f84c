/*
 * A text value with no variables, so compute returns itself; algorithmString quotes the text,
 * rawString leaves it bare, and LaTeX wraps it in \text.
 */
package dev.taldavel.extensions

import dev.taldavel.interfaces.Value
import dev.taldavel.resolvables.Context
import dev.taldavel.resolvables.variables.Variable

data class StringValue(val value: String) : Value {
    override fun compute(context: Context): Value = this

    override val variables: Set<Variable>
        get() = emptySet()

    override val algorithmString: String
        get() = "\"$value\""

    override val rawString: String
        get() = value

    override val laTeXString: String
        get() = "\\text{$value}"
}
