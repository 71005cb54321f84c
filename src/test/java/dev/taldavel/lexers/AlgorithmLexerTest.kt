/*
 * Tests the lexer and the actions end to end: the text is lexed, its actions are folded over an
 * empty Context as in main, and the raw strings of the outputs are joined. The shared example
 * nests two for loops and rebinds x inside one of them. The other tests cover round trips through
 * text, lexer error messages and the outputs kept when execution fails.
 */
package dev.taldavel.lexers

import dev.taldavel.exceptions.ExecutionException
import dev.taldavel.exceptions.NotIterableException
import dev.taldavel.exceptions.UnknownVariablesException
import dev.taldavel.resolvables.Context
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class AlgorithmLexerTest {
    private fun execute(text: String) =
        AlgorithmLexer.lex(text).fold(Context(mapOf(), listOf())) { acc, action -> acc.execute(action) }

    private fun run(text: String) = execute(text).outputs.joinToString("") { it.rawString }

    private val example = """
        set(x, 2.5)
        print("x = ", x)
        for (i, [1, 2]) {
            for (j, [π, "a"]) {
                print(i, " ", j)
            }
            set(x, i)
        }
        print(x, " ", [[1, 2], [3, 4]])
    """

    @Test
    fun `set binds a name or a string to the computed value`() {
        assertEquals("[1, 2]\n", run("set(x, 1) set(\"x\", [x, 2]) print(x)"))
    }

    @Test
    fun `print writes its values together and ends the line`() {
        // Each number keeps its own text form: -1.5 stays as it is, 1.0E-5 prints in exponent
        // form, π prints as its symbol, and print() writes a lone newline.
        assertEquals("a-1.5 π1.0E-5\n\n", run("print(\"a\", -1.5, \" \", π, 1.0E-5) print()"))
    }

    @Test
    fun `for runs its block for each element, nested`() {
        // x ends as 2, the last i, because the set inside the loop carries into the outer context.
        assertEquals("x = 2.5\n1 π\n1 a\n2 π\n2 a\n2 [[1, 2], [3, 4]]\n", run(example))
        // The test expects a plain number to run the block once with that number, and an empty
        // vector not to run it at all.
        assertEquals("5\n", run("for (i, 5) { print(i) } for (i, []) { print(i) }"))
    }

    @Test
    fun `algorithm text lexes back to the same actions`() {
        val actions = AlgorithmLexer.lex(example)
        // Writing each action's algorithmString and lexing the result again must give equal
        // actions.
        assertEquals(actions, AlgorithmLexer.lex(actions.joinToString("\n") { it.algorithmString }))
    }

    @Test
    fun `lexer errors say what is wrong`() {
        mapOf(
            "set(x)" to "set takes 2 arguments, not 1",
            "for (1, [1]) {}" to "for takes a Variable, not 1",
            "show(1)" to "Unknown action show",
            "for (i, [1]) print(i)" to "Unexpected print, expected {",
            "print(1, [2)" to "Unexpected ), expected ]",
            "print(1" to "Unexpected end of text, expected )",
            "print(@)" to "Unexpected text at 6: @)"
        ).forEach { (text, message) ->
            assertEquals(message, assertThrows<AlgorithmLexer.LexerException> { AlgorithmLexer.lex(text) }.message)
        }
    }

    @Test
    fun `execution errors keep the outputs made before them`() {
        val unknown = assertThrows<UnknownVariablesException> { execute("for (i, [[x, 1], [2, y]]) {}") }
        assertEquals("Unknown variables: x, y", unknown.message)
        listOf("\"ab\"", "[[1, 2], [3, 4]]").forEach { iterable ->
            val exception = assertThrows<NotIterableException> { execute("for (i, $iterable) {}") }
            assertEquals("Not iterable: $iterable", exception.message)
        }
        // The failure at z still carries a Context holding outputs 1 and 2, which were printed
        // before it.
        val exception = assertThrows<ExecutionException> { execute("print(1) for (i, [2, 3]) { print(i) print(z) }") }
        assertEquals("1\n2\n", exception.context.outputs.joinToString("") { it.rawString })
    }
}
