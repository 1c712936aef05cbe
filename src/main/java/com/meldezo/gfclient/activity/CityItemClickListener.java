/*
 * Handles a tap on a city row: reads the city name from the adapter item at that position, makes
 * it the current city, then leaves through onBack.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.meldezo.gfclient.domain.CityInfo;

class CityItemClickListener implements OnItemClickListener {
    final SwitchCityActivity owner;

    CityItemClickListener(final SwitchCityActivity owner) {
        this.owner = owner;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String city = ((CityInfo) owner.cityAdapter.getItem(position)).getTcity();

		owner.setCurrentCity(city);
		owner.onBack(null);
	}
}
