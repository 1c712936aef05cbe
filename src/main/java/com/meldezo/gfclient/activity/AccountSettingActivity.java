/*
 * Shows the current user's avatar, nickname, masked phone and balance, and lets the user change
 * each one. Changing the avatar runs a chain of activity results: the picker sheet starts the
 * camera or the gallery, and either result goes to the system crop action. The cropped bitmap
 * comes back under REQUEST_MODIFY_LOGO, is shown at once and is queued for upload. Nickname and
 * phone edits run in their own activities. When those report success, the labels are reread from
 * UserInfo and a UserInfoChangedEvent is posted on the default EventBus for subscribers elsewhere.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.exception.UserInfoChangedEvent;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.ui.widget.ActionSheetDialog;
import com.meldezo.gfclient.ui.widget.CircularImageView;
import com.meldezo.gfclient.ui.widget.ColorStyle;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.OutputStream;

public class AccountSettingActivity extends ParentActivity {
    /**
     * Request codes tell onActivityResult which started activity is returning, so every value must
     * stay distinct.
     */
    private static final int REQUEST_PHONE_SETTING = 20;
    private static final int REQUEST_NICKNAME_SETTING = 30;
    private static final int REQUEST_MODIFY_LOGO = 10;
    private static final int REQUEST_CAMERA = 40;
    private static final int REQUEST_ALBUM = 50;

    @ViewInject(R.id.center_text)
    private TextView titleView;
    @ViewInject(R.id.account_logo)
    private CircularImageView logoView;

    @ViewInject(R.id.account_nikname)
    private TextView nicknameView;
    @ViewInject(R.id.account_phone)
    private TextView phoneView;
    @ViewInject(R.id.account_balance)
    private TextView balanceView;

    /**
     * Created on the first showLogo call and reused after that, so its default image, fade-in
     * animation and bitmap config are set only once.
     */
    private BitmapUtils bitmapUtils;

    /**
     * Static target for the camera shot. The camera writes its full image to this external-storage
     * file, and the camera branch of onActivityResult crops it through logoUri.
     */
    static File logoFile = new File(Environment.getExternalStorageDirectory(), "user_logo.jpg");
    public static Uri logoUri = Uri.fromFile(logoFile);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ViewUtils.inject(this);
        initTitle();
        refreshUserInfo();
        showLogo();
    }

    /**
     * Loads the current user's avatar URL into the round logo view. Any exception while building
     * or using the loader is only logged, and the view stays as it was.
     */
    final void showLogo() {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        Logger.log("tnt", "showLogo:" + userInfo.getUlogo());
        try {
            if (bitmapUtils == null) {
                bitmapUtils = new BitmapUtils(this);

                Animation animation = AnimationUtils.loadAnimation(AppUtils.getAppContext(),
                        R.anim.logo_alpha_appear);
                bitmapUtils.configDefaultImageLoadAnimation(animation);
                bitmapUtils.configDefaultImage(R.drawable.default_user_logo);
                // RGB_565 uses two bytes per pixel instead of four, which halves the memory of the
                // decoded avatar.
                bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
            }
            bitmapUtils.display(logoView, UserInfo.getCurrentUserInfo().getUlogo());
        } catch (Exception e) {
            Logger.log("tnt", "showLogo:" + e.getMessage());
        }
    }

    private void refreshUserInfo() {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        nicknameView.setText(userInfo.getUnicknameStr());
        // The phone label uses UserInfo's part-hidden form, not the raw number.
        phoneView.setText(userInfo.getUmobileByHidePart());
        balanceView.setText(userInfo.getUbalanceStr() + " 元");
    }

    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the title back arrow.
        onBack(null);
    }

    public void uploadAvatar(Bitmap bitmap) {
        Logger.log("tnt", "upload............");
        // The bitmap is handed to an AvatarUploadTask on the shared PriorityTaskExecutor instead
        // of being uploaded here.
        PriorityTaskExecutor.getInstance().execute(new AvatarUploadTask(this, bitmap));
    }

    protected void uploadImageNamed(String name) {
        Logger.log("planck", "imgName:" + name);

        // Queues a UserLogoUpdateTask for the given image name on the same executor.
        PriorityTaskExecutor.getInstance().execute(new UserLogoUpdateTask(this, name));
    }

    @OnClick(R.id.account_logo_layout)
    public void onModifyLogo(View view) {
        showPickerDialog();

    }

    private void showPickerDialog() {
        // Because cancelable is true and cancel-on-outside-touch is false, the back key dismisses
        // the sheet but a tap outside it does not.
        new ActionSheetDialog(this).build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setTitle("上传头像")
                .addItem("拍照", ColorStyle.Blue,
                        new AccountSettingPhotoListener(this))
                .addItem("相册", ColorStyle.Blue,
                        new AccountSettingAlbumListener(this))
                .show();
    }

    protected void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Logger.log("tnt", "save uri: " + logoUri);
        // EXTRA_OUTPUT makes the camera write the full photo to logoUri. That is why the
        // REQUEST_CAMERA branch crops logoUri rather than reading data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, logoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    protected void startPhotoPick() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // The null data given to the constructor is replaced here, which limits the pick to images
        // in external media storage.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @OnClick(R.id.account_phone_layout)
    public void onModifyPhone(View view) {
        Intent intent = new Intent(this, PhoneSettingActivity.class);
        startActivityForResult(intent, REQUEST_PHONE_SETTING);
    }

    @OnClick(R.id.account_nikname_layout)
    public void onModifyNikname(View view) {
        Intent intent = new Intent(this, NiknameSettingActivity.class);
        startActivityForResult(intent, REQUEST_NICKNAME_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("tnt", "1");
        if (requestCode == REQUEST_MODIFY_LOGO && resultCode == RESULT_OK) {
            postWhenResumed(new AccountSettingAvatarTask(this));
            Logger.log("tnt", "REQUEST_MODIFY_LOGO");
            // The crop was started with return-data true, so the cropped bitmap arrives in the
            // "data" extra. If it is missing, the current logo stays and no upload starts.
            Bitmap bitmap = data.getParcelableExtra("data");

            if (bitmap != null) {
                logoView.setImageBitmap(bitmap);
                uploadAvatar(bitmap);
            }
        } else if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            // The gallery returns the chosen image's URI, which goes straight to cropping.
            cropImage(data.getData());
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            Logger.log("tnt", "REQUEST_CAMERA");
            cropImage(logoUri);
        } else if (requestCode == REQUEST_NICKNAME_SETTING && data != null) {
            if (data.getBooleanExtra("modify_result", false)) {
                AppUtils.showToast("修改昵称成功");
                refreshUserInfo();
                EventBus.getDefault().post(new UserInfoChangedEvent());
            }
        } else if (requestCode == REQUEST_PHONE_SETTING && data != null) {

            if (data.getBooleanExtra("modify_result", false)) {
                AppUtils.showToast("修改手机号成功");
                refreshUserInfo();
                EventBus.getDefault().post(new UserInfoChangedEvent());
            }
        }
    }

    private void cropImage(Uri uri) {
        // Asks for a square 200 by 200 JPEG returned inline. onActivityResult handles the result
        // under REQUEST_MODIFY_LOGO.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);

        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_MODIFY_LOGO);
    }

    /**
     * Writes the bitmap over logoFile through logoUri as a JPEG at quality 100. Any exception is
     * only logged.
     */
    void saveBitmapToFile(Bitmap bitmap) {
        try {
            OutputStream output = getContentResolver().openOutputStream(logoUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

            output.flush();
            output.close();
        } catch (Exception e) {
            Logger.log("tnt", e.toString());
        }

    }

    private void initTitle() {
        titleView.setText("账户设置");
    }

}
