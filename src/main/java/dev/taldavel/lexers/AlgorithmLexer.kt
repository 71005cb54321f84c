/*
 * Turns algorithm text into Actions in two passes: lex splits the text with one regex into string
 * tokens, ending with an empty token, and Parser reads those tokens by recursive descent. Each
 * action is a handler name, a list of values in parentheses and, for a for, a block in braces.
 * Malformed text raises a LexerException that names the token at fault.
 */
package dev.taldavel.lexers

import dev.taldavel.actions.ForAction
import dev.taldavel.actions.PrintAction
import dev.taldavel.actions.SetAction
import dev.taldavel.extensions.StringValue
import dev.taldavel.interfaces.Action
import dev.taldavel.interfaces.Value
import dev.taldavel.numbers.reals.RealFactory
import dev.taldavel.resolvables.variables.Variable
import dev.taldavel.sets.matrixes.MatrixFactory
import dev.taldavel.sets.vectors.VectorFactory
import kotlin.reflect.KClass

object AlgorithmLexer {
    private val handlers: Map<String, (List<Value>) -> Action> = mapOf(
        "set" to SetAction::handler,
        "print" to PrintAction::handler,
        "for" to ForAction::handler
    )

    // A number, a quoted string, a name or a sign; the empty token marks the end of the text.
    private val token = Regex("""\s*(-?\d+(?:\.\d+)?(?:[eE]-?\d+)?|"[^"]*"|[\p{L}_][\p{L}\d_]*|[()\[\]{},]|$)""")
    /**
     * These classify a whole token: a letter or underscore starts a name, and a digit or minus
     * sign starts a number.
     */
    private val namePattern = Regex("[\\p{L}_].*")
    private val numberPattern = Regex("-?\\d.*")

    /**
     * Lexes algorithm text into its actions.
     */
    fun lex(text: String): List<Action> {
        val tokens = mutableListOf<String>()
        var position = 0
        do {
            // matchAt anchors the match at position, so a stray character fails here; for
            // "print(@)" the tokens print and ( end at index 5, position becomes 6, and the
            // message reads "Unexpected text at 6: @)".
            val match = token.matchAt(text, position)
                ?: throw LexerException("Unexpected text at ${position}: ${text.substring(position).trim().take(10)}")
            tokens += match.groupValues[1]
            position = match.range.last + 1
        } while (tokens.last().isNotEmpty())
        return Parser(tokens).actions("")
    }

    private class Parser(private val tokens: List<String>) {
        private var index = 0

        private fun peek() = tokens[index]

        /**
         * The empty end token is never stepped past, so reading beyond the end keeps returning it,
         * and errors can say "end of text".
         */
        private fun take() = tokens[index].also { if (it.isNotEmpty()) index++ }

        private fun unexpected(token: String, expected: String = "") =
            LexerException("Unexpected ${if (token.isEmpty()) "end of text" else token}${if (expected.isEmpty()) "" else ", expected $expected"}")

        private fun expect(expected: String) {
            val token = take()
            if (token != expected) throw unexpected(token, expected)
        }

        /**
         * Reads actions up to the end token and consumes that token: "" for the whole text, "}"
         * for a block; if the closing brace is missing, the "" token fails in action() as an
         * unexpected end of text.
         */
        fun actions(end: String): List<Action> {
            val actions = mutableListOf<Action>()
            while (peek() != end) actions += action()
            take()
            return actions
        }

        private fun action(): Action {
            val name = take()
            val handler = handlers[name]
                ?: throw if (name.matches(namePattern)) LexerException("Unknown action $name") else unexpected(name)
            expect("(")
            val action = handler(list(")", ::value))
            // A for's body is the block that follows it.
            if (action !is ForAction) return action
            expect("{")
            return action.copy(actions = actions("}"))
        }

        private fun <T> list(close: String, item: () -> T): List<T> {
            val items = mutableListOf<T>()
            // An immediate close gives an empty list. Otherwise a pretend comma starts the loop,
            // and each item must be followed by a comma or the close, so "print(1, [2)" fails with
            // "Unexpected ), expected ]".
            var token = if (peek() == close) take() else ","
            while (token == ",") {
                items += item()
                token = take()
            }
            if (token != close) throw unexpected(token, close)
            return items
        }

        private fun value(): Value {
            val token = take()
            return when {
                // Two opening brackets start a matrix, where the outer list reads rows and each
                // row consumes its own "["; one bracket starts a vector, and "[]" is an empty one.
                // π is tested before names because π is itself a letter.
                token == "[" && peek() == "[" -> MatrixFactory.instantiate(list("]") { expect("["); list("]", ::value) })
                token == "[" -> VectorFactory.instantiate(list("]", ::value))
                token == "π" -> RealFactory.pi
                token.startsWith("\"") -> StringValue(token.removeSurrounding("\""))
                token.matches(numberPattern) -> RealFactory.instantiate(token.toDouble())
                token.matches(namePattern) -> Variable(token)
                else -> throw unexpected(token)
            }
        }
    }

    open class LexerException(message: String) : Exception(message)

    class IncorrectArgumentCountException(name: String, count: Int, expected: Int) :
        LexerException("$name takes $expected arguments, not $count")

    class IncorrectArgumentTypeException(name: String, value: Value, expected: KClass<*>) :
        LexerException("$name takes a ${expected.simpleName}, not ${value.algorithmString}")
}
