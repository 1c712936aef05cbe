/*
 * Lists cities, showing a letter heading above the first city of each letter group and a divider
 * above the others. A section is the character code of the first character of a city's sort
 * letters. A row is a heading when its position equals the first position found for its section.
 * The whole list is replaced through setCities.
 */
package com.meldezo.gfclient.ui.widget.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.CityInfo;

import java.util.List;

public class CitySortAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Cities sharing a letter must sit together for each group to get one heading, since only the
     * first match is treated as a heading.
     */
    private List<CityInfo> mCities = null;
    private Context context;

    public CitySortAdapter(Context context, List<CityInfo> cities) {
        this.context = context;
        this.mCities = cities;
    }

    public void setCities(List<CityInfo> mCities) {
        this.mCities = mCities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final CityInfo city = mCities.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_city, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_city_name);
            viewHolder.letterView = (TextView) convertView.findViewById(R.id.grade_item);
            viewHolder.divider = convertView.findViewById(R.id.sort_grid_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // For a city whose sort letters are "B", the section is 66, the code of 'B'.
        int section = getSectionForPosition(position);

        // If the first row starting with B is this row, it gets the heading; every later B row
        // shows the divider instead.
        if (position == getPositionForSection(section)) {
            viewHolder.letterView.setVisibility(View.VISIBLE);
            viewHolder.letterView.setText(city.getSortLetters());
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.letterView.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        viewHolder.nameView.setText(this.mCities.get(position).getTcity());

        return convertView;
    }

    public Object[] getSections() {
        return null;
    }

    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, so the result is the first matching row, or -1 when none
        // matches; each row's heading check costs one pass over the list.
        for (int i = 0; i < getCount(); i++) {
            String s = mCities.get(i).getSortLetters();
            char firstChar = s.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    public int getSectionForPosition(int position) {
        // Returns the first sort character widened to int; an empty sort string makes charAt
        // throw.
        return mCities.get(position).getSortLetters().charAt(0);
    }



}
