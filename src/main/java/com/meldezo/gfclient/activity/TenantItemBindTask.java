/*
 * Fills the item detail views from the activity's projectInfo: name, price, duration, three
 * optional text fields and the item image. projectInfo is read without a null check, so this must
 * run only after a load has stored a result.
 */
package com.meldezo.gfclient.activity;

import android.graphics.Bitmap;
import android.view.animation.AnimationUtils;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;
import com.lidroid.xutils.BitmapUtils;

class TenantItemBindTask implements Runnable {
	final TenantItemInfoActivity owner;

    TenantItemBindTask(final TenantItemInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.nameText.setText(owner.projectInfo.getIname());
        // The price is parsed and cut to an int, e.g. "88.50" shows as ¥88; a non-numeric price
        // makes parseDouble throw.
        owner.priceText.setText(String.valueOf('¥') + (int)Double.parseDouble(owner.projectInfo.getIprice()));
        owner.durationText.setText(owner.projectInfo.getIduration() + "分钟");
        // A null or empty field shows the fixed placeholder text instead.
        if (owner.projectInfo.getIeffect() == null || owner.projectInfo.getIeffect().equals("")) {
        	owner.effectText.setText("暂无");
        } else {
        	owner.effectText.setText(owner.projectInfo.getIeffect());
        }
        if (owner.projectInfo.getIcrowd() == null || owner.projectInfo.getIcrowd().equals("")) {
        	owner.crowdText.setText("暂无");
        } else {
        	owner.crowdText.setText(owner.projectInfo.getIcrowd());
        }
        if (owner.projectInfo.getInotice() == null || owner.projectInfo.getInotice().equals("")) {
        	owner.noticeText.setText("暂无");
        } else {
        	owner.noticeText.setText(owner.projectInfo.getInotice());
        }

        // A new BitmapUtils is made per bind, with fade-in, the default avatar as placeholder and
        // RGB_565, which uses two bytes per pixel.
        BitmapUtils bitmapUtils = new BitmapUtils(AppUtils.getAppContext());
        bitmapUtils.configDefaultImageLoadAnimation(AnimationUtils.loadAnimation(AppUtils.getAppContext(), R.anim.fade_in));
        bitmapUtils.configDefaultImage(R.drawable.def_avatar_img);
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
        bitmapUtils.display(owner.avatarView, owner.projectInfo.getIimgs());
    }
}
