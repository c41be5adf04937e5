/*
 * Renders the third option of a milestone question as Text in a Row, with bold white styling or
 * regular grey styling picked from checkResponse over the response list that
 * MileStoneSelectOption2 writes this option's string into.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.Question
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

/**
 * Extends RowScope, which restricts callers to Row content; no scope member is read here.
 */
@Composable
fun RowScope.MileStoneOptionText2(
    questionList: Question,
    response: SnapshotStateList<Response>,
) {
    // For example, if checkResponse returns true for options[2], FontWeight(700), boldDmSans and
    // Color.White apply; on false, FontWeight(400), regularDmSans and lightGreyColor. The three
    // checks repeat identical arguments, with a null id turned into an empty string.
    Text(
        text = questionList.options[2] as String,
        style = TextStyle(
            fontWeight = FontWeight(
                if (checkResponse(
                        response,
                        questionList.id ?: "",
                        questionList.options[2] as String
                    )
                ) 700
                else 400
            ),
            fontFamily = if (checkResponse(
                    response,
                    questionList.id ?: "",
                    questionList.options[2] as String
                )
            ) boldDmSans else regularDmSans,
            fontSize = 14.sp,
            lineHeight = 24.sp,
            color = if (checkResponse(
                    response,
                    questionList.id ?: "",
                    questionList.options[2] as String
                )
            ) Color.White else lightGreyColor,
        )
    )
}
