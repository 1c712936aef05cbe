/*
 * Builds the account screen: a header of user details and menu rows, a pull-to-refresh list and a
 * load page. After the view exists, onActivityCreated registers with EventBus and starts a load;
 * LoadUserInfoTask calls loadUserInfo, which fetches the user, keeps the local ussid, saves the
 * result as the current user and posts UpdateUserViewTask to fill the texts and avatar. Failures
 * or a missing network show a retry page whose listener reloads; pull-to-refresh reruns
 * loadUserInfo through RefreshDataTask, and a UserInfoChangedEvent reloads as well. Menu rows open
 * other screens, share the app, or confirm a logout.
 */
package com.meldezo.gfclient.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.activity.AboutUsActivity;
import com.meldezo.gfclient.activity.AccountSettingActivity;
import com.meldezo.gfclient.activity.LeaveMsgActivity;
import com.meldezo.gfclient.activity.MemberCardManageActivity;
import com.meldezo.gfclient.activity.UserCommentActivity;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.exception.UserInfoChangedEvent;
import com.meldezo.gfclient.errors.DetailException;
import com.meldezo.gfclient.errors.EmptyException;
import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.ui.widget.CircularImageView;
import com.meldezo.gfclient.ui.widget.DragListView;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.ui.widget.MessageDialogBuilder;
import com.meldezo.gfclient.ui.widget.RefreshCallback;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.BitmapUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 账户与设置
 */

public class MineFragment extends Fragment implements OnClickListener,RefreshCallback{

	/**
	 * Inflated from fragment_order and returned by onCreateView.
	 */
	private View contentView;

	/**
	 * Package-private so RefreshDataTask, LoadUserInfoTask and MineRetryClickListener can reach
	 * the list and load page.
	 */
	DragListView listView;
	LoadPage loadPage;

	// 设置界面视图初始化
	private CircularImageView avatarView;// 头像
	private TextView mobileView;// 手机号
	private TextView nicknameView;// 昵称
	private TextView balanceView;// 余额
	private RelativeLayout accountLayout, shareLayout, leaveMsgLayout, commentLayout,
			aboutUsLayout, memberCardLayout,logoutLayout; // 个人信息、分享应用、留言意见、评价应用、关于我们、会员卡管理、退出账号

	/**
	 * Static, so all instances share one slot; each click overwrites it before use.
	 */
	private static Intent intent = null;
	/**
	 * Holds the user texts, avatar and menu rows looked up in onCreateView.
	 */
	View headerView;
	/**
	 * Created on the first loadAvatar call and reused after that.
	 */
	private BitmapUtils bitmapUtils;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// ShareSDK is initialised each time the view is built, before any share can start.
		ShareSDK.initSDK(getActivity());
		// Inflated with the application context and no parent, so the header root's own layout
		// params are dropped.
		headerView = View.inflate(AppUtils.getAppContext(), R.layout.view_setting, null);
		// 获取控件
		accountLayout = (RelativeLayout) headerView
				.findViewById(R.id.setting_click_accaccount);
		shareLayout =(RelativeLayout) headerView.findViewById(R.id.setting_click_share);
		commentLayout = (RelativeLayout) headerView
				.findViewById(R.id.setting_click_comment);
		leaveMsgLayout = (RelativeLayout) headerView
				.findViewById(R.id.setting_click_leave_msg);
		aboutUsLayout = (RelativeLayout) headerView
				.findViewById(R.id.setting_click_aboutus);
		memberCardLayout=(RelativeLayout)headerView.findViewById(R.id.setting_click_cardManage);
		logoutLayout = (RelativeLayout) headerView
				.findViewById(R.id.setting_rl_logout);
		nicknameView = (TextView) headerView
				.findViewById(R.id.setting_txt_nickname);
		mobileView = (TextView) headerView
				.findViewById(R.id.setting_txt_mobile);
		balanceView = (TextView) headerView
				.findViewById(R.id.setting_txt_balance);
		avatarView = (CircularImageView) headerView
				.findViewById(R.id.view_setting_avatar);
		// 设置点击事件
		accountLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		leaveMsgLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		memberCardLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		
		// The fragment_order layout supplies the load page and list; its load page id is the same
		// one HomeTenantFragment looks up.
		contentView = View.inflate(AppUtils.getAppContext(),R.layout.fragment_order, null);
		loadPage = (LoadPage)contentView.findViewById(R.id.fragment_order_loadpage);
		listView = (DragListView)contentView.findViewById(R.id.lv_content);
		
