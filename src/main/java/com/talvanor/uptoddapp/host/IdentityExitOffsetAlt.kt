/*
 * Returns the width unchanged, so exit slides end offscreen right.
 */
package com.talvanor.uptoddapp.host

internal val IdentityExitOffsetAlt: (Int) -> Int = { it }
