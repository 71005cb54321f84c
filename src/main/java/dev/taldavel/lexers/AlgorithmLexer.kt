package dev.taldavel.lexers

import dev.taldavel.interfaces.Value
import kotlin.reflect.KClass

object AlgorithmLexer {
    open class LexerException(message: String) : Exception(message)

    class IncorrectArgumentCountException(name: String, count: Int, expected: Int) :
        LexerException("$name takes $expected arguments, not $count")

    class IncorrectArgumentTypeException(name: String, value: Value, expected: KClass<*>) :
        LexerException("$name takes a ${expected.simpleName}, not ${value.algorithmString}")
}
