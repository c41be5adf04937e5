/*
 * Negates the given Int, turning a width of 540 into -540.
 */
package com.talvanor.uptoddapp.host

internal val NegativeOffset353: (Int) -> Int = { -it }
