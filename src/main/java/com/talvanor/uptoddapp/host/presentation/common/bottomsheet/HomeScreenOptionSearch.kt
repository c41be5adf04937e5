/*
 * Shows a full-width search dialog pinned to the top of the screen. It has a back button, a
 * single-line query field and a clear button above a results area. The caller owns the query text
 * and the result list, and receives edits, IME searches, dismissals and the picked HomeScreenIcon
 * through callbacks. The results area shows a "No recent searches" placeholder while
 * dialogOptionFirstTime is true; otherwise it shows a lazy list of matches built from the two
 * private row composables. Every exit path clears focus and hides the soft keyboard before handing
 * control back to the caller.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Stateless search dialog: it never stores the query itself, so typing only shows up once the
 * caller passes the new value back in as text. Each element of data is expected to be a
 * HomeScreenIcon; any other element still gets a row but cannot be confirmed.
 */
@Composable
fun HomeScreenOptionSearch(
    dialogOptionFirstTime:Boolean,
    text:String,
    data:List<Any>,
    onSearch: (String) -> Unit,
    onValueChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm:(icon:HomeScreenIcon)->Unit
) {
    // Captured once here and shared by the dismiss request, the back button and every result
    // click, so all three release the keyboard the same way.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Back presses and outside taps land here. Focus is cleared and the keyboard hidden before
    // onDismiss so the keyboard does not outlive the dialog. usePlatformDefaultWidth = false lets
    // fillMaxWidth below span the whole screen instead of the platform's narrower dialog width.
    Dialog(onDismissRequest = {
        focusManager.clearFocus()
        keyboardController?.hide()
        onDismiss.invoke()
    },properties = DialogProperties(usePlatformDefaultWidth = false)) {

        // Pin the dialog window to the top of the screen
        val view = LocalView.current
        (view.parent as? DialogWindowProvider)?.window?.setGravity(Gravity.TOP)

        // Fixed 500dp tall. Only the bottom corners are rounded because the top edge sits against
        // the top of the screen.
        Column(
            modifier = Modifier
                .background(Color.White, shape = RoundedCornerShape(bottomEnd = 8.dp,bottomStart = 8.dp))
                .fillMaxWidth()
                .height(500.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Same three-step exit as onDismissRequest, so leaving by the back button and
                // leaving by outside tap behave the same.
                IconButton(
                    onClick = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        onDismiss.invoke()
                              },
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_back_caret),
                            contentDescription = "back button",
                            modifier = Modifier
                        )
                    }
                )

                val blueGrey = SolidColor(value = blueButtonColor)
                // The weight(1f) makes the field take whatever width the two fixed-size icon
                // buttons leave. The IME Search key sends the current text prop to onSearch, not a
                // local copy, so it searches what the caller last supplied.
                BasicTextField(
                    value = text,
                    onValueChange = {
                        onValueChange.invoke(it)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Search,
                        keyboardType = KeyboardType.Text
                    ),
                    keyboardActions = KeyboardActions(onSearch = {
                        onSearch.invoke(text)
                    }),
                    singleLine = true,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = mediumDmSans
                    ),
                    cursorBrush = blueGrey,
                    decorationBox = @Composable { innerTextField ->
                        if (checkUserInput(text)){
                            // Placeholder branch: whenever checkUserInput(text) is true, this hint
                            // is drawn instead of innerTextField.
                            Text(
                                "Search an TalvaNor’s feature",
                                style = TextStyle(
                                    color = lightGreyColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W400,
                                    fontFamily = regularDmSans
                                )
                            )
                        }else{
                            innerTextField()
                        }
                    }
                )
                // Clearing routes an empty string through the same onValueChange path as typing.
                // Its alpha is the inverse of the placeholder condition, so the button is
                // transparent exactly when the hint is showing.
                IconButton(
                    onClick = {
                              onValueChange.invoke("")
                              },
                    modifier = Modifier.alpha(if (!checkUserInput(text)) 1f else 0f),
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "close"
                        )
                    }
                )
            }

            // When this flag is true, data is ignored entirely and no result list is built.
            if (dialogOptionFirstTime){
                NoDataFound(
                    text = "No recent searches",
                    icon = R.drawable.ic_history,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                )
            }else{
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                ) {
                    // This header item is always present. It draws the empty-state row only when
                    // data is empty and composes nothing otherwise, so the list starts directly
                    // with the matches.
                    item {
                        if (data.isEmpty()){
                            NoDataFound(
                                text = "No matches found",
                                icon = R.drawable.zdp_ic_action_search
                            )
                        }
                    }
                    // Elements that fail the cast still produce a row, with an empty title and the
                    // search icon as fallback. For example, data = [icon, "x"] yields a normal
                    // first row and a blank second row. Tapping the blank row only hides the
                    // keyboard.
                    items(data.size) { index ->
                        val data = data[index] as? HomeScreenIcon
                        ItemResult(
                            title = data?.name ?: "",
                            icon = data?.icon ?: R.drawable.zdp_ic_action_search,
                            modifier = Modifier
                                .clickable(
                                    indication = null,
                                    interactionSource = remember {
                                        // Remembered per item slot, so each row keeps its own
                                        // interaction source across recompositions. indication =
                                        // null removes the ripple.
                                        MutableInteractionSource()
                                    },
                                    onClick = {
                                        focusManager.clearFocus()
                                        keyboardController?.hide()
                                        if (data != null) {
                                            // Reached only for real HomeScreenIcon rows. The
                                            // dialog does not dismiss itself, so closing it after
                                            // a pick is left to the caller.
                                            onConfirm.invoke(data)
                                        }
                                    }
                                )
                        )
                        horizontalLine(0, 0, 16, 0)
                    }
                }
            }
        }
    }
}

/**
 * Empty-state row: a light-grey-tinted icon and message, centred horizontally with a 16dp gap. The
 * modifier defaults to none, which the in-list "No matches found" use relies on.
 */
@Composable
private fun NoDataFound(text:String, @DrawableRes icon:Int, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            16.dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "icon",
            colorFilter = ColorFilter.tint(color = lightGreyColor)
        )
        Text(
            text = text,
            style = TextStyle(
                fontFamily = mediumDmSans,
                fontWeight = FontWeight.W500,
                fontSize = 14.sp,
                color = lightGreyColor
            )
        )
    }
}

/**
 * One result row, left-aligned, with a 16dp gap between a 24dp icon and the title. The caller's
 * modifier comes before fillMaxWidth and padding, so the clickable passed in covers the full width
 * including the 16dp bottom padding.
 */
@Composable
private fun ItemResult(title:String,@DrawableRes icon:Int,modifier: Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            16.dp,
            Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = 16.dp
            )
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "icon",
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = title,
            style = TextStyle(
                fontFamily = mediumDmSans,
                fontWeight = FontWeight.W500,
                fontSize = 16.sp,
                color = Color.Black
            )
        )
    }
}

/**
 * The preview wraps an empty theme block, so it renders nothing from this dialog.
 */
@Preview
@Composable
private fun SetDialogBoxPreview() {
    TalvaNorTheme {
    }
}
