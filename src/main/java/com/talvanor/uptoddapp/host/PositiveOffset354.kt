/*
 * Passes its argument through unchanged, so 540 stays exactly 540 here.
 */
package com.talvanor.uptoddapp.host

internal val PositiveOffset354: (Int) -> Int = { it }
