package dev.taldavel.resolvables.variables

import dev.taldavel.interfaces.Value
import dev.taldavel.resolvables.Context

data class Variable(val name: String) : Value {
    /**
     * An unbound variable stays itself, and so stays among the variables.
     */
    override fun compute(context: Context): Value = context.data[name] ?: this

    override val variables: Set<Variable>
        get() = setOf(this)

    override val rawString: String
        get() = name

    override val laTeXString: String
        get() = name
}
