/*
 * Passed as targetOffsetX, so exiting content ends one width right.
 */
package com.talvanor.uptoddapp.host

internal val IdentityExitOffset: (Int) -> Int = { it }
