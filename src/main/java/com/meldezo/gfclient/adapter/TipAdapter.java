/*
 * List adapter for place-search suggestion tips. setTips replaces the stored list and refreshes
 * the list. getView shows each tip's name and district and reuses rows through a TipViewHolder
 * kept in the view tag.
 */
package com.meldezo.gfclient.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.meldezo.gfclient.R;

import java.util.ArrayList;
import java.util.List;

public class TipAdapter extends BaseAdapter {
    private List<Tip> tips = new ArrayList<Tip>();
    private Activity activity;

    public TipAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public Object getItem(int position) {
        // Tips are read with getTip instead. This returns null, and getItemId returns 0, for every
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TipViewHolder viewHolder = null;
        if (convertView != null) {
            // A recycled row already carries its holder in the tag, so findViewById runs only when
            // a row is first inflated.
            viewHolder = (TipViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(activity, R.layout.item_tip_info, null);
            viewHolder = new TipViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tip_item_name);
            viewHolder.districtView = (TextView) convertView.findViewById(R.id.tip_item_district);
            convertView.setTag(viewHolder);
        }

        Tip tip = tips.get(position);
        viewHolder.nameView.setText(tip.getName());
        viewHolder.districtView.setText(tip.getDistrict());
        return convertView;
    }

    public void setTips(List<Tip> tips) {
        // The old tips are cleared before the new ones are copied in, and the argument must not be
        // null.
        this.tips.clear();
        this.tips.addAll(tips);
        notifyDataSetChanged();
    }

    public Tip getTip(int position) {
        return tips.get(position);
    }

}
