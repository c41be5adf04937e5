/*
 * A search row: a single-line outlined text field whose content the caller owns, and an optional
 * filter image beside it. Each keystroke goes up through onTextChange, and the caller must pass
 * the new value back as text. The keyboard's search key logs an event, calls freeFocus on the
 * shared focus requester and hands the current text to onDoneKeyBoard.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * The padding values are plain Ints converted to dp, and no bottom padding is applied. Without the
 * caller passing the new value back into text, the field keeps showing the old string.
 */
@Composable
fun FeatureSearchAndFilter(
    text: String,
    topPadding: Int,
    endPadding: Int,
    hint: String = "Search Activity",
    startPadding: Int,

    modifier: Modifier = Modifier,
    editable: Boolean = true,
    showFilter: Boolean = true,
    onTextChange: (String) -> Unit,
    onFilterClicked: () -> Unit,
    onDoneKeyBoard: (String) -> Unit = {}
) {



    // createRefs returns a factory that is destructured into one FocusRequester. That same
    // instance is attached to the text field and used in the search action.
    val (focusRequester) = FocusRequester.createRefs()

    Row(
        modifier = modifier
            .padding(
                start = startPadding.dp,
                top = topPadding.dp,
                end = endPadding.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f) against the filter's 0.15f splits the row about 1 to 1.15. For example, a
        // 345dp row gives the field about 300dp and the filter about 45dp, because the filter's
        // weight overrides its width(50.dp).
        val textModifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .focusRequester(focusRequester)
            .height(50.dp)

        // ImeAction.Search makes the keyboard show a search key. That key fires onSearch below, so
        // a Done action has no handler here.
        val keyBoardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            )

        // onSearch reads text from the current composition, which is the last value the caller
        // supplied, not a separate buffer.
        val keyBoardAction = KeyboardActions(
                onSearch = {
                    setLogCat("TAG_FEATURE_LOG", "KEY_BORD_FREE_FOCUS")
                    focusRequester.freeFocus()
                    onDoneKeyBoard(text); },
            )

        // All three border states share one colour, so focus shows only through the cursor and the
        // text colour. The container stays white even when disabled.
        val textColors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = blackColor,
            focusedBorderColor = textFieldBorderColor,
            unfocusedBorderColor = textFieldBorderColor,
            disabledBorderColor = textFieldBorderColor,
            cursorColor = blueButtonColor,
            focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, disabledContainerColor = Color.White
        )

        val textShape = RoundedCornerShape(10.dp)
        val textStyle = TextStyle(color = blackColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)

        // The hint is drawn in the border colour so it matches the outline.
        val placeHolderTextStyle = TextStyle(color = textFieldBorderColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans, textAlign = TextAlign.Start)

        // When editable is false the field cannot be focused or typed into, but it still shows
        // text and keeps its white look.
        OutlinedTextField(
            value = text,
            enabled = editable,
            onValueChange = onTextChange,
            textStyle = textStyle,
            modifier = textModifier,
            placeholder = { Text(hint, style = placeHolderTextStyle) },
            leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
            keyboardOptions = keyBoardOptions,
            keyboardActions = keyBoardAction,
            singleLine = true,
            shape = textShape,
            colors = textColors
        )

        // With showFilter false no image is placed, and the field's weight takes the whole row
        // width. Only the image reacts to clicks.
        if(showFilter){
            Image(
                painter = painterResource(id = R.drawable.filter_alt),
                contentDescription = "image description",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .width(50.dp)
                    .weight(0.15f)
                    .height(50.dp)
                    .clickable { onFilterClicked() },
                contentScale = ContentScale.FillHeight,
            )
        }

    }

}
