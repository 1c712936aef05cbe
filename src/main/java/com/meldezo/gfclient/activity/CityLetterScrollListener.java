/*
 * Scrolls the city list to the section of the letter touched in the side index bar.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.ui.widget.sortlistview.OnTouchingLetterChangedListener;

class CityLetterScrollListener implements
		OnTouchingLetterChangedListener {
    final SwitchCityActivity owner;

    CityLetterScrollListener(final SwitchCityActivity owner) {
        this.owner = owner;
    }

    @Override
	public void onTouchingLetter(String s) {
		int position = owner.cityAdapter.getPositionForSection(s.charAt(0));
		// -1 means no city is in that section, so the list stays where it is.
		if (position != -1) {
			owner.cityListView.setSelection(position);
		}
	}
}
