/*
 * Renders one card of the milestone questionnaire inside a lazy list, picking the question group
 * at the given index from the loaded milestone response. A group whose type contains "Others" (any
 * case) draws nothing and only writes its first question into the shared string state. Every other
 * group becomes a tinted card with a heading and numbered questions. A question with exactly three
 * options shows them as a weighted row of buttons, and any other option count shows a vertical
 * list. Every button reads and updates the one shared selection list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.MileStoneQuestionResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response
import com.talvanor.uptoddapp.host.domain.model.mileStoneQuestionColor
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Constructed once with state shared by all items: the milestone data, the string state that
 * receives the Others question, and the list of chosen responses passed to every selection check
 * and click handler.
 */
internal class MileStoneQuestionItemContent(private val milestone: MileStoneQuestionResponse?, private val dataItemContains: MutableState<String>, private val selectedResponses: SnapshotStateList<Response>) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Any null along this chain yields null, and the item then renders nothing, because both
        // checks below compare against true or false explicitly.
        val questionModel = milestone?.data?.allQuestions?.get(index)
        val isCheckContainOthers = questionModel?.type?.contains("Others", true)
        // The "Others" section is not rendered; its first question text is remembered instead
        if (dataItemContains.value.checkUserInput() && isCheckContainOthers == true) {
            // This assumes the Others group has at least one question, since only the first one is
            // read.
            val question = questionModel.questions[0].question
            // A null question text is stored as an empty string rather than null.
            dataItemContains.value = question.orEmpty()
        }
        // This is true only when a type exists and lacks "Others". A missing group or a null type
        // makes the value null, so it is false and nothing is drawn.
        val isTypeCheck = isCheckContainOthers == false
        if (isTypeCheck) {
            // The background colour cycles through the palette by index. With a four-colour
            // palette, item 5 uses colour 1.
            Column(modifier = Modifier.background(mileStoneQuestionColor[index % mileStoneQuestionColor.size], RoundedCornerShape(24.dp)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(22.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.Start) {
                Column {
                    Text(text = questionModel.type ?: "", color = blackColor, fontSize = 18.sp, fontWeight = FontWeight.W700, fontFamily = boldDmSans, lineHeight = 24.sp)
                    HorizontalDivider(modifier = Modifier.padding(top = 8.dp), thickness = 1.dp, color = lineColorLine)
                }
                questionModel.questions.forEachIndexed { index2, response ->
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Numbering starts at 1 within each group, independent of the card's list
                        // index.
                        Text(text = "${index2 + 1}. ${response.question}", color = blackColor, fontSize = 16.sp, fontWeight = FontWeight.W500, fontFamily = mediumDmSans, lineHeight = 24.sp)
                        // A question with exactly three options gets a fixed horizontal layout.
                        // Any other count, including zero, falls through to the stacked buttons.
                        if (response.options.size == 3) {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                                // Each button is drawn selected (filled dark blue, zero-width
                                // border) when checkResponse finds this option recorded for the
                                // response id. Otherwise it is white with a 1dp border. A null id
                                // is checked as an empty string.
                                OutlinedButton(modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(.25f), contentPadding = PaddingValues(0.dp), onClick = firstOptionClick(selectedResponses, response), border = BorderStroke(if (!checkResponse(selectedResponses, response.id ?: "", response.options[0])) 1.dp else 0.dp, darkBlueColor), colors = ButtonDefaults.outlinedButtonColors(containerColor = if (!checkResponse(selectedResponses, response.id ?: "", response.options[0])) Color.White else darkBlueColor), content = { firstOptionLabel(response, selectedResponses) })
                                OutlinedButton(modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(.25f), onClick = secondOptionClick(selectedResponses, response), border = BorderStroke(if (!checkResponse(selectedResponses, response.id ?: "", response.options[1])) 1.dp else 0.dp, darkBlueColor), colors = ButtonDefaults.outlinedButtonColors(containerColor = if (!checkResponse(selectedResponses, response.id ?: "", response.options[1])) Color.White else darkBlueColor), content = { secondOptionLabel(response, selectedResponses) })
                                // The weights .25, .25 and .35 sum to .85. After the two 16dp
                                // gaps, the width splits about 29%, 29% and 41%, giving the third
                                // option the widest button.
                                OutlinedButton(modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(.35f), onClick = thirdOptionClick(selectedResponses, response), border = BorderStroke(if (!checkResponse(selectedResponses, response.id ?: "", response.options[2])) 1.dp else 0.dp, darkBlueColor), colors = ButtonDefaults.outlinedButtonColors(containerColor = if (!checkResponse(selectedResponses, response.id ?: "", response.options[2])) Color.White else darkBlueColor), content = { thirdOptionLabel(response, selectedResponses) })
                            }
                        } else {
                            // Options are stacked in order. Each gets its selected flag from the
                            // same check and a click handler built per option by onOptionClick.
                            response.options.forEach {
                                ButtonClicked(modifier = Modifier.padding(bottom = 6.dp), btnName = it, isClicked = checkResponse(selectedResponses, response.id ?: "", it), itemClicked = onOptionClick(selectedResponses, response, it))
                            }
                        }
                    }
                }
            }
        }
    }
}
