/*
 * Appends the computed values of its arguments to the context's outputs, followed by a newline
 * string, and leaves the data map as it is; the handler accepts any number of arguments.
 */
package dev.taldavel.actions

import dev.taldavel.exceptions.ExecutionException
import dev.taldavel.exceptions.UnknownVariablesException
import dev.taldavel.extensions.StringValue
import dev.taldavel.interfaces.Action
import dev.taldavel.interfaces.Value
import dev.taldavel.resolvables.Context

data class PrintAction(
    val values: List<Value>,
) : Action {
    @Throws(ExecutionException::class)
    override fun execute(context: Context): Context {
        val result = values.map { value ->
            val computed = value.compute(context)
            // One unresolved variable aborts the whole print, because outputs are appended only
            // after every value has been computed.
            if (computed.variables.isNotEmpty()) {
                throw UnknownVariablesException(
                    this,
                    context,
                    computed.variables
                )
            }
            return@map computed
        } + listOf(
            StringValue("\n")
        )
        // For print(a, b) this adds three outputs: a, b and "\n"; with no arguments it adds only
        // the newline.
        return Context(
            context.data,
            context.outputs + result
        )
    }

    override val algorithmString: String
        get() {
            // Two values render as print(a, b), and an empty list renders as print().
            return values.joinToString(
                separator = ", ",
                prefix = "print(",
                postfix = ")"
            ) {
                return@joinToString it.algorithmString
            }
        }

    companion object {
        @JvmStatic
        fun handler(args: List<Value>): Action {
            return PrintAction(args.toList())
        }
    }
}
