/*
 * Returns its Int argument unchanged, so a width 1080 stays 1080.
 */
package com.talvanor.uptoddapp.host

internal val PositiveOffset349: (Int) -> Int = { it }
