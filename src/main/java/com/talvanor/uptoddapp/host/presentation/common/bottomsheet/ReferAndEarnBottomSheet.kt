/*
 * Builds the refer-a-friend sheet from remembered local state plus three view models. One
 * LaunchedEffect starts three collectors, each given the holders it may write, and then asks for
 * the device country's details. The button clears the error and runs SubmitReferralAction over the
 * field holders. onSubmitWithPassCount is reached only through collectSubmitAndResponse. Tapping
 * the code asks for the country list, and picking a row replaces countryDetail and closes the
 * list.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.domain.model.referandearn.request.ReferAndEarnRequest
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.getSimCountryIso
import kotlinx.coroutines.launch

/**
 * The sheet that shares a free pass with a friend: name, email and WhatsApp number (with its
 * country code, the device's country first, another picked from the list). The details are checked
 * by the view model; once they pass, [onSubmitWithPassCount] gets the request to send. The view
 * models are those of the screen that shows the sheet.
 */
@Composable
fun ReferAndEarnBottomSheet(
    titleId: String,
    closeCallback: () -> Unit,
    onSubmitWithPassCount: (ReferAndEarnRequest) -> Unit
) {
    // viewModel() returns the same instance for the same owner and type on every recomposition, so
    // the collectors below attach to objects that stay put.
    val referAndEarnViewModel: ReferAndEarnViewModel = viewModel()
    val cityStateViewModel: CityStateViewModel = viewModel()
    val searchViewModel: SearchViewModel = viewModel()
    val context = LocalContext.current

    // remember keeps these holders only while the sheet is composed; closing it discards what was
    // typed, and reopening starts empty.
    val friendName = remember { mutableStateOf("") }
    val friendEmail = remember { mutableStateOf("") }
    val friendWhatsApp = remember { mutableStateOf("") }
    val countryDetail = remember { mutableStateOf<CountryDetail?>(null) }
    val showLoading = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val selectionType = remember { mutableStateOf("") }
    val showCountryList = remember { mutableStateOf(false) }
    // filteredItems is read as Compose state, so the country list redraws whenever the search view
    // model publishes a new list.
    val countries = searchViewModel.filteredItems.collectAsState()

    // Keyed on Unit, the block runs once per entry into composition, and its children are
    // cancelled when the sheet leaves. The collectors are launched ahead of the request.
    LaunchedEffect(Unit) {
        launch { collectSubmitAndResponse(referAndEarnViewModel, onSubmitWithPassCount, error) }
        launch { collectCountryDetail(cityStateViewModel, showLoading, error, countryDetail) }
        launch { collectListCountry(cityStateViewModel, searchViewModel, showLoading, error, selectionType, showCountryList) }
        // A null or blank SIM country falls back to IN: null gives IN, a blank value becomes null
        // through takeIf and then IN, and any other value is passed as is.
        launch { cityStateViewModel.getCountryDetail(getSimCountryIso(context)?.takeIf { it.isNotBlank() } ?: "IN") }
    }

    // A swipe or a scrim tap calls closeCallback; skipPartiallyExpanded opens the sheet at full
    // height.
    ModalBottomSheet(
        onDismissRequest = closeCallback,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = titleId,
                style = TextStyle(color = blackColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            OutlinedTextField(
                value = friendName.value,
                onValueChange = { friendName.value = it },
                label = { Text("Friend's Name") },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = friendEmail.value,
                onValueChange = { friendEmail.value = it },
                label = { Text("Friend's Email") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth()
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Shows the code with exactly one leading plus: 91 and +91 both display +91, and
                // Code shows until countryDetail is set. The tap itself only calls getCountry and
                // never sets showCountryList; collectListCountry is the one given that holder.
                Text(
                    text = countryDetail.value?.phonecode?.let { if (it.startsWith("+")) it else "+$it" } ?: "Code",
                    modifier = Modifier
                        .clickable { cityStateViewModel.getCountry("PhoneCode") }
                        .padding(8.dp),
                    style = TextStyle(color = blueButtonColor, fontSize = 16.sp, fontFamily = mediumDmSans)
                )
                OutlinedTextField(
                    value = friendWhatsApp.value,
                    onValueChange = { friendWhatsApp.value = it },
                    label = { Text("WhatsApp Number") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    modifier = Modifier.weight(1f)
                )
            }
            // The list is capped at 240 dp, so a long country list scrolls inside the sheet
            // instead of stretching it.
            if (showCountryList.value) {
                LazyColumn(modifier = Modifier.heightIn(max = 240.dp)) {
                    // filterIsInstance keeps only the CountryListItem entries, so any other kind
                    // of item from the search view model is skipped.
                    items(countries.value.filterIsInstance<CountryListItem>()) { country ->
                        Text(
                            text = "${country.name} (+${country.phonecode.removePrefix("+")})",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // A picked row replaces countryDetail, including one that came
                                    // from the SIM lookup, and the code text above updates from
                                    // it.
                                    countryDetail.value = CountryDetail(country.id, country.name, country.iso2, country.phonecode)
                                    // The list closes on a pick; tapping the code again asks for
                                    // it anew.
                                    showCountryList.value = false
                                }
                                .padding(vertical = 8.dp),
                            style = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = mediumDmSans)
                        )
                    }
                }
            }
            if (!checkUserInput(error.value)) {
                Text(text = error.value, style = TextStyle(color = colorRed, fontSize = 14.sp, fontFamily = mediumDmSans))
            }
            BlueButtonWidget("Share Pass", 0, 0, 8, 0) {
                // Clearing first removes any message left from the previous attempt, so what shows
                // afterwards comes from this attempt's results.
                error.value = ""
                // The action is built with the holders and run at once, so it reads their values
                // as they are at the tap, including a null countryDetail if no country has loaded
                // yet.
                SubmitReferralAction(referAndEarnViewModel, friendName, friendEmail, countryDetail, friendWhatsApp)()
            }
        }
    }
}
