/*
 * Draws the story list: storiesItems turns each entry into a Stories row and then adds the list's
 * closing item, and Stories lays out one clickable card. The favourite state comes in from outside
 * as favMark, a list of story ids. A heart tap only calls FavouriteViewModel.updateFav with the id
 * and STORY, and the heart changes once the caller passes a favMark that includes or leaves out
 * that id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.stories.Data
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/**
 * The story list's rows (the filtered stories, then the list's bottom space): a tap opens the
 * story, the heart marks or unmarks it a favourite, here and at the server.
 */
internal fun LazyListScope.storiesItems(
    items: List<Any>,
    controller: NavController,
    favouriteViewModel: FavouriteViewModel,
    favMark: List<Int>,
) {
    // Every entry must be a Data; any other type makes the cast throw ClassCastException while the
    // row composes.
    items(items) { story ->
        val data = story as Data
        Stories(
            storiesData = data,
            navController = controller,
            isFavourite = data.id in favMark,
            onFavouriteClicked = { favouriteViewModel.updateFav(data.id, "STORY") }
        )
    }
    // The closing item always comes after all the story rows.
    item(content = ComposableSingletonsStoriesScreenList.`lambda-1`)
}

/** One story: its picture, its title and the favourite heart. */
@Composable
fun Stories(
    storiesData: Any,
    navController: NavController,
    isFavourite: Boolean,
    onFavouriteClicked: () -> Unit,
) {
    // This is the same cast as in storiesItems, so storiesData must be a Data.
    val story = storiesData as Data
    // A tap on the card opens the detail route with the story id appended, so id 42 gives
    // storiesDetail/42.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { navController.safeNavigation(NavigationList.storiesDetail + "/" + story.id) }
    ) {
        // The picture fills the card's width and the 1.5 ratio sets its height, so a 300dp wide
        // picture is 200dp tall and is cropped to fit.
        ImageView(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
                .clip(RoundedCornerShape(12.dp)),
            story.image,
            ContentScale.Crop,
            story.title,
            R.drawable.stories_plan
        )
        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The title takes the row's spare width, so a long title wraps there and the heart
            // keeps its place at the end.
            Text(
                modifier = Modifier.weight(1f),
                text = story.title,
                style = TextStyle(color = textColorTextItem, fontSize = 16.sp, fontFamily = boldDmSans)
            )
            // The heart has its own clickable, so a tap on it runs onFavouriteClicked without
            // opening the story.
            Icon(
                painter = painterResource(if (isFavourite) R.drawable.ic_baseline_favorite_24 else R.drawable.favorite_unselected_heart),
                contentDescription = "Favourite",
                tint = blueButtonColor,
                modifier = Modifier.clickable(onClick = onFavouriteClicked)
            )
        }
    }
}
