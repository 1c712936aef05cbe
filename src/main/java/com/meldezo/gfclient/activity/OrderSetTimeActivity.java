/*
 * Lets the user pick a half-hour time slot on one of two days for the caller that started it with
 * request code 33. onCreate injects views, reads tid and eid, wires the day RadioGroup and two
 * pre-draw listeners, then hands loading to WorkTimeLoadTask on PriorityTaskExecutor.
 * buildTimeSlots needs workTimes filled with at least two days. It then creates 23 slots, labels
 * both day buttons, fills the grid and applies the booked and past-time rules for the selected
 * day. Switching days moves the indicator under the chosen button and re-runs those rules over the
 * same slot list.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.WorkTime;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderSetTimeActivity extends ParentActivity implements RadioGroup.OnCheckedChangeListener{
	@ViewInject(R.id.main_header_icon)     private ImageView headerIcon;
	@ViewInject(R.id.main_header_text)     private TextView titleText;
	@ViewInject(R.id.set_time_week)        private RadioGroup dayGroup ;
	@ViewInject(R.id.set_time_time_table)  private TableLayout timeTable;

	@ViewInject(R.id.set_time_indicator)               ImageView    indicator;
	@ViewInject(R.id.set_time_indicator_layout)        RelativeLayout    headerLayout;
	@ViewInject(R.id.set_time_week_one)    private  RadioButton	dayOneButton;
	@ViewInject(R.id.set_time_week_two)    private  RadioButton	dayTwoButton;
	@ViewInject(R.id.order_load_page)      LoadPage     loadPage;
	/**
	 * Both are unboxed in moveIndicator, so they must be set before any day switch, or that call
	 * throws NullPointerException.
	 */
	Integer screenWidth;
	Integer itemWidth;
	/**
	 * Position of the checked day button within dayGroup, also used as the index into workTimes; 0
	 * is the first day, the only one checked against the current time.
	 */
	int selectedIndex = 0;
    Handler handler = new OrderSetTimeHandler(this);
	List<WorkTime> workTimes;

	private List<TimeSlotHolder> timeSlots;
	String tid;
	String eid;

	/**
	 * The caller receives the result under request code 33; the back path of this screen reports
	 * result code 0.
	 */
	public static void start(Activity context, String tid, String eid) {
		Intent i = new Intent(context, OrderSetTimeActivity.class);
		i.putExtra("tid", tid);
		i.putExtra("eid", eid);
		context.startActivityForResult(i, 33);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order_settime);
		ViewUtils.inject(this);
		readIntentExtras();
		initTitle();
		bindGroupListener();
		setupPreDrawListeners();
		loadWorkTimes();
	}

	/**从intent中读取tid和eid*/
	private void readIntentExtras() {
		Intent intent = getIntent();
		tid = intent.getStringExtra("tid");
		eid = intent.getStringExtra("eid");
	}

	private void setupPreDrawListeners() {
		headerLayout.getViewTreeObserver().addOnPreDrawListener(new IndicatorLayoutWidthListener(this));
		indicator.getViewTreeObserver().addOnPreDrawListener(new RightColumnWidthListener(this));
	}

	/**
	 * Splits the screen width into five equal columns and centres the indicator in column index
	 * through its left margin. With screenWidth 1080 and itemWidth 60, a column is 216 wide, so
	 * index 0 gives 108 - 30 = 78 and index 1 gives 294.
	 */
	void moveIndicator(int index) {
		int tableWidth = screenWidth / 5;
		int x = tableWidth/2 - itemWidth/2 + tableWidth * index;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
		params.setMargins(x, 0, 0, 0);
		indicator.setLayoutParams(params);
	}

	private void bindGroupListener() {
		dayGroup.setOnCheckedChangeListener(this);	
	}

	/**异步加载工作时间段*/
	final void loadWorkTimes() {
		// onCreate calls this last, after the views and listeners are in place; the load itself
		// runs on PriorityTaskExecutor.
		Intent intent = getIntent();
		tid = intent.getStringExtra("tid");
		eid = intent.getStringExtra("eid");
		PriorityTaskExecutor.getInstance().execute(new WorkTimeLoadTask(this));
	}

	/**
	 * Builds 23 slots from 11:00 to 22:00 in 30-minute steps, each holding its label text and
	 * epoch milliseconds. Slot i is numbered i, matching the 1-based numbers in a WorkTime's time
	 * string. Step 23 is 11:00 plus 22 half-hours, which is 22:00.
	 */
	public void buildTimeSlots() {
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
        // Starts from the current date, and only the hour, minute and second are overwritten, so
        // every slot's timestamp falls on today.
        Date d3=new Date();
        d3.setMinutes(0);
        d3.setSeconds(0);
        d3.setHours(11);
		timeSlots = new ArrayList<>();
        long hour = 0;
        long minute = 0;
		for(int i=1;i<=23;i++){
            Logger.log("aaa","date:"+d3.toString());
			TimeSlotHolder slot = new TimeSlotHolder(this, i);
            slot.text = sdf.format(d3);
            slot.minutes = d3.getTime();
            timeSlots.add(slot);
            // Carries 30 minutes into the hour counter, so after 11:30 the counters become hour 1
            // and minute 0, which is set as 12:00 below.
            minute += 30;
            if(minute >= 60){
                hour +=1;
                minute = 0;
            }
            d3.setHours((int)(hour+11));
            d3.setMinutes((int)minute);
		}
		// Indexes 0 and 1 of workTimes are read here, so a shorter list throws before the table is
		// filled.
		bindDayButton(dayOneButton, 0);
		bindDayButton(dayTwoButton,1);
		// The grid must exist before updateSlotStates, which colours and tags each slot's label.
		fillTimeTable();
		updateSlotStates(selectedIndex);
	}

	private void bindDayButton(RadioButton button,int dayIndex){
		WorkTime workTime = workTimes.get(dayIndex);
		try {
			String weekStr = getWeekday(workTime.getDate());
            Logger.log("aaa", "getweek:"+weekStr);
            button.setText(weekStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Calendar numbers Sunday 1 through Saturday 7, so subtracting 1 indexes this Sunday-first
     * array; the weekday is taken in the default time zone.
     */
    public static String getWeekday(Date date) {
        String[] weekStr = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return weekStr[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }




	/**
	 * Rounds the row count up so each row holds four cells. For example, 23 slots give 20/4 + 1 =
	 * 6 rows; in the last row, indexes 20 to 22 get slots and index 23 is hidden.
	 */
	private void fillTimeTable() {
		int rows = 0;
		if(timeSlots.size()%4 == 0){
			rows = timeSlots.size()/4;
		}else{
			rows = (timeSlots.size()-timeSlots.size()%4)/4 + 1;
		}
        Logger.log("tnt",rows+"..");
		for(int i = 0;i < rows;i++){

			TableRow row = (TableRow) View.inflate(AppUtils.getAppContext(), R.layout.item_set_time, null);
			for(int j = 0;j < row.getChildCount(); j++){
				TextView label = (TextView) row.getChildAt(j);
                // Cells are numbered row by row with four per row, the same divisor used for the
                // row count.
                int index = i*4+j;
                Logger.log("tnt","index:"+index+".."+timeSlots.size());
				if(index < timeSlots.size()){
					TimeSlotHolder slot = timeSlots.get(index);
					label.setText(slot.text);
					slot.label = label;
					label.setOnClickListener(new TimeSlotClickListener(this, label, slot));
				}else{
					// INVISIBLE keeps the cell's space so the columns stay aligned, and disabling
					// the cell stops clicks.
					label.setVisibility(View.INVISIBLE);
					label.setEnabled(false);
				}
			}
            timeTable.addView(row,i);
		}
	}

	private void initTitle() {
		titleText.setText("设置时间");
		headerIcon.setVisibility(View.GONE);
	}

	@OnClick(R.id.main_header_icon)
	public void onBack(View view) {
		// 0 equals Activity.RESULT_CANCELED.
		setResult(0);
		finish();
	}

	/**
	 * Restyles every button on each change. The checked one gets the selected background and white
	 * text, and it updates selectedIndex, the indicator and the slot states; the others get the
	 * unselected look.
	 */
	@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
		for(int i=0; i<dayGroup.getChildCount(); i++){
			RadioButton button = (RadioButton) dayGroup.getChildAt(i);
			int buttonId;
			int textColor;
			if(checkedId == button.getId()){
				buttonId = R.drawable.time_bg_sel;
				textColor = Color.WHITE;
				selectedIndex = i;
				moveIndicator(selectedIndex);
				updateSlotStates(selectedIndex);
			}else{
				buttonId = R.drawable.time_bg_unsel;
				textColor = getResources().getColor(R.color.text_white);
			}
			button.setBackgroundResource(buttonId);
			button.setTextColor(textColor);
		}
	}

	/**根据日期选择改变时间选择状态*/
	@SuppressWarnings("deprecation")
	private void updateSlotStates(int index) {
		// The day's time string is a comma list of 1-based slot numbers that are greyed out; for
		// example, "1,2,5" disables 11:00, 11:30 and 13:00. On the first day, any slot whose time
		// today has already passed is also disabled.
		WorkTime wt = workTimes.get(index);
		String time = wt.getTime();
		List<String> enables = Arrays.asList(time.split(","));
		long curr = System.currentTimeMillis();
		Logger.log("aaa","chooseDate:"+enables);
		for(int i=0; i<timeSlots.size(); i++){
			TimeSlotHolder slot = timeSlots.get(i);
			TextView label = slot.label;
			boolean enable = true;
			if(enables.contains(String.valueOf(i+1))){
				enable = false;
			}else{
				enable = true;
			}

			if(index == 0 && curr > slot.minutes){
				enable = false;
			}

			int color = enable ? getResources().getColor(R.color.set_time_selected)
					: getResources().getColor(R.color.set_time_disable);
			label.setTextColor(color);
			// The Boolean enable flag is stored as the label's tag, so the state is kept on the
			// view rather than on the slot.
			label.setTag(enable);
		}
	}

	@Override public void onBackPressed() {
		// Routes the system back key through onBack, so it also reports result code 0.
		onBack(null);
	}

}
