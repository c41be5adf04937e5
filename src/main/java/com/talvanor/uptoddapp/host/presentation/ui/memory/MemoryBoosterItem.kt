/*
 * Draws the booster list's content. BoosterItems walks the filtered categories and renders each
 * one with MemoryBoosterItem, which lists that category's boosters as BoosterRow rows. Favourite
 * state flows down as a list of ids, checked per booster with in. A heart tap flows back up as an
 * id, which BoosterItems turns into the matching Booster for ToggleFavouriteAction. A tip tap
 * writes a title and message pair into a MutableState that the caller's sheet reads. Opening a
 * booster's detail is left to OpenBoosterDetailAction, built for each row with the controller,
 * which may be null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.Booster
import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.BrainBooster
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/**
 * One category of the booster list (a BrainBooster): its name, then each booster with its picture
 * and title, opening its detail; the heart marks a favourite, the tip shows its important message.
 */
@Composable
fun MemoryBoosterItem(
    item: Any,
    controller: NavController?,
    favouriteList: List<Int>,
    onFavouriteClick: (Int) -> Unit,
    onTipsClick: (String, String) -> Unit,
) {
    // The parameter is typed Any, so this cast is where the BrainBooster shape is required. Any
    // other item type throws ClassCastException here.
    val category = item as BrainBooster
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = category.category,
            style = TextStyle(color = textColorTextItem, fontSize = 18.sp, fontFamily = boldDmSans)
        )
        // The favourite check is a membership test against the id list, made once per booster on
        // each composition.
        category.boosters.forEach { booster ->
            BoosterRow(booster, controller, booster.id in favouriteList, onFavouriteClick, onTipsClick)
        }
    }
}

@Composable
private fun BoosterRow(
    booster: Booster,
    controller: NavController?,
    isFavourite: Boolean,
    onFavouriteClick: (Int) -> Unit,
    onTipsClick: (String, String) -> Unit,
) {
    // A tap anywhere on the row opens the detail. The two icons have their own clickable
    // modifiers, so taps on them go to their own handlers instead.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = OpenBoosterDetailAction(controller, booster)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null image is passed on as an empty string.
        ImageView(
            Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(8.dp)),
            booster.image ?: "",
            ContentScale.Crop,
            booster.title,
            R.drawable.brain_booster
        )
        // Weight 1 gives the title the width left after the picture and the icons, which keeps the
        // icons at the row's end.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            text = booster.title,
            style = TextStyle(color = textColorTextItem, fontSize = 16.sp, fontFamily = mediumDmSans)
        )
        // Only boosters whose isImportant is exactly 1 get the tip icon; any other value hides it.
        if (booster.isImportant == 1) {
            Icon(
                painter = painterResource(R.drawable.ic_question),
                contentDescription = "Tips",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .clickable { onTipsClick(booster.title, booster.importantMsg) }
            )
        }
        // The heart shows isFavourite as computed from the id list. A tap only reports the id, so
        // the icon changes only after the list passed down changes.
        Icon(
            painter = painterResource(if (isFavourite) R.drawable.ic_baseline_favorite_24 else R.drawable.favorite_unselected_heart),
            contentDescription = "Favourite",
            tint = blueButtonColor,
            modifier = Modifier.clickable { onFavouriteClick(booster.id) }
        )
    }
}

/** The first row of the booster list: room for the search bar drawn over the list's top. */
@Composable
fun MemoryBoosterListView() {
    Spacer(modifier = Modifier.height(100.dp))
}

/** Every booster of the filtered list, favourites toggled at the server, tips in the sheet. */
@Composable
fun BoosterItems(
    filterData: State<List<Any>>,
    navController: NavController,
    favouriteList: State<List<Int>>,
    favouriteViewModel: FavouriteViewModel,
    showTipsBottomSheet: MutableState<Pair<String, String>>,
) {
    // All filtered items are composed at once in a plain Column, not lazily, so a long list is
    // laid out in full.
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Reading filterData.value here recomposes the list when the filter changes. The favourite
        // lambda finds the booster with first in this same item's boosters. The id always comes
        // from one of those rows, so a match exists, and with duplicate ids the first one wins.
        filterData.value.forEach { item ->
            MemoryBoosterItem(
                item = item,
                controller = navController,
                favouriteList = favouriteList.value,
                onFavouriteClick = { id ->
                    (item as BrainBooster).boosters.first { it.id == id }
                        .let { ToggleFavouriteAction(favouriteViewModel, it)() }
                },
                onTipsClick = { title, tips -> showTipsBottomSheet.value = Pair(title, tips) }
            )
        }
    }
}
