package dev.taldavel.exceptions

import dev.taldavel.resolvables.Context

/**
 * An error while executing, with the [context] it was thrown in.
 */
abstract class ExecutionException(message: String, val context: Context) : Exception(message)
