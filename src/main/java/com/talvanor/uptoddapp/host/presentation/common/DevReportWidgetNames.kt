/*
 * Forwards the development report detail's calls to FeatureTitleScreen and BlueButtonWidget under
 * other parameter names, passing the paddings by position.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.runtime.Composable

// The names the development report's detail screen gives the shared title row and blue button.

/** subText and iconResId label the title row's second button; onFeatureInfo and onFeatureBack are its two buttons' clicks. */
@Composable
fun FeatureTitleScreen(
    title: String,
    topPadding: Int,
    startPadding: Int,
    bottomPadding: Int,
    endPadding: Int,
    showReport: Boolean,
    showResearch: Boolean,
    showHowToUse: Boolean,
    subText: String,
    iconResId: Int,
    onFeatureInfo: () -> Unit,
    onFeatureBack: () -> Unit,
) {
    // The callbacks cross over here: onFeatureBack becomes the report click and onFeatureInfo
    // becomes the research click, so swapping them changes which button does what.
    FeatureTitleScreen(
        title, topPadding, startPadding, bottomPadding, endPadding, showReport, showResearch, showHowToUse,
        reportScreen = subText, certificateReport = iconResId,
        onReportClick = onFeatureBack, onResearchClick = onFeatureInfo
    )
}

/**
 * A blue button with a label, four margins and a click, and no icon; the margins go to the
 * target's padding slots in the same order.
 */
@Composable
fun BlueButtonWidget(
    blueButtonTitle: String,
    marginStart: Int,
    marginEnd: Int,
    marginTop: Int,
    marginBottom: Int,
    onClickReport: () -> Unit,
) {
    BlueButtonWidget(blueButtonTitle, marginStart, marginEnd, marginTop, marginBottom, listener = onClickReport)
}
