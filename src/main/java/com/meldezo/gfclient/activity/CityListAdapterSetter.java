/*
 * UI-thread step after CityListLoader: wraps the activity's loaded, sorted cities in a new
 * CitySortAdapter, stores it and attaches it to the list view.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.ui.widget.sortlistview.CitySortAdapter;

class CityListAdapterSetter implements Runnable {
    final CityListLoader owner;

    CityListAdapterSetter(final CityListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.cityAdapter = new CitySortAdapter(owner.owner, owner.owner.cities);
        owner.owner.cityListView.setAdapter(owner.owner.cityAdapter);
    }
}
