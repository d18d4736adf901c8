/*
 * Single-method listener that CountryPickerFragment calls once per pick, just before it closes.
 */
package com.norbelia.total.country

/**
 * Told which country the user tapped in CountryPickerFragment.
 */
interface PickCountryCallback {
    fun onPick(country: Country)
}
