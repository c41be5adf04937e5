/*
 * An entering slide offset: the width comes back unchanged, so the screen starts off the right
 * edge.
 */
package com.talvanor.uptoddapp.host

/**
 * With fullWidth 1080 the result is 1080, so entry starts one width to the right (the pop enter of
 * the 135 object is the mirror, from the left).
 */
internal object TalvanorMainActivityOnCreateEnter133Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
