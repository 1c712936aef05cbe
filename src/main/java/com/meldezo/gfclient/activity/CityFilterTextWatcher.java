/*
 * Refilters the city list on every text change by passing the whole current text to filterCities;
 * the before and after hooks do nothing.
 */
package com.meldezo.gfclient.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CityFilterTextWatcher implements TextWatcher {
    final SwitchCityActivity owner;

    CityFilterTextWatcher(final SwitchCityActivity owner) {
        this.owner = owner;
    }

    @Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		owner.filterCities(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable s) {}
}
