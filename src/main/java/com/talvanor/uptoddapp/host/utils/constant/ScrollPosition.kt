/*
 * Enumerates five scroll states; UP/TOP and DOWN/BOTTOM remain distinct values.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class ScrollPosition{
    UP,BOTTOM,IDLE,TOP,DOWN
}
