package com.meldezo.gfclient.fragment2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one of the given fragment classes at a time in a container. Each fragment is made on first
 * use and then kept, hidden while another one shows.
 */
public class FragmentSwitcher {
	private final FragmentActivity activity;
	private final int containerId;
	private final Map<Class<?>, Fragment> fragments = new HashMap<Class<?>, Fragment>();
	private Class<?> currentClass;

	public FragmentSwitcher(FragmentActivity activity, int containerId, Class<?>[] fragmentClasses) {
		this.activity = activity;
		this.containerId = containerId;
	}

	public Class<?> getCurrentFragmentClass() {
		return currentClass;
	}

	/** The fragment of the class, or null before its first use. */
	public <T extends Fragment> T getFragment(Class<T> fragmentClass) {
		return fragmentClass.cast(fragments.get(fragmentClass));
	}

	/** A fragment made here is added hidden. */
	public <T extends Fragment> T getOrCreateFragment(Class<T> fragmentClass) {
		T fragment = getFragment(fragmentClass);
		if (fragment == null) {
			try {
				fragment = fragmentClass.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			fragments.put(fragmentClass, fragment);
			activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).hide(fragment).commit();
		}
		return fragment;
	}

	public void switchTo(Class<? extends Fragment> fragmentClass) {
		Fragment fragment = getOrCreateFragment(fragmentClass);
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		if (currentClass != null) {
			transaction.hide(fragments.get(currentClass));
		}
		transaction.show(fragment).commit();
		currentClass = fragmentClass;
	}
}
