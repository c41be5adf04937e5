package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail.KitTutorialDetailActivityResponse

/** The kit activity's "Material Required" section. */
@Composable
internal fun MaterialRequiredContent(data: MutableState<KitTutorialDetailActivityResponse?>) = MaterialsText(data)

/** The kit activity's "Steps To Follow" section. */
@Composable
internal fun StepsToFollowContent(data: MutableState<KitTutorialDetailActivityResponse?>) = StepsText(data)
