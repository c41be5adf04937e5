/*
 * Returns the width unchanged, so content 720 wide exits to 720.
 */
package com.talvanor.uptoddapp.host

internal val ExitOffsetRightTwo: (Int) -> Int = { it }
