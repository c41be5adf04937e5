/*
 * Lists a poll's options with their vote counts in a modal sheet. When shown, it asks
 * CommentViewModel for the results of the poll with data's id, then collects viewPollResult to
 * update isLoading and pollResult. Once loading ends, each option is drawn by setUpPollItem. The
 * option whose id equals selectedId shows one more vote than its count. All local state lives
 * inside `if (show)`, so hiding the sheet drops it and showing it again fetches anew.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.domain.model.community.post.viewpoll.OptionData
import com.talvanor.uptoddapp.host.domain.model.community.post.viewpoll.PollResultResponse
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.launch


/**
 * `lambda-1` holds the standard Material drag handle; the sheet passes an empty handle instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val `lambda-1`: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

/**
 * dismissDialog is only called back; the caller hides the sheet by passing show = false. A null
 * data sends an empty id to the request.
 */
@Composable
fun PollVoteBottomSheet(
    show : Boolean,
    selectedId : String?,
    data: PollDetails?,
    commentViewModel: CommentViewModel,
    dismissDialog: () -> Unit
) {
    if (show) {
        // Starts true, so no options are listed until a Success arrives.
        var isLoading by remember {
            mutableStateOf(true)
        }

        var pollResult by remember {
            mutableStateOf<OptionData?>(null)
        }

        // Keyed on Unit, so it runs once per entry into composition. The request is sent before
        // collection starts, and the collecting child coroutine is cancelled when show turns
        // false.
        LaunchedEffect(key1 = Unit) {
            commentViewModel.viewPollResult(data?.id ?: "")
            launch {
                commentViewModel.viewPollResult.collect {
                    // Loading sets the flag, and Success clears it and stores the options. An
                    // Error leaves both values as they were.
                    when(it){
                        is ApiResponseWrapper.Error -> {
                        }
                        is ApiResponseWrapper.Loading -> {
                            isLoading = true
                        }
                        is ApiResponseWrapper.Success -> {
                            isLoading = false
                            // The payload is cast to PollResultResponse?, so a null payload gives
                            // a null pollResult and an empty list.
                            pollResult = (it.data as PollResultResponse?)?.data
                        }
                    }
                }
            }
        }

        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { dismissDialog() },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {
            }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Poll Votes",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        color = Color(0xFF111111),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center,

                        )
                )

                horizontalLine(16, 16, 0, 21, 1)

                LazyColumn {
                    if (!isLoading) {
                        // Each option's position + 1 becomes its label, so the first reads "Option
                        // 1". The shown count adds 1 when selectedId equals the option's id:
                        // counts 4 with a match shows "5 Votes", and a null count with no match
                        // shows "0 Votes". If selectedId and an option's id are both null, they
                        // compare equal and 1 is added.
                        itemsIndexed(pollResult?.options ?: emptyList()) { index, option ->
                            setUpPollItem(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    top = 21.dp,
                                    bottom = 3.dp
                                ),
                                index = index + 1,
                                optionText = option?.name ?: "",
                                ((option?.counts ?: 0) + if (selectedId == option?.id) 1 else 0)
                            )
                        }
                    }else{
                        item {

                        }
                    }
                    if(!isLoading){
                        item {

                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the "Option n" label over a row where the option text takes weight 1 and the vote count
 * weight 0.4. The text therefore gets about 71% of the width, and the count, bottom- and
 * end-aligned, about 29%.
 */
@Composable
private fun setUpPollItem(
    modifier: Modifier,
    index: Int,
    optionText: String,
    votes: Int
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = "Option $index",
            style = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 20.sp,
            ),
        )

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = optionText,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = regularDmSans,
                    lineHeight = 20.sp,
                ),
            )

            Text(
                text = "$votes Votes",
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .weight(0.4f),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.End,

                    lineHeight = 20.sp,
                ),
            )
        }

    }
}

@Preview
@Composable
private fun _pollVotesBottomSheet() {
    TalvaNorTheme {
    }
}
