/*
 * Leaves the input as is, so a width maps to an equal positive offset.
 */
package com.talvanor.uptoddapp.host

private object SlideOffset301 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
