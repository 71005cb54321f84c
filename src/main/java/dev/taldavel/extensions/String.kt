package dev.taldavel.extensions

/**
 * Every line indented by four spaces.
 */
fun String.getIndentedLines(): String = lines().joinToString("\n") { "    $it" }
