/*
 * Enumerates tap sides LEFT and RIGHT, plus NONE as a third value.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class TapGesture{
    LEFT,RIGHT,NONE
}
