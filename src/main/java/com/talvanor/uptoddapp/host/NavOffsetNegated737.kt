/*
 * Returns the negated offset, so 1080 becomes -1080.
 */
package com.talvanor.uptoddapp.host

private object NavOffsetNegated737 : (Int) -> Int {
    override fun invoke(offset: Int): Int = -offset
}
