/*
 * Maps a full width to its negative, e.g. 1080 to -1080.
 */
package com.talvanor.uptoddapp.host

object ToLeftOffset675 : Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        return p1 * -1
    }
}
