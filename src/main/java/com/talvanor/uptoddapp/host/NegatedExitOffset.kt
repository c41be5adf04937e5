/*
 * Negates the width, so exiting content ends one width left.
 */
package com.talvanor.uptoddapp.host

internal val NegatedExitOffset: (Int) -> Int = { -it }
