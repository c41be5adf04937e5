/*
 * Returns the given Int as is, so 1080 remains 1080 unchanged.
 */
package com.talvanor.uptoddapp.host

internal val PositiveOffset356: (Int) -> Int = { it }
