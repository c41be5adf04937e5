/*
 * Bridges AccountViewModel's addressResponse flow to Compose state for the address screen. execute
 * suspends while it collects that flow. Each emission goes to an AddressResponseEmitter built from
 * the same constructor references, and the emitter writes the loading, error and address-field
 * states. The class keeps no state of its own beyond these references, so it has to be run from a
 * coroutine that lives as long as the screen needs the updates.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.account.address.UserAddress
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

/**
 * Single responsibility: collect address response state updates.
 */
internal class AddressResponseCollector(
    private val accountViewModel: AccountViewModel,
    private val countryViewModel: CityStateViewModel,
    private val context: Context,
    private val isFromSubscribeScreen: Boolean,
    private val showLoadingState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val addressResponseState: MutableState<UserAddress?>,
    private val streetAddressState: MutableState<String>,
    private val countryState: MutableState<String>,
    private val stateProvinceState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val zipCodeState: MutableState<String>,
    private val phoneNumberState: MutableState<String>,
    private val stateCountryCodeState: MutableState<String>
) {

    /**
     * Each call builds a new emitter, so two concurrent calls give two independent collectors
     * writing into the same MutableState objects.
     */
    suspend fun execute() {
        // collect hands values to emit one at a time, in order. A slow emit holds back the next
        // value rather than being cancelled, unlike the collectLatest used for country detail.
        accountViewModel.addressResponse.collect(
            AddressResponseEmitter(
                countryViewModel, context, isFromSubscribeScreen,
                showLoadingState, errorState, addressResponseState,
                streetAddressState, countryState, stateProvinceState,
                cityState, zipCodeState, phoneNumberState, stateCountryCodeState
            )
        )
    }
}
