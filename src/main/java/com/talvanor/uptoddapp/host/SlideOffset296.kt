/*
 * Identity offset function: a width of 300 yields an offset of 300.
 */
package com.talvanor.uptoddapp.host

private object SlideOffset296 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
