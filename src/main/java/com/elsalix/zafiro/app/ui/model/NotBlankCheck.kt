/*
 * Lambda: true only if the string has a non-whitespace character.
 */
package com.elsalix.zafiro.app.ui.model

internal val notBlankCheck = { s: String -> s.isNotBlank() }
