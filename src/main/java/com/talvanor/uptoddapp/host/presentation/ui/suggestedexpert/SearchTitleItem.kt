/*
 * Draws the heading at the top of the expert list. It reads the search query from Compose state,
 * so the heading text is recomputed whenever the query changes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class SearchTitleItem(private val searchQuery:State<String>) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
     // When checkUserInput is true for the current query, the suggestions heading is shown.
     // Otherwise the search-result heading is shown.
     Text(text = if(checkUserInput(searchQuery.value))"Suggested experts for you" else "Search Result",style= TextStyle(
         color= Color.Black,
         fontSize= 18.sp,
         fontWeight= FontWeight(700),
         fontFamily= boldDmSans,
     ))
    }
}
