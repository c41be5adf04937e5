/*
 * The shapes a process indicator can be drawn in: circle or rectangle.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

enum class ProcessShape {
    CIRCLE,
    RECTANGLE
}
