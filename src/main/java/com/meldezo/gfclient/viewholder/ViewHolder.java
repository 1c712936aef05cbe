/*
 * Looks up the views with ids icon_arrow_back, icon_fliter, ll_container, et_search and cmd_search
 * once from an inflated layout and keeps them in public fields for callers. A view absent from the
 * layout leaves its field null, since findViewById returns null.
 */
package com.meldezo.gfclient.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.meldezo.gfclient.R;

public class ViewHolder {
	public View rootView;
	public ImageView leftIcon;
	public ImageView rightIcon;
	public ViewGroup container;
	public EditText searchInput;
	public Button searchButton;
	
	public ViewHolder(View view) {
		
		this.rootView = view;
		
		leftIcon = (ImageView) view.findViewById(R.id.icon_arrow_back);
		rightIcon = (ImageView) view.findViewById(R.id.icon_fliter);
		
		
		container = (ViewGroup) view.findViewById(R.id.ll_container);
		
		searchInput = (EditText) view.findViewById(R.id.et_search);
		
		searchButton = (Button) view.findViewById(R.id.cmd_search);
				
	}
	

}
