/*
 * A closed set of three singleton size classes: Compact, Medium and Expanded.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

sealed class WindowType {
    object Compact : WindowType()
    object Medium : WindowType()
    object Expanded : WindowType()

}
