/*
 * Keeps static fields, shared by all subclasses, that record whether the app is in the foreground
 * and which activity is resumed. On the first resume, and on each resume after the app went to the
 * background, onFirstResume checks the network and starts ServerTimeSyncTask. Runnables queued
 * through postWhenResumed run on the next onResume. Starting or finishing an activity adds the
 * slide transitions unless shouldTrackActivity returns false.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;

import java.util.LinkedList;
import java.util.List;

public class ParentActivity extends FragmentActivity {
	/**
	 * Static, so it holds whichever subclass instance resumed last; it is null from that
	 * activity's onPause until the next resume.
	 */
	private static Activity currentActivity = null;
	private static boolean isForeground = false;
    String serverTime;
    private List<Runnable> pendingTasks = new LinkedList<Runnable>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setupViews();
	}
	
	protected void setupViews(){
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isForeground is cleared only in onStop when the process is no longer in the foreground,
		// so this fires once per return to the app.
		if(!isForeground){
			onFirstResume();
		}
		isForeground = true;
		currentActivity = this;
		
		// Tasks run in the order they were posted. Removal happens after the loop because removing
		// from pendingTasks while iterating it would throw ConcurrentModificationException.
		LinkedList<Runnable> completed = new LinkedList<Runnable>();
		for(Runnable task : pendingTasks){
			task.run();
			completed.add(task);
		}
		for(Runnable task : completed){
			pendingTasks.remove(task);
		}
		completed.clear();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Checks the importance of the whole process, since onStop also fires when moving to
		// another activity of the same app.
		if(isForeground && !isAppInForeground()){
			isForeground = false;
			onAppBackground();
		}
	}

	/**是否进入了前台*/
	public boolean isAppInForeground(){
        // Looks for the process named after the package and returns true only when its importance
        // is IMPORTANCE_FOREGROUND; a null process list or no match gives false.
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String cn = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if(appProcesses != null){
            for(ActivityManager.RunningAppProcessInfo process : appProcesses){
            	if(process.processName.equals(cn)){
					if(process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
						return true;
					}
				}
			}
        }else{
            return false;
        }
        return false;
	}
	
	protected void onFirstResume(){
		checkNetworkAndLoad();
	}
	
	protected void onAppBackground(){
		
	}

	public void checkNetworkAndLoad() {
		if(!NetworkUtils.isNetworkAvailable()){
			AppUtils.showToast("请检查您的网络");
		}else{
			PriorityTaskExecutor.getInstance().execute(new ServerTimeSyncTask(this));
		}
	}
	
	/**将Runnable加入pendingTasks,当{@link #onResume()}事件来临时，将会在其中执行*/
	public void postWhenResumed(Runnable task) {
        // Null tasks are dropped; others wait for the next onResume even if the activity is
        // already resumed.
        if(task != null){
            pendingTasks.add(task);
        }
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		currentActivity = null;
	}
	
	public static Activity getCurrentActivity(){
		return currentActivity;
	}
	
	/**
	 * Subclasses return false to skip the slide transitions added after start and finish.
	 */
	protected boolean shouldTrackActivity(){
		return true;
	}

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if(shouldTrackActivity()){
            AppUtils.applySlideInTransition(this);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if(shouldTrackActivity()){
            AppUtils.applySlideInTransition(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if(shouldTrackActivity()){
            AppUtils.applySlideOutTransition(this);
        }
    }
}
