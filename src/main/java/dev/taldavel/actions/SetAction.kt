/*
 * Binds a name to a computed value. Execution evaluates the expression against the current context
 * and returns a new Context whose data includes the binding, with outputs unchanged. The handler
 * checks the two parsed arguments, and algorithmString renders the action as set(name, value).
 */
package dev.taldavel.actions

import dev.taldavel.exceptions.ExecutionException
import dev.taldavel.exceptions.UnknownVariablesException
import dev.taldavel.extensions.StringValue
import dev.taldavel.interfaces.Action
import dev.taldavel.interfaces.Value
import dev.taldavel.lexers.AlgorithmLexer
import dev.taldavel.resolvables.Context
import dev.taldavel.resolvables.variables.Variable

data class SetAction(
    val identifier: String,
    val value: Value
) : Action {
    @Throws(ExecutionException::class)
    override fun execute(context: Context): Context {
        val computed = value.compute(context)
        // A result that still lists variables is rejected, so only fully resolved values are
        // stored.
        if (computed.variables.isNotEmpty()) {
            throw UnknownVariablesException(
                this,
                context,
                computed.variables
            )
        } else {
            // Map addition replaces an existing entry of the same name, so setting x twice keeps
            // only the second value.
            return Context(
                context.data + mapOf(identifier to computed),
                context.outputs
            )
        }
    }

    override val algorithmString: String
        get() {
            return "set(${identifier}, ${value.algorithmString})"
        }

    companion object {
        @JvmStatic
        fun handler(args: List<Value>): Action {
            if (args.size != 2) {
                throw AlgorithmLexer.IncorrectArgumentCountException(
                    "set",
                    args.size,
                    2
                )
            } else {
                val identifierValue = args[0]
                // The first argument may be a Variable, whose name is used, or a StringValue,
                // whose text is used; anything else is reported with Variable as the expected
                // type.
                val identifier = when {
                    identifierValue is Variable -> identifierValue.name
                    identifierValue is StringValue -> identifierValue.value
                    else -> throw AlgorithmLexer.IncorrectArgumentTypeException(
                        "set",
                        identifierValue, Variable::class
                    )
                }
                return SetAction(
                    identifier,
                    args[1]
                )
            }
        }
    }
}
