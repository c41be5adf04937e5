/*
 * Forwards the story detail's call to MarkAsFavouriteButton.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.runtime.Composable

/** The names the story detail gives MarkAsFavouriteButton's text, icon (in front) and listener. */
@Composable
fun MarkAsFavouriteButton(
    textValue: String,
    paddingStart: Int,
    paddingEnd: Int,
    paddingTop: Int,
    paddingBottom: Int,
    isThumnail: Boolean,
    painter: Int,
    onClick: () -> Unit,
) {
    // Here isThumnail comes before painter, the reverse of the story detail's BlueButtonWidget
    // form, so calls by position must keep that order.
    MarkAsFavouriteButton(textValue, paddingStart, paddingEnd, paddingTop, paddingBottom, icon = painter, isFrontIcon = isThumnail, listener = onClick)
}
