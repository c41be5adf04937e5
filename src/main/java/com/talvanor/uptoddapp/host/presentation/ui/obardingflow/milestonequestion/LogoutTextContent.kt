/*
 * Provides a composable lambda that renders a "Logout" label with an exit icon in front of it, all
 * within one text line. An annotated string reserves a slot for the icon, and a map from
 * getInlineContent supplies what fills it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.getInlineContent

internal val logoutTextContent: @Composable () -> Unit = {
                val annotatedString = buildAnnotatedString {
                    // The icon appears here only if the map passed as inlineContent has an entry
                    // keyed "modId". "[icon]" is the alternate text stored in the string for that
                    // slot.
                    appendInlineContent("modId", "[icon]")
                    // The leading space keeps the word from touching the inline icon.
                    append(" Logout")
                }

                val inlineContent = getInlineContent(Icons.Default.ExitToApp)

                Text(
                    text = annotatedString,
                    inlineContent = inlineContent,
                    style = TextStyle(
                        color = blackColor,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        letterSpacing = 0.15.sp
                    )
                )
            }
