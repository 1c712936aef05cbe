package com.meldezo.gfclient.ui.widget.sortlistview;

import com.meldezo.gfclient.domain.CityInfo;

import java.util.Comparator;

public class CityInfoComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        CityInfo a = (CityInfo) o1;
        CityInfo b = (CityInfo) o2;
        return compareCityInfo(a, b);
    }

    /**
     * "@" entries sort first and "#" entries last. All others use plain String order of their sort
     * letters, and equal letters compare equal.
     */
    public int compareCityInfo(CityInfo a, CityInfo b) {
        if (a.getSortLetters().equals(b.getSortLetters())) {
            return 0;
        } else if (a.getSortLetters().equals("@")
                || b.getSortLetters().equals("#")) {
            return -1;
        } else if (a.getSortLetters().equals("#")
                || b.getSortLetters().equals("@")) {
            return 1;
        } else {
            return a.getSortLetters().compareTo(b.getSortLetters());
        }
    }
}
