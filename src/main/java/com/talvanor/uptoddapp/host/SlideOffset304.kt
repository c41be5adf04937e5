/*
 * Identity mapping from an integer, such as a content width, to an offset.
 */
package com.talvanor.uptoddapp.host

private object SlideOffset304 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
