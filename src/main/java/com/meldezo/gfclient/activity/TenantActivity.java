/*
 * Shows one tenant across four tabs: employees, items, comments and tenant details.
 * FragmentSwitcher swaps each tab's fragment class into the tab content container. initView, the
 * BaseActivity hook, first reads the Tenant from the intent, then builds the views and opens the
 * employees tab. A click on any of the four tab layouts turns that tab's text and underline theme
 * green, resets the others to black text and gray lines, and switches to the matching fragment.
 * The Tenant taken from the intent is kept here and returned by getTenant.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.fragment.EmployeeSelectFragment;
import com.meldezo.gfclient.fragment.TenantCommentFragment;
import com.meldezo.gfclient.fragment.TenantDetailFragment;
import com.meldezo.gfclient.fragment.TenantItemFragment;
import com.meldezo.gfclient.fragment2.FragmentSwitcher;
import com.meldezo.gfclient.util.Logger;

public class TenantActivity extends BaseActivity implements View.OnClickListener {

	/** 根据Tenant创建, 包含各属性 */
	private Tenant tenant;

	/** 商圈信息 */
	protected TextView tenantNameText;

	/** 结束页面 */
	private ImageView backButton;

	/** 选项卡控件 */
	private TextView tab1Text;
	private TextView tab2Text;
	private TextView tab3Text;
	private TextView tab4Text;
	/**
	 * Layout, text and line with the same number form one tab: 1 employees, 2 items, 3 comments, 4
	 * tenant info, in the same order as the classes given to FragmentSwitcher.
	 */
	private LinearLayout tab1Layout;
	private LinearLayout tab2Layout;
	private LinearLayout tab3Layout;
	private LinearLayout tab4Layout;
	private View tab1Line;
	private View tab2Line;
	private View tab3Line;
	private View tab4Line;

	/** 商圈ID */
	private String tenantId;

	/** 商圈名 */
	private String tenantName;

	/** Fragment根据tab变化 */
	private FragmentSwitcher tabSwitcher;

	@Override
	protected void initView() {

		// Runs first so tenantName is set before the header text is filled.
		parseIntent();

		// The screen size is only logged and not used for layout.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels; // 屏幕宽度（像素）
		int height = dm.heightPixels; // 屏幕高度（像素）

		Logger.log("Launcher--------", "--------------width = " + width + "----height = " + height);

		// Must come before setContentView; the platform rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tenant);
		tenantNameText = (TextView) findViewById(R.id.tenant_name_text);
		System.out.println("tname-----" + tenantName);
		tenantNameText.setText(tenantName);

		tab1Layout = (LinearLayout) findViewById(R.id.tab_employees);
		tab2Layout = (LinearLayout) findViewById(R.id.tab_items);
		tab3Layout = (LinearLayout) findViewById(R.id.tab_comments);
		tab4Layout = (LinearLayout) findViewById(R.id.tab_tenant_info);

		tab1Text = (TextView) findViewById(R.id.tab_employees_text);
		tab2Text = (TextView) findViewById(R.id.tab_items_text);
		tab3Text = (TextView) findViewById(R.id.tab_comments_text);
		tab4Text = (TextView) findViewById(R.id.tab_tenant_info_text);

		tab1Line = findViewById(R.id.employees_line);
		tab2Line = findViewById(R.id.items_line);
		tab3Line = findViewById(R.id.comments_line);
		tab4Line = findViewById(R.id.tenat_info_line);

		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);
		tab3Layout.setOnClickListener(this);
		tab4Layout.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.tenant_back_arrow);

		// These starting colours mark the employees tab, which is the tab switchTo opens at the
		// end of this method; change both together.
		tab1Text.setTextColor(getResources().getColor(R.color.theme_green));
		tab2Text.setTextColor(getResources().getColor(R.color.tab_black));
		tab3Text.setTextColor(getResources().getColor(R.color.tab_black));
		tab4Text.setTextColor(getResources().getColor(R.color.tab_black));

		tab1Line.setBackgroundColor(getResources().getColor(R.color.theme_green));
		tab2Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
		tab3Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
		tab4Line.setBackgroundColor(getResources().getColor(R.color.line_gray));

		// The back arrow gets its own listener, so the onClick switch below sees only the four tab
		// layouts.
		backButton.setOnClickListener(new TenantFinishClickListener(this));

		// The array lists every fragment the switcher may show; each switchTo call in this class
		// passes one of these four classes.
		tabSwitcher = new FragmentSwitcher(this, R.id.tab_content_container, new Class[] { EmployeeSelectFragment.class, TenantItemFragment.class,
				TenantCommentFragment.class, TenantDetailFragment.class });

		tabSwitcher.switchTo(EmployeeSelectFragment.class);
	}

	/**
	 * No null check here; parseIntent calls tenant.getTid() right away, so a null tenant fails
	 * when the activity starts.
	 */
	public static void launchTenant(Activity activity, Tenant tenant) {
		Intent intent = new Intent(activity, TenantActivity.class);
		intent.putExtra("tenant", tenant);
		activity.startActivity(intent);
	}

	/**
	 * Copies the id and name out of the Tenant once; the header text is filled from tenantName.
	 */
	private void parseIntent() {
		Intent intent = getIntent();
		tenant = (Tenant) intent.getSerializableExtra("tenant");
		tenantId = tenant.getTid();
		Logger.log("zyj", "TenantActivity...intent:" + tenantId);
		tenantName = tenant.getTname();
		Logger.log("zzz", "receive:" + tenant.toString());
	}

	/**
	 * Listeners are attached inside initView, so this hook is left empty.
	 */
	@Override
	protected void initListeners() {

	}

	public Tenant getTenant() {
		System.out.println("tenant.toString()---" + tenant.toString());
		return tenant;
	}

	@Override
	public void onClick(View v) {
		// Each case recolours all four tabs and then switches fragments. Adding a tab means new
		// fields, a new case here, and its class in the switcher array.
		switch (v.getId()) {
		case R.id.tab_employees:
			tab1Text.setTextColor(getResources().getColor(R.color.theme_green));
			tab2Text.setTextColor(getResources().getColor(R.color.tab_black));
			tab3Text.setTextColor(getResources().getColor(R.color.tab_black));
			tab4Text.setTextColor(getResources().getColor(R.color.tab_black));

			tab1Line.setBackgroundColor(getResources().getColor(R.color.theme_green));
			tab2Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
			tab3Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
			tab4Line.setBackgroundColor(getResources().getColor(R.color.line_gray));

			tabSwitcher.switchTo(EmployeeSelectFragment.class);
			break;

		case R.id.tab_items:
			tab1Text.setTextColor(getResources().getColor(R.color.tab_black));
			tab2Text.setTextColor(getResources().getColor(R.color.theme_green));
			tab3Text.setTextColor(getResources().getColor(R.color.tab_black));
			tab4Text.setTextColor(getResources().getColor(R.color.tab_black));

			tab1Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
			tab2Line.setBackgroundColor(getResources().getColor(R.color.theme_green));
			tab3Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
			tab4Line.setBackgroundColor(getResources().getColor(R.color.line_gray));

			tabSwitcher.switchTo(TenantItemFragment.class);
			break;

		case R.id.tab_comments:
			tab1Text.setTextColor(getResources().getColor(R.color.tab_black));
			tab2Text.setTextColor(getResources().getColor(R.color.tab_black));
			tab3Text.setTextColor(getResources().getColor(R.color.theme_green));
			tab4Text.setTextColor(getResources().getColor(R.color.tab_black));

			tab1Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
			tab2Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
			tab3Line.setBackgroundColor(getResources().getColor(R.color.theme_green));
			tab4Line.setBackgroundColor(getResources().getColor(R.color.line_gray));

			tabSwitcher.switchTo(TenantCommentFragment.class);
			break;

		case R.id.tab_tenant_info:
			tab1Text.setTextColor(getResources().getColor(R.color.tab_black));
			tab2Text.setTextColor(getResources().getColor(R.color.tab_black));
			tab3Text.setTextColor(getResources().getColor(R.color.tab_black));
			tab4Text.setTextColor(getResources().getColor(R.color.theme_green));

			tab1Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
			tab2Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
			tab3Line.setBackgroundColor(getResources().getColor(R.color.line_gray));
			tab4Line.setBackgroundColor(getResources().getColor(R.color.theme_green));

			tabSwitcher.switchTo(TenantDetailFragment.class);
			break;
		// Only the four tab layouts use this listener, so other ids are ignored.
		default:
			break;
		}
	}
}
