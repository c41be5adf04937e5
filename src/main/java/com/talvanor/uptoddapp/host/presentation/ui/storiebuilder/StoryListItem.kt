/*
 * Builds the stories builder's video rows: storyItems hands the list building to
 * FilterListContent, and each row, a StoryListItem, reads the video at its index from the shared
 * filtered state, so rows follow the current search result. A tap builds a StoryNavigation from
 * the row's category, controller, video and toy. computeScrollDirection compares the first visible
 * index first and looks at the offset only within the same index: index 4 against 3 is BOTTOM
 * whatever the offsets, index 3 at offset 40 against index 3 at offset 80 is UP, and an equal pair
 * is IDLE.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Video
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

/** The stories builder list's rows: the toy's videos as the search leaves them. */
internal fun storyItems(
    toy: Toy?,
    filteredItems: State<List<Any>>,
    category: String,
    controller: NavController?
): LazyListScope.() -> Unit = { FilterListContent(toy, filteredItems, category, controller)(this) }

/**
 * One video of the toy: its picture, name and description; a tap opens it (StoryNavigation picks
 * the flash card or the story's description by category).
 */
internal class StoryListItem(
    private val filterDataState: State<List<Any>>,
    private val category: String,
    private val navController: NavController?,
    private val tutorial: Toy?,
) {
    /**
     * The row reads filterDataState.value during composition, so it recomposes when the filtered
     * list changes.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index past the end, or an entry that is not a Video, draws nothing instead of
        // throwing.
        val video = filterDataState.value.getOrNull(index) as? Video ?: return
        Column(
            modifier = Modifier.fillMaxWidth().clickable(onClick = StoryNavigation(category, navController, video, tutorial)),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The picture fills the width and its height follows from the ratio, so a 360dp wide
            // row gets a picture about 193dp tall; FillBounds stretches the image to that box
            // without cropping.
            ImageView(
                modifier = Modifier.fillMaxWidth().aspectRatio(1.862069f).clip(RoundedCornerShape(6.dp)),
                image = video.img,
                contentScale = ContentScale.FillBounds,
                contentDescription = video.name
            )
            Text(
                text = video.name,
                style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, fontWeight = FontWeight(700), color = blackColor)
            )
            // Descriptions longer than two lines are cut there and end in an ellipsis.
            Text(
                text = video.description,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, fontWeight = FontWeight(500), color = lightGreyColor)
            )
        }
    }
}

/**
 * The list's scroll direction from its first visible item and offset against the previous ones:
 * further down is BOTTOM, back up is UP, no change is IDLE (as ScrollDirectionCollector judges).
 */
internal fun computeScrollDirection(index: Int, scrollOffset: Int, previousIndex: Int, previousScrollOffset: Int): ScrollPosition =
    if (index > previousIndex || (index == previousIndex && scrollOffset > previousScrollOffset)) ScrollPosition.BOTTOM
    else if (index < previousIndex || (index == previousIndex && scrollOffset < previousScrollOffset)) ScrollPosition.UP
    else ScrollPosition.IDLE
