/*
 * Returns the width unchanged, so a width of 720 yields an offset of 720 to the right.
 */
package com.talvanor.uptoddapp.host

internal val EnterOffsetFromRightTwo: (Int) -> Int = { it }
