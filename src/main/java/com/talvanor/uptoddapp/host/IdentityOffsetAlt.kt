/*
 * Returns its input unchanged; given 1080 it returns 1080.
 */
package com.talvanor.uptoddapp.host

private val IdentityOffsetAlt: (Int) -> Int = { it }
