/*
 * Fetches the city list off the UI thread, prepares it for the letter-indexed picker, then posts
 * CityListAdapterSetter to show it. The loaded list is stored directly in the activity's cities
 * field and is edited and sorted in place with the activity's cityComparator. When loadList
 * returns null nothing further happens and no adapter is set.
 */
package com.meldezo.gfclient.activity;

import android.text.TextUtils;

import com.meldezo.gfclient.domain.CityInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

import java.util.ArrayList;
import java.util.Collections;

class CityListLoader implements Runnable {
    final SwitchCityActivity owner;

    CityListLoader(final SwitchCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.cities = HttpApi.loadList(ApiUrls.getCityListUrl(), CityInfo.class);

        if (owner.cities != null) {
            // Nameless cities are collected here and removed after the loop, because removing from
            // the list inside the for-each would throw ConcurrentModificationException.
            ArrayList<CityInfo> noNames = new ArrayList<CityInfo>();

            // Assign each city the first letter of its pinyin for sorting; nameless cities are dropped
            for (CityInfo city : owner.cities) {
                if (TextUtils.isEmpty(city.getTcity())) {
                    noNames.add(city);
                    continue;
                }

                String pinyin = owner.pinyinParser.toPinyin(city.getTcity());
                Logger.log("dev", "tcity:" + city.getTcity() + "..." + pinyin);
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // For example, a pinyin starting with "b" is uppercased to "B" and kept; one
                // starting with a digit fails the match and gets "#".
                if (sortString.matches("[A-Z]")) {
                    city.setSortLetters(sortString.toUpperCase());
                } else {
                    city.setSortLetters("#");
                }
            }


            for (CityInfo city : noNames) {
                owner.cities.remove(city);
            }

            Collections.sort(owner.cities, owner.cityComparator);

            AppUtils.runOnUiThread(new CityListAdapterSetter(this));
        }
    }
}
