/*
 * Exit target is the negated width; a width of 720 becomes -720.
 */
package com.talvanor.uptoddapp.host

internal val ExitOffsetLeftThree: (Int) -> Int = { -it }
