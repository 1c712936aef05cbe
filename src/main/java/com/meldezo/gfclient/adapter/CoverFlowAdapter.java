/*
 * Feeds a cover-flow of employee cards plus one placeholder card after the last employee.
 * setEmployees copies the list and posts a refresh to the UI thread. getCoverFlowItem binds
 * employee images and stores the placeholder view in selectedView, which HideCoverItemTask reads.
 * Once markLoadFinished is called, that placeholder becomes a blank card with the selected
 * background.
 */
package com.meldezo.gfclient.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.EmployeeInfo;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class CoverFlowAdapter extends FancyCoverFlowAdapter {

    /**
     * Sizes are converted from dp to pixels once, when the class loads. Each card's layout adds
     * the padding on both sides, so a card is 143 + 2×11 = 165 dp wide.
     */
    private static final int ITEM_WIDTH = AppUtils.dpToPx(143);
    private static final int ITEM_HEIGHT = AppUtils.dpToPx(209);
    private static final int ITEM_PADDING = AppUtils.dpToPx(11);
    /**
     * The view now showing the placeholder card, or null.
     */
    View selectedView;
    private boolean loadFinished = false;

    private BitmapUtils bitmapUtils;
    private List<EmployeeInfo> employees;

    public CoverFlowAdapter() {
        employees = new ArrayList<>();

        bitmapUtils = new BitmapUtils(AppUtils.getAppContext());
        bitmapUtils.configDefaultImage(R.drawable.def_employee_logo);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show. A
     * null argument clears the list and leaves only the placeholder.
     */
    public void setEmployees(List<EmployeeInfo> employees) {
        this.employees.clear();
        if (employees != null) {
            this.employees.addAll(employees);
        }
        AppUtils.runOnUiThread(new NotifyDataSetChangedTask(this));
    }

    @Override
    public int getCount() {
        // One more than the employee count, so an empty list still yields the placeholder card.
        return employees.size() + 1;
    }

    @Override
    public Object getItem(int i) {

        // Every position returns the placeholder value 0. Employees come from getEmployee, which
        // throws at the placeholder position.
        return getPlaceholderItem(i);
    }

    public EmployeeInfo getEmployee(int position) {
        return employees.get(position);
    }

    public Integer getPlaceholderItem(int i) {
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getCoverFlowItem(int i, View reusableView, ViewGroup viewGroup) {
        Logger.log("zyj", "getCoverFlowItem image:" + i);
        if (reusableView == null) {
            reusableView = View.inflate(AppUtils.getAppContext(), R.layout.card_item, null);
            reusableView.setLayoutParams(new FancyCoverFlow.LayoutParams(ITEM_WIDTH + 2 * ITEM_PADDING, ITEM_HEIGHT + 2 * ITEM_PADDING));
        }

        ImageView imageView = (ImageView) reusableView.findViewById(R.id.card_image);
        View emptyText = reusableView.findViewById(R.id.card_empty_view);
        // With three employees, positions 0 to 2 bind images and position 3 is the placeholder.
        if (employees.size() != i) {
            // A reused placeholder card is undone: image shown, background reset, no longer the
            // card that a hide reaches.
            if (reusableView == selectedView) {
                selectedView = null;
            }
            imageView.setVisibility(View.VISIBLE);
            reusableView.setBackgroundResource(0);
            bitmapUtils.display(imageView, employees.get(i).getEimg());
            emptyText.setVisibility(View.GONE);
        } else {
            // the extra last item is the placeholder card
            selectedView = reusableView;

            if (loadFinished) {
                hideSelectedItemViews();
            }
        }
        return reusableView;
    }

    private void hideSelectedItemViews() {
        if (selectedView != null) {
            AppUtils.runOnUiThread(new HideCoverItemTask(this));
        }
    }

    public void markLoadFinished() {
        // The flag is set first so later binds of the placeholder hide it at once. The call below
        // hides the placeholder already bound.
        loadFinished = true;
        hideSelectedItemViews();
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }
}
