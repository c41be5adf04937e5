/*
 * Defines composable lambdas for a bottom sheet: a default drag handle, two styled text labels and
 * one fixed call to SuperDailyProgramBottomSheet. Each value is a top-level val, so it is built
 * once and shared by every reader. Both labels need a RowScope receiver, so they can only be
 * invoked inside a Row-style scope such as a content slot typed that way.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Uses the Material 3 default drag handle unchanged.
 */
internal val superDailyDragHandleLambda: @Composable () -> kotlin.Unit = @androidx.compose.runtime.Composable {
            BottomSheetDefaults.DragHandle()
        }

/**
 * Weight 400 is the normal weight, and a 14sp font with a 24sp line height leaves 10sp of extra
 * vertical space on each line.
 */
internal val programTourTextLambda: @Composable RowScope.() -> kotlin.Unit = @androidx.compose.runtime.Composable {
                    androidx.compose.material3.Text(text = "Program Tour",
                        style = androidx.compose.ui.text.TextStyle(
                            color = androidx.compose.ui.graphics.Color(0xFF717171),
                            fontSize = androidx.compose.ui.unit.TextUnit(14.0f, androidx.compose.ui.unit.TextUnitType.Sp),
                            fontWeight =  androidx.compose.ui.text.font.FontWeight(400),
                            fontFamily = mediumDmSans,
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                            lineHeight = androidx.compose.ui.unit.TextUnit(24.0f, androidx.compose.ui.unit.TextUnitType.Sp)))
            }

/**
 * Size, line height and alignment match the tour label, so the two labels differ only in text,
 * color, weight (700 here) and font family.
 */
internal val bookACallTextLambda: @Composable RowScope.() -> kotlin.Unit = @androidx.compose.runtime.Composable {
                    androidx.compose.material3.Text(text = "Book A Call",
                        style = androidx.compose.ui.text.TextStyle(
                            color = androidx.compose.ui.graphics.Color(0xFFFAFAFA),
                            fontSize = androidx.compose.ui.unit.TextUnit(14.0f, androidx.compose.ui.unit.TextUnitType.Sp),
                            fontWeight =  androidx.compose.ui.text.font.FontWeight(700),
                            fontFamily = boldDmSans,
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                            lineHeight = androidx.compose.ui.unit.TextUnit(24.0f, androidx.compose.ui.unit.TextUnitType.Sp)))
            }

internal val superDailyProgramBottomSheetLambda: @Composable () -> kotlin.Unit = @androidx.compose.runtime.Composable {
            // All six arguments are fixed, including four empty lambdas, so this instance never
            // reports anything back through them.
            SuperDailyProgramBottomSheet(true, null, {}, {}, {}, {})
        }
