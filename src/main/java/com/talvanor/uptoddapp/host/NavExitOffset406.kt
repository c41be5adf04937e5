/*
 * Width 1080 gives -1080, so exiting content ends past the left edge.
 */
package com.talvanor.uptoddapp.host

val NavExitOffset406: (fullSize: Int) -> Int = { fullSize -> -fullSize }
