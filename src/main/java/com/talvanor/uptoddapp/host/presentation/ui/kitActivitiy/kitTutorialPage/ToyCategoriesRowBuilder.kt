/*
 * Fills a lazy row with the kit's toy category images, framed by 10 dp spacers at the start and
 * end. Each category becomes a cropped, rounded 120 by 160 dp image loaded asynchronously from its
 * s3Image. Tapping an image passes that category and the nav controller to ToyCategoryClick.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse

internal class ToyCategoriesRowBuilder(
    private val kitActivityData: MutableState<KitTutorialsResponse?>,
    private val navController: NavController,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item {
            Spacer(modifier = Modifier.width(10.dp))
        }

        // The list is read once when the row content is built, and orEmpty turns missing data into
        // zero items, leaving only the two spacers.
        val toyCategories = readKitActivityData(kitActivityData)?.data?.toyCategories.orEmpty()
        // Items are addressed by index into this same captured list, so count and lookups always
        // agree. contentType comes from ToyCategoryContentType built over that list.
        lazyRow.items(
            count = toyCategories.size,
            contentType = ToyCategoryContentType(toyCategories),
        ) { index ->
            val toyCategory = toyCategories[index]
            // The category's s3Image is the painter's image source.
            val imageUrl =
                toyCategory.s3Image

            // Padding comes before clip and size, so each image keeps a 5 dp gap per side outside
            // its rounded corners. Only the 120 by 160 dp area responds to taps.
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentScale = ContentScale.Crop,
                contentDescription = toyCategory.category,
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .width(120.dp)
                    .height(160.dp)
                    .clickable(
                        onClick = ToyCategoryClick(navController, toyCategory),
                    ),
            )
        }

        // The trailing spacer mirrors the leading one so the last image does not sit flush against
        // the row's end.
        lazyRow.item {
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}
