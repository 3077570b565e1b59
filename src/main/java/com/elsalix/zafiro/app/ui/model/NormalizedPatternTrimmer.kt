/*
 * Lambda returning the string with leading and trailing whitespace stripped.
 */
package com.elsalix.zafiro.app.ui.model

internal val trimmer = { s: String -> s.trim() }
