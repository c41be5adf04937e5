package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.goldenColor
import com.talvanor.uptoddapp.host.presentation.theme.todayDarkColor

/**
 * Title card and “Select your Slot” heading for the master class booking sheet list.
 */
@Composable
internal fun LazyItemScope.MasterClassHeaderItem(
    tittle: MutableState<String>,
    desc: MutableState<String>,
    image: MutableState<Any?>,
) {
    // A null image becomes an empty string because the card takes a non-null image argument; the
    // title's 22 sp and todayDarkColor apply to every header this item draws.
    CardInformation(
        modifier = Modifier
            .padding(top = 32.dp)
            .background(goldenColor, RoundedCornerShape(8.dp)),
        tittle.value,
        desc.value,
        image.value ?: "",
        22,
        todayDarkColor
    )
    // The heading is fixed text drawn directly under the card, with 24 dp spacing, and does not
    // depend on whether any slots are loaded.
    Text(
        "Select your Slot", modifier = Modifier.padding(top = 24.dp),
        style = TextStyle(
            color = blackColor,
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
            fontFamily = boldDmSans,
            lineHeight = 22.sp
        )
    )
}
