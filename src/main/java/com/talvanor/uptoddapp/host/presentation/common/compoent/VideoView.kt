/*
 * Shows a still of a video by handing the model to Coil with the caller's ImageLoader. No
 * placeholder or error image is set.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.AsyncImage

/**
 * A video's preview frame, drawn by the given image loader (one that can decode video frames).
 */
@Composable
fun VideoView(
    modifier: Modifier,
    video: Any?,
    contentScale: ContentScale,
    imageLoader: ImageLoader,
    contentDescription: String?
) {
    // The default loader is replaced here, so frames appear only if the passed loader can decode
    // video.
    AsyncImage(
        model = video,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        contentScale = contentScale
    )
}
