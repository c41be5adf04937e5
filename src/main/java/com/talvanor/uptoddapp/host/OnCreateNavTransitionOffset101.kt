/*
 * Horizontal exit offset: the full width is mapped to its negative, so 1080 gives -1080.
 */
package com.talvanor.uptoddapp.host

/**
 * Returns the negated width, so the leaving screen ends one full width left; 101 is the exit of
 * its destination, between the enter (from the right) and the pop enter of 102 (from the left).
 */
internal object OnCreateNavTransitionOffset101 : ((Int) -> Int) {
    override fun invoke(width: Int): Int = -width
}
