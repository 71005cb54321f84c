/*
 * Runs a loop body once for each element of a computed iterable, binding each element to a name in
 * the context. Execution computes the iterable and rejects it if it has unresolved variables or is
 * not Iterable. It then threads one Context through every pass, so each pass sees the bindings and
 * outputs left by the previous one. The companion handler checks the two parsed arguments, and
 * algorithmString renders the loop back into source form.
 */
package dev.taldavel.actions

import dev.taldavel.exceptions.ExecutionException
import dev.taldavel.exceptions.NotIterableException
import dev.taldavel.exceptions.UnknownVariablesException
import dev.taldavel.extensions.StringValue
import dev.taldavel.extensions.getIndentedLines
import dev.taldavel.interfaces.Action
import dev.taldavel.interfaces.Iterable
import dev.taldavel.interfaces.Value
import dev.taldavel.lexers.AlgorithmLexer
import dev.taldavel.resolvables.Context
import dev.taldavel.resolvables.variables.Variable

data class ForAction(
    val identifier: String,
    val iterable: Value,
    val actions: List<Action>
) : Action {
    @Throws(ExecutionException::class)
    override fun execute(context: Context): Context {
        val iterable = iterable.compute(context)
        // A computed value that still lists variables was not fully resolved in this context, so
        // it is rejected before the type check.
        if (iterable.variables.isNotEmpty()) {
            throw UnknownVariablesException(
                this,
                context,
                iterable.variables
            )
        } else if (iterable !is Iterable) {
            throw NotIterableException(
                this,
                context,
                iterable
            )
        } else {
            val iterator = iterable.iterator
            var newContext = context
            while (iterator.hasNext()) {
                // Adding the pair replaces any earlier binding of the same name, so the loop
                // variable shadows an outer value and still holds the last element after the loop.
                newContext = newContext.let {
                    Context(
                        it.data + mapOf(identifier to iterator.next()),
                        it.outputs
                    )
                }
                // Each action receives the context produced by the action before it.
                newContext = actions.fold(newContext) { acc, action -> acc.execute(action) }
            }
            // With an empty iterator the body never runs and the original context is returned
            // unchanged.
            return newContext
        }
    }

    /**
     * For identifier i, iterable xs and no actions, this yields "for (i, xs) {\n}".
     */
    override val algorithmString: String
        get() {
            val builder = StringBuilder()
            builder.append("for (")
            builder.append(identifier)
            builder.append(", ")
            builder.append(iterable.algorithmString)
            builder.append(") {")
            actions.forEach { action ->
                builder.append("\n")
                builder.append(action.algorithmString.getIndentedLines())
            }
            builder.append("\n}")
            return builder.toString()
        }

    companion object {
        @JvmStatic
        fun handler(args: List<Value>): Action {
            if (args.size != 2) {
                throw AlgorithmLexer.IncorrectArgumentCountException(
                    "for",
                    args.size,
                    2
                )
            } else {
                val identifierValue = args[0]
                // A Variable contributes its name and a StringValue its text, so a parsed Variable
                // x gives the identifier "x".
                val identifier = when {
                    identifierValue is Variable -> identifierValue.name
                    identifierValue is StringValue -> identifierValue.value
                    else -> throw AlgorithmLexer.IncorrectArgumentTypeException(
                        "for",
                        identifierValue, Variable::class
                    )
                }
                // The loop built here has an empty action list.
                return ForAction(
                    identifier,
                    args[1],
                    actions = listOf()
                )
            }
        }
    }
}
