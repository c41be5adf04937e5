/*
 * Shows a full-height modal sheet with a title, a search field and a scrollable list of items
 * supplied by the caller, and reports the chosen item back through onClick. The search text is
 * held locally, while each edit is also forwarded to searchQuery, so the caller filters the list
 * and passes a new data list back in. String items are drawn as plain bold rows. Other items are
 * drawn as place rows whose label comes from getPlaceName, which casts by the type string. For the
 * Translation type a tap only marks a row, and a bottom button confirms it.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.domain.model.countries.city.CityItem
import com.talvanor.uptoddapp.host.domain.model.countries.states.StateListItem
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant
import com.talvanor.uptoddapp.host.utils.constant.getCountryFlag

import kotlin.text.replace

@Composable
fun <T : Any> DeliveryDetailBottomSheet(
    title: String,
    type: String,
    data: List<T>,
    onDismiss: () -> Unit,
    searchQuery: (String) -> Unit,
    onClick: (T) -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    var searchText by remember { mutableStateOf("") }
    // Index into data of the tapped Translation row. A value of -1 means nothing is selected and
    // hides the confirm button. It stores an index, not the item, so it must be cleared whenever
    // data may change.
    var selectedItem by remember { mutableIntStateOf(-1) }

    // Translation and Information lists are not delivery constants
    val mModifier = if (type != "Translation" && type != "Information") {
        // DeliveryConstant.valueOf throws IllegalArgumentException for any name that is not a
        // constant, so a type reaching this point must be one of the enum names.
        if (DeliveryConstant.valueOf(type) == DeliveryConstant.Country ||
            (DeliveryConstant.valueOf(type) == DeliveryConstant.PhoneCode ||
                    DeliveryConstant.valueOf(type) == DeliveryConstant.State ||
                    DeliveryConstant.valueOf(type) == DeliveryConstant.City)
        ) {
            Modifier.padding(top = 16.dp)
        } else {
            Modifier.padding(top = 16.dp)
        }
    } else {
        Modifier.padding(top = 16.dp)
    }

    // Dismissing by swipe or by an outside tap only calls onDismiss; the caller decides whether
    // the sheet stays in composition.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = mModifier,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center,
                )
            )
            horizontalLine(0, 0, 0, 21, color = horizontalDropDown)

            // Each edit clears the selection first, because the caller answers searchQuery with a
            // filtered data list and an old index could point at a different item or past the end.
            // For example, with [French, German] and German (index 1) selected, typing Fr leaves a
            // one-item list in which index 1 no longer exists. The keyboard done action resends
            // the query without changing searchText.
            FeatureSearchAndFilter(
                text = searchText,
                21,
                0,
                hint = "Search $type",
                0,
                showFilter = false,
                onTextChange = {
                    selectedItem = -1
                    searchText = it
                    searchQuery(it)
                },
                onFilterClicked = { },
                onDoneKeyBoard = {
                    selectedItem = -1
                    searchQuery(it)
                }
            )

            Box(modifier = Modifier.fillMaxSize()) {
                LazyColumn(modifier = Modifier.padding(top = 16.dp)) {

                    // Rows are addressed by position rather than keyed, so the row position is
                    // what selectedItem stores.
                    items(data.size) { index ->
                        val value = data[index]

                        Column(modifier = Modifier.clickable {
                            // Translation needs an explicit confirmation, so a tap only records
                            // the row. Every other type reports the item at once, after sending an
                            // empty query so the caller resets its filter. The local searchText is
                            // not cleared here.
                            if (type == "Translation") {
                                selectedItem = index
                            } else {
                                searchQuery("")
                                onClick(data[index])
                            }
                        }) {

                            // String items are rendered as bold labels whatever the type. Any
                            // other item falls through to the place row below, which casts it
                            // according to type.
                            if (data[index] is String) {
                                Text(
                                    text = value as String,
                                    modifier = Modifier.padding(top = 16.dp),
                                    style = TextStyle(
                                        color = blackColor,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight(700),
                                        fontFamily = boldDmSans,
                                        textAlign = TextAlign.Start
                                    )
                                )

                                horizontalLine(0, 0, 0, 16)
                            } else {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 16.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Only these two types carry CountryListItem values, so only
                                    // they show a flag built from iso2.
                                    if (type == "PhoneCode" || type == "Country") {
                                        val flag = getCountryFlag((value as CountryListItem).iso2)
                                        ImageView(
                                            modifier = Modifier.size(36.dp),
                                            image = flag,
                                            contentScale = ContentScale.FillBounds,
                                            contentDescription = "India flag"
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(16.dp))
                                    // getPlaceName throws a ClassCastException when the item does
                                    // not match the type, so data and type must describe the same
                                    // kind of item.
                                    val text = getPlaceName(value as Any, type)
                                    Text(
                                        text = text,
                                        modifier = Modifier.weight(1f),
                                        style = TextStyle(
                                            color = blackColor,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(500),
                                            fontFamily = mediumDmSans,
                                            textAlign = TextAlign.Start
                                        )
                                    )
                                    // Strips any existing plus sign before adding one, so a
                                    // phonecode of either 91 or +91 is shown as +91.
                                    if (type == "PhoneCode") {
                                        Text(
                                            text = "+" + (value as CountryListItem).phonecode.replace(
                                                "+",
                                                ""
                                            ),
                                            textAlign = TextAlign.End,
                                            style = TextStyle(
                                                color = blackColor,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight(500),
                                                fontFamily = mediumDmSans,
                                                textAlign = TextAlign.Start
                                            )
                                        )
                                    }

                                }
                                horizontalLine(0, 0, 0, 8)
                            }
                        }
                    }
                    // One extra item follows all data rows, whatever the list length, including an
                    // empty list.
                    item {
                        ComposableSingletonsDeliveryDetailBottomSheetKt.lambda_2(this)
                    }
                }
            // Drawn after the LazyColumn inside the Box, so the button sits on top of the bottom
            // edge of the list rather than pushing the list up.
            if (type == "Translation" && selectedItem != -1) {

                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(
                            whiteLinearColor,
                            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                ) {
                    // Both the label and the callback read data[selectedItem], and they rely on
                    // the resets on every search edit to keep that index in range. With [French,
                    // German] and index 1, the label reads Translate to German and onClick
                    // receives German.
                    BlueButtonWidget(
                        text = " Translate to ${data[selectedItem]}",
                        0,
                        0,
                        0,
                        0,
                        icon = R.drawable.charm_check_ic,
                        listener = {
                            searchQuery("")
                            onClick(data[selectedItem])
                        }
                    )
                }
            }
            }
        }
    }
}

/**
 * Maps a delivery item to its display name by casting it to the model that the type string names.
 * The when has no else, so it must cover every DeliveryConstant, and any new constant has to be
 * added here. Names outside the enum, such as Translation, make valueOf throw. PhoneCode reads the
 * same country name as Country.
 */
fun <T : Any> getPlaceName(dataItem: T, type: String): String {
    return when (DeliveryConstant.valueOf(type)) {
        DeliveryConstant.Country -> (dataItem as CountryListItem).name
        DeliveryConstant.State -> (dataItem as StateListItem).name
        DeliveryConstant.City -> (dataItem as CityItem).name
        DeliveryConstant.PhoneCode -> (dataItem as CountryListItem).name
    }
}
