package dev.taldavel

import dev.taldavel.exceptions.ExecutionException
import dev.taldavel.lexers.AlgorithmLexer
import dev.taldavel.resolvables.Context
import java.io.File
import kotlin.system.exitProcess

/**
 * Runs the algorithm in the file named by the argument, or on standard input, and writes its outputs.
 */
fun main(args: Array<String>) {
    var context = Context(mapOf(), listOf())
    var error: Exception? = null
    try {
        val text = if (args.isEmpty()) System.`in`.bufferedReader().readText() else File(args[0]).readText()
        context = AlgorithmLexer.lex(text).fold(context) { acc, action -> acc.execute(action) }
    } catch (exception: Exception) {
        // The outputs made before an execution error are still written.
        if (exception is ExecutionException) context = exception.context
        error = exception
    }
    System.out.write(context.outputs.joinToString("") { it.rawString }.toByteArray())
    System.out.flush()
    if (error != null) {
        System.err.println(error.message)
        exitProcess(1)
    }
}
