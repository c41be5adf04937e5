/*
 * Passed as initialOffsetX, so entering content starts one width right.
 */
package com.talvanor.uptoddapp.host

internal val IdentityEnterOffset: (Int) -> Int = { it }
