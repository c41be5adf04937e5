/*
 * Supplies the column content for the favourite heart: a centred 24dp icon whose drawable and tint
 * follow isFav, and whose click runs the handler built by PoemScreenDetailFavoriteClick. The icon
 * reads isFav.intValue during composition, so when the click handler changes that state, the icon
 * recomposes with the other drawable and colour.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor

fun PoemScreenDetailIcon(isFav : MutableIntState, favouriteViewModel: FavouriteViewModel, data : PoemItem?) : (@Composable ColumnScope.() -> Unit)? {
    return {
        // The column fills its parent and centres the icon both ways.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An isFav value of 1 shows the filled favourite drawable tinted pink; any other
            // value, including 0, shows the unselected heart in the border colour.
            Icon(
                painter = painterResource( if(isFav.intValue == 1) R.drawable.ic_baseline_favorite_24 else R.drawable.favorite_unselected_heart),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        onClick = PoemScreenDetailFavoriteClick(favouriteViewModel, data, isFav)!!
                    ),
                tint = if(isFav.intValue == 1) pinkColor else textFieldBorderColor
            )
        }
    }
}
