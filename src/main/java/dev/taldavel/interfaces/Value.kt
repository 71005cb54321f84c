package dev.taldavel.interfaces

import dev.taldavel.resolvables.Context
import dev.taldavel.resolvables.variables.Variable

interface Value {
    /**
     * The value with every bound variable replaced by its binding in [context].
     */
    fun compute(context: Context): Value

    /**
     * The variables that are still unresolved in this value.
     */
    val variables: Set<Variable>

    val algorithmString: String
        get() = rawString

    val rawString: String

    val laTeXString: String

    // The operations below fail for any pair of operands that no type handles.
    fun equals(right: Value): Boolean = unsupported("equals", right)

    fun lessThan(right: Value): Boolean = unsupported("lessThan", right)

    fun sum(right: Value): Value = unsupported("sum", right)

    fun multiply(right: Value): Value = unsupported("multiply", right)

    fun divide(right: Value): Value = unsupported("divide", right)

    fun remainder(right: Value): Value = unsupported("remainder", right)

    fun raise(right: Value): Value = unsupported("raise", right)

    private fun unsupported(operation: String, right: Value): Nothing =
        throw UnsupportedOperationException("Cannot $operation $algorithmString and ${right.algorithmString}")
}
