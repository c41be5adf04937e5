/*
 * A plain holder: the constructor's values are copied into read-only fields under other names.
 */
package com.talvanor.uptoddapp.host.presentation.common.dnyimicui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.talvanor.uptoddapp.host.presentation.common.compoent.ProcessShape

/**
 * One registered tooltip: where its target sits in root coordinates, how big it is, the text,
 * whether the bubble goes above the target, and the outline of the highlight.
 */
class ShowToolTip(
    position: Offset,
    size: Size?,
    text: String,
    isVisible: Boolean,
    processShape: ProcessShape?
) {
    val offset: Offset = position
    val size: Size? = size
    val desc: String = text
    /**
     * showOnTop takes the constructor's isVisible value. size and shape may be null.
     */
    val showOnTop: Boolean = isVisible
    val shape: ProcessShape? = processShape
}
