/*
 * Renders one page of a story pager. It takes the URL at the page's index from the story data and
 * shows it as an image, or as a video with a centred play icon, depending on the category
 * getMimeType returns. The instance holds the data, context and image loader, so the pager can
 * call it like a composable lambda with its scope and page index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.story.CreateStories
import com.talvanor.uptoddapp.host.presentation.common.compoent.VideoView
import com.talvanor.uptoddapp.host.utils.getMimeType

internal class StoryPageContent(
    private val data: CreateStories?,
    private val pagerState: PagerState,
    private val context: Context,
    private val imageLoader: ImageLoader
) {
    @Composable
    operator fun invoke(pageScope: PagerScope, index: Int) {
        // url is null when data or its url field is null, and that null is passed as is to
        // getMimeType. The index must lie within the url collection.
        val url = data?.url?.get(index)

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Only the exact strings "IMAGE" and "VIDEO" draw media; any other value leaves the
            // box empty. getMimeType is called again for each check.
            if (context.getMimeType(url) == "IMAGE") {
                // fillMaxSize followed by aspectRatio(1f) gives a square area, and Fit scales the
                // whole image into it without cropping.
                AsyncImage(
                    model = url,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1f),
                    contentScale = ContentScale.Fit
                )
            } else if (context.getMimeType(url) == "VIDEO") {
                // The arguments are positional, so their order must match VideoView's parameters.
                VideoView(
                    Modifier
                        .fillMaxSize()
                        .aspectRatio(1f),
                    url,
                    ContentScale.FillHeight,
                    imageLoader,
                    ""
                )
            }
            // Declared after the media, so the icon is drawn on top of the video, centred in the
            // box.
            if (context.getMimeType(url) == "VIDEO") {
                Icon(
                    painter = painterResource(id = R.drawable.zd_video_play),
                    contentDescription = "Play Video",
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center),
                    tint = Color.White,
                )
            }
        }
    }
}
