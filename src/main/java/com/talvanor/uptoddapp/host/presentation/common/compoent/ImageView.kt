/*
 * Loads an image with Coil and turns an optional drawable id into the painter used both while
 * loading and on error.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * Shows an image from a url, a drawable id or a coil request. placeHolder is a drawable id shown
 * while loading and on failure; -1 shows nothing.
 */
@Composable
fun ImageView(
    modifier: Modifier,
    image: Any?,
    contentScale: ContentScale,
    contentDescription: String?,
    placeHolder: Int = -1
) {
    // -1 is the no-placeholder marker and gives a null painter. Any other value must be a real
    // drawable id, or painterResource fails.
    val placeHolderPainter = if (placeHolder != -1) painterResource(placeHolder) else null
    AsyncImage(
        model = image,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeHolderPainter,
        error = placeHolderPainter,
        contentScale = contentScale
    )
}
