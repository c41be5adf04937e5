/*
 * Width 1080 gives 1080, so exiting content ends past the right edge.
 */
package com.talvanor.uptoddapp.host

val NavExitOffset408: (fullSize: Int) -> Int = { fullSize -> fullSize }