		// 设置数据
		listView.setAdapter(new MineListAdapter(this));
		
		// The footer is hidden because onLoadMore does nothing here; RefreshDataTask hides it
		// again after each refresh.
		listView.hideFooterView();
		listView.setOnRefreshListener(this);
		
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.log("trace", "homeinfo uid:"+UserInfo.getCurrentUserInfo().getUid());
		// Registration happens after onCreateView, because onEventMainThread touches loadPage. It
		// is undone in onDestroyView, so a rebuilt view registers again.
		EventBus.getDefault().register(this);
		refreshUserInfo();
	}

	public void refreshUserInfo() {
		// Without a network the retry page is shown at once and no task is queued.
		if (!NetworkUtils.isNetworkAvailable()) {
			showLoadError();
		} else {
			PriorityTaskExecutor.getInstance().execute(new LoadUserInfoTask(this));
		}
	}

	/**
	 * Called from LoadUserInfoTask and RefreshDataTask, which catch what it throws and choose the
	 * reaction: the retry page or a toast.
	 */
	protected void loadUserInfo() throws MessageException, EmptyException,
			DetailException {
		UserInfo currentUserInfo = HttpApi.<UserInfo> loadObject(
				ApiUrls.getUserInfoUrl(UserInfo.getCurrentUserInfo().getUid()),
				UserInfo.class);
		// Logs the logo of the user held before the replacement below.
		Logger.log("trace", "receiver...ulogo:"+UserInfo.getCurrentUserInfo().getUlogo());
		// The fetched object takes the ussid of the locally held user before it replaces that
		// user.
		currentUserInfo.setUssid(UserInfo.getCurrentUserInfo().getUssid());
		UserInfo.setCurrentUserInfo(currentUserInfo);
		// Saved after the swap, so the stored copy matches the new current user.
		UserInfo.saveToLocal();

		// Text and avatar updates go through AppUtils.runOnUiThread because this method is called
		// from queued tasks.
		AppUtils.runOnUiThread(new UpdateUserViewTask(this));
	}

	final void showLoadError() {
		// Page 2 with a retry action; MineRetryClickListener sets page 0 and calls refreshUserInfo
		// again.
		loadPage.setCurrentPage(2);
		loadPage.setRetryAction(new MineRetryClickListener(this), AppUtils.getString(R.string.msg_click_retry));
	}

	final void loadAvatar() {
		// Lazy setup: a shake animation while loading, the avatar drawable as placeholder, and
		// RGB_565 bitmaps.
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(getActivity());
			Animation animation = AnimationUtils.loadAnimation(
					AppUtils.getAppContext(), R.anim.shake);
			bitmapUtils.configDefaultImageLoadAnimation(animation);
			bitmapUtils.configDefaultImage(R.drawable.avatar);
			bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		}
		// Reads the logo from the current user, so it shows whatever loadUserInfo stored last.
		bitmapUtils.display(avatarView, UserInfo.getCurrentUserInfo().getUlogo());
	}

	protected void showUserInfo() {
		UserInfo currentUserInfo = UserInfo.getCurrentUserInfo();
		nicknameView.setText(currentUserInfo.getUnicknameStr());
		// Shows the mobile number with part of it hidden, as UserInfo formats it.
		mobileView.setText(currentUserInfo.getUmobileByHidePart());
		balanceView.setText(currentUserInfo.getUbalanceStr());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 基本资料
		case R.id.setting_click_accaccount:
			// Started through the activity with request code 5, so the result goes to the
			// activity's onActivityResult, not this fragment's.
			intent = new Intent(getActivity(), AccountSettingActivity.class);
			getActivity().startActivityForResult(intent, 5);
			AppUtils.applySlideInTransition(getActivity());
			break;
		case R.id.setting_click_cardManage:
			intent = new Intent(getActivity(), MemberCardManageActivity.class);
			// The card screen receives the user's mobile under the extra key mcmobile.
			intent.putExtra("mcmobile",UserInfo.getCurrentUserInfo().getUmobile());
			startActivity(intent);
			AppUtils.applySlideInTransition(getActivity());
			break;
		case R.id.setting_click_comment:
			intent = new Intent(getActivity(),UserCommentActivity.class);
			startActivity(intent);
			AppUtils.applySlideInTransition(getActivity());
			break;
		case R.id.setting_click_leave_msg:
			intent = new Intent(getActivity(),LeaveMsgActivity.class);
			startActivity(intent);
			AppUtils.applySlideInTransition(getActivity());
			break;
		case R.id.setting_click_share:
			shareApp();
			break;
		case R.id.setting_click_aboutus:
			intent = new Intent(getActivity(), AboutUsActivity.class);
			startActivity(intent);
			AppUtils.applySlideInTransition(getActivity());
			break;
		case R.id.setting_rl_logout:
			// Logout needs confirmation: the positive button calls HomeActivity.logout and the
			// negative one does nothing.
			new MessageDialogBuilder(getActivity()).build()
					.setTitle("退出当前账号")
					.setPositiveButton("确认退出", new LogoutConfirmListener(this))
					.setNegativeButton("取消", new NoOpClickListener())
					.show();
			break;
		default:
			break;
		}
	}


	private void shareApp() {
		OnekeyShare sharer = new OnekeyShare();
		sharer.disableSSOWhenAuthorize();
		
		sharer.setTitle(getString(R.string.share_title)); //标题
		sharer.setText(getString(R.string.share_content)); //分享文本
		// The icon is copied into internal storage first, because the sharer is given a file path,
		// not an asset.
		copyShareIcon();
		sharer.setImagePath(new File(AppUtils.getAppContext().getFilesDir(), "ic_launcher.png").getPath());
		sharer.setUrl("http://api.share.example/Home/BookingShare/?oid=");
		
		sharer.show(getActivity());
	}
	
	/**
	 * The copy is made only when the file is absent, and an existing file is never rewritten. IO
	 * errors are printed and the partial file is deleted, so the next share copies it again; the
	 * caller still uses the path.
	 */
	private void copyShareIcon() {
		// Same name and folder as the path shareApp passes to the sharer.
		File targetFile = new File(AppUtils.getAppContext().getFilesDir(), "ic_launcher.png");
		if (!targetFile.exists()) {
			InputStream is = null;
			FileOutputStream os = null;
			try {
				is = AppUtils.getAppContext().getAssets().open("ic_launcher.png");
				os = new FileOutputStream(targetFile);
				
				// Copies in 1 KB chunks; read returns the bytes read or -1 at the end, e.g. a
				// 2500-byte asset is written as 1024, 1024 and 452.
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					os.write(buffer, 0, len);
				}
			} catch (IOException e) {
				e.printStackTrace();
				targetFile.delete();
			} finally {
				try {
					if (is != null) is.close();
					if (os != null) os.close();
				} catch (Exception e) {
					// do nothing...
				}
			}
		}
	}
	
	/**
	 * Any UserInfoChangedEvent posted on the bus resets the page to 0 and reloads the user info.
	 */
	public void onEventMainThread(UserInfoChangedEvent e) {
		Logger.log("trace", "处理用户信息需要更新的事件");
		// Page 0 is set before reloading, the same step the retry listener takes.
		loadPage.setCurrentPage(0);
		refreshUserInfo();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register in onActivityCreated, so a destroyed view stops receiving
		// events.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRefresh() {
		// Refresh does not make the network check that refreshUserInfo makes; RefreshDataTask
		// handles failures.
		PriorityTaskExecutor.getInstance().execute(new RefreshDataTask(this));
	}

	/**
	 * No paging on this screen, and the footer stays hidden.
	 */
	@Override
	public void onLoadMore() {
		
	}
}
