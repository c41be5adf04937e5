/*
 * Shows one image from a string source at full width with a fixed aspect ratio inside a Column.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView

class WebinarStoryImage(private val data: String) {
    /**
     * As a ColumnScope member extension, Content needs both a Column scope and this instance in
     * scope.
     */
    @Composable
    fun ColumnScope.Content() {
        // Height follows width: at 360dp wide the image is about 157.4dp tall.
        ImageView(
            modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(2.2871094f),
            image = data,
            contentScale = ContentScale.FillWidth,
            contentDescription = "Stories FullScreen"
        )
    }
}
