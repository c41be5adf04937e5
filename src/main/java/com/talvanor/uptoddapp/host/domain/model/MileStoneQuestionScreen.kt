/*
 * Fixed palette of three theme colours for the milestone question screens, exposed through a
 * read-only getter so callers cannot reassign the list.
 */
package com.talvanor.uptoddapp.host.domain.model

import androidx.compose.ui.graphics.Color
import com.talvanor.uptoddapp.host.presentation.theme.mileQuestionOne
import com.talvanor.uptoddapp.host.presentation.theme.mileQuestionThree
import com.talvanor.uptoddapp.host.presentation.theme.mileQuestionTwo

private val MileStoneQuestionColor = listOf(
    mileQuestionOne,
    mileQuestionTwo,
    mileQuestionThree
)

val mileStoneQuestionColor: List<Color> get() = MileStoneQuestionColor
