/*
 * Draws one track row and sends its taps back to the caller. The picture-and-text area calls
 * onPlayMusic, the heart calls onFavouriteClick with the track's id, and each thumb calls
 * onLikeDislikeClick with that id and true or false. Nothing is stored here: which heart shows,
 * which thumb is lit and whether "Now playing" appears all come from the arguments. The row
 * changes only when the caller composes it again with new values, for example after its handler
 * has updated the favourites or votes it reads from.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/**
 * One track of the music list: its picture, title and description (a tap plays it), then its
 * favourite and like/dislike buttons. The track being played shows "Now playing".
 */
@Composable
fun MusicComponent(
    title: String,
    description: String,
    image: String,
    musicMutableState: State<Music?>,
    onPlayMusic: () -> Unit,
    showLikeDislikeBtn: Boolean,
    showFavouriteBtn: Boolean,
    favouriteValue: Boolean,
    onFavouriteClick: (Int) -> Unit,
    id: Int,
    likeValue: Int?,
    onLikeDislikeClick: (Int, Boolean) -> Unit,
) {
    // The outer row puts 12dp between its children. The buttons keep their own 24dp size, and the
    // clickable inner row takes the rest of the width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes this part fill the width the buttons leave, so the whole
        // picture-and-text area is one tap target for playing. The buttons sit outside it, so
        // tapping one of them does not also start the track.
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable { onPlayMusic() },
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Arguments go to ImageView by position (modifier, image text, scale, title, then a
            // local drawable), so their order must follow ImageView's parameter order.
            ImageView(
                Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp)),
                image,
                ContentScale.Crop,
                title,
                R.drawable.music_icon
            )
            // weight(1f) gives the text column the room beside the 56dp picture, so a long title
            // wraps instead of pushing the buttons out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = TextStyle(color = textColorTextItem, fontSize = 16.sp, fontFamily = boldDmSans))
                Text(text = description, style = TextStyle(color = textColorTextItem, fontSize = 13.sp, fontFamily = mediumDmSans))
                // Only ids are compared. When nothing is playing the value is null and no row
                // matches, and two rows with the same id would both show the label. Reading the
                // state here ties this row to changes of the played track.
                if (musicMutableState.value?.id == id) {
                    Text(text = "Now playing", style = TextStyle(color = textColorTextItem, fontSize = 12.sp, fontFamily = boldDmSans))
                }
            }
        }
        // When favouriteValue is true the red heart shows, otherwise the outline heart. The tap
        // only reports the id, so the icon flips only once the caller passes a new favouriteValue.
        if (showFavouriteBtn) {
            Image(
                painter = painterResource(if (favouriteValue) R.drawable.ic_red_heart_icon else R.drawable.favorite_unselected_heart),
                contentDescription = if (favouriteValue) "Favourite $title" else "Mark $title favourite",
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onFavouriteClick(id) }
            )
        }
        // A likeValue of null, or of anything other than 1 or 0, counts as no vote, and then both
        // thumbs are drawn at 0.4 alpha. With 1 the up thumb is full and the down thumb dimmed.
        if (showLikeDislikeBtn) {
            // The vote not given is dimmed.
            Image(
                painter = painterResource(R.drawable.ic_thumb_up),
                contentDescription = "Like $title",
                modifier = Modifier
                    .size(24.dp)
                    .alpha(if (likeValue == 1) 1f else 0.4f)
                    .clickable { onLikeDislikeClick(id, true) }
            )
            // The down thumb reports false. The row never clears a vote by itself, so a second tap
            // on the same thumb is passed on like the first and left to the caller's handler.
            Image(
                painter = painterResource(R.drawable.ic_thumb_down),
                contentDescription = "Dislike $title",
                modifier = Modifier
                    .size(24.dp)
                    .alpha(if (likeValue == 0) 1f else 0.4f)
                    .clickable { onLikeDislikeClick(id, false) }
            )
        }
    }
}
