/*
 * Fills a LazyColumn for a slot-picking sheet in a fixed order: a header from the shared title,
 * description and image states, four `lambda-2` rows while loading, one selectable row per slot,
 * then a bottom spacer. Selection is held in the shared itemSelected pair and compared by
 * scheduleId. A click writes into it, and every row reads it to choose its colours, so Compose
 * redraws the rows when it changes.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.superdaily.AvailableSlot
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Holds only references to state owned by the caller and reads and writes them without creating
 * them, so the same itemSelected can be shared with the submit handler.
 */
internal class MasterClassPopupMissingListContent(
    private val listData: List<AvailableSlot>,
    private val fallbackList: List<AvailableSlot>,
    private val tittle: MutableState<String>,
    private val desc: MutableState<String>,
    private val image: MutableState< Any?>,
    private val isLoadingSchedule: MutableState<Boolean>,
    private val itemSelected: MutableState<Pair<Int,String>> ): (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope){

                // The header is always the first item, even while loading.
                lazyColumn.item {
                    MasterClassHeaderItem(
                        tittle,
                        desc,
                        image
                    )
                }
                // There is no else branch, so the placeholder rows are added above the slot rows,
                // not instead of them.
                if(isLoadingSchedule.value){
                    lazyColumn.items(4) {
                        `lambda-2`(it)
                    }
                }

                setLogCat("TAG_ITEM_CLICK", "TITEM ${listData.size}")
                // Falls back to the second list when no slots were loaded
                val  itemsList= if(listData.isEmpty()) fallbackList else listData

                // No key is given, so rows are keyed by position; rows with the same scheduleId
                // are all highlighted when that id is selected.
                lazyColumn.itemsIndexed(itemsList) { index, item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(if(itemSelected.value.first == item.scheduleId) 0.dp else 1.dp, lightGreyColor, RoundedCornerShape(8.dp))
                            .background(if(itemSelected.value.first == item.scheduleId) darkBlueColor else Color.White, RoundedCornerShape(8.dp))
                            .clickable {
                                // Storing the time with the id lets the submit click build its
                                // request from this pair alone.
                                itemSelected.value = Pair(item.scheduleId, item.scheduleTime)
                            }
                            .padding(start = 22.dp, top = 12.dp, end = 22.dp, bottom = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = item.scheduleTime,
                            style = TextStyle(
                                color = if(itemSelected.value.first == item.scheduleId) Color.White else blackColor,
                                fontSize = 14.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                textAlign = TextAlign.Right,
                            ),
                        )
                    }
                }
                lazyColumn.item {
                    Spacer(modifier = Modifier.size(32.dp))
                }

    }
}
