package com.meldezo.gfclient.domain;

/**
 * Gson model for a city of the server's city list, with the letter it is sorted under.
 */
public class CityInfo {
	private String tcity;
	private String sortLetters;

	public String getTcity() {
		return tcity;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
