/*
 * Bottom-anchored dialog that lets the user pick WeChat, QQ or Weibo and then shares a link card
 * through the Umeng share API. The constructors store the title, URL, description and an image
 * built from a drawable id or a string. onClick checks that the chosen app is installed,
 * dismisses, builds the media according to mType and starts a ShareAction whose outcome
 * shareListener reports with a toast. The context must be an Activity, because each share call
 * casts it to one.
 */
package com.jallevex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jallevex.R;
import com.jallevex.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SelectSharePlatformDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private SHARE_MEDIA mShareMedia;
    private UMImage mUMImage;
    private String mDesc;
    private String mURL;
    /**
     * Selects the media built in onClick: 0 is a plain image, 1 and 3 are a web link to mURL, and
     * 2 is a fixed link; both constructors set it to 1.
     */
    private int mType = 0;
    private String mTitle;

    public SelectSharePlatformDialog(@NonNull Context context, @StyleRes int themeResId, String tilte, String url,
                                     int imageurl, String desc) {
        super(context, themeResId);
        mContext = context;
        mDesc = desc;
        mURL = url;
        mType = 1;
        mTitle = tilte;
        // The card image comes from this drawable resource id and is scaled down when compressed;
        // its thumbnail is always the launcher icon.
        mUMImage = new UMImage(context, imageurl);
        mUMImage.compressStyle = UMImage.CompressStyle.SCALE;
        mUMImage.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
    }

    public SelectSharePlatformDialog(@NonNull Context context, @StyleRes int themeResId, String tilte, String url,
                                     String imageurl, String desc) {
        super(context, themeResId);
        mContext = context;
        mDesc = desc;
        mURL = url;
        mTitle = tilte;
        mType = 1;
        // Same as the resource-id constructor, except that the image is built from the given
        // string.
        mUMImage = new UMImage(context, imageurl);
        mUMImage.compressStyle = UMImage.CompressStyle.SCALE;
        mUMImage.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_share_platform);
        // Listeners are attached after setContentView because findViewById searches the inflated
        // layout.
        initViews();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Full width with zero offsets at bottom gravity makes the dialog span the bottom edge of
        // the screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    private void initViews() {
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_weibo).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A platform whose app is missing shows a toast and returns with the dialog still open,
        // and cancel dismisses without sharing, so only a found app reaches the share code below.
        switch (v.getId()) {
            case R.id.tv_wechat:
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    mShareMedia = SHARE_MEDIA.WEIXIN;
                } else {
                    ToastUtil.show(mContext, "请先安装微信");
                    return;
                }
                break;
            case R.id.tv_qq:
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
                    mShareMedia = SHARE_MEDIA.QQ;
                } else {
                    ToastUtil.show(mContext, "请先安装QQ");
                    return;
                }
                break;
            case R.id.tv_weibo:
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.SINA)) {
                    mShareMedia = SHARE_MEDIA.SINA;
                } else {
                    ToastUtil.show(mContext, "请先安装微博");
                    return;
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                return;
        }
        // The dialog closes before the share starts, so the later dismiss in shareListener finds
        // it already dismissed.
        dismiss();
        if (mType == 0) {
            new ShareAction((Activity) mContext).withMedia(mUMImage).setPlatform(mShareMedia)
                    .setCallback(shareListener).share();
        } else if (mType == 1) {
            UMWeb web = new UMWeb(mURL);
            // The title is prefixed with a fixed bracketed tag, so a title of "Lesson 1" is shared
            // as that tag followed by "Lesson 1".
            web.setTitle("[示例课堂]" + mTitle);
            web.setThumb(mUMImage);
            web.setDescription(mDesc);
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(mShareMedia)
                    .setCallback(shareListener).share();
        } else if (mType == 2) {
            UMWeb web = new UMWeb("http:www.baidu.com");
            web.setTitle(mTitle);
            web.setThumb(mUMImage);
            web.setDescription("");
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(mShareMedia)
                    .setCallback(shareListener).share();
        } else if (mType == 3) {
            UMWeb web = new UMWeb(mURL);
            web.setTitle(mTitle);
            web.setThumb(mUMImage);
            // TextUtils.isEmpty already covers both null and zero length; in either case the
            // description becomes five spaces instead of an empty string.
            if (TextUtils.isEmpty(mDesc) || mDesc.length() == 0) {
                web.setDescription("     ");
            } else {
                web.setDescription(mDesc);
            }
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(mShareMedia)
                    .setCallback(shareListener).share();
        }
    }

    /**
     * Created with the dialog and reused for every share; every callback except onStart shows a
     * toast, onResult also dismisses, and onError appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismiss();
            ToastUtil.show(mContext, " 分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.show(mContext, " 分享失败,请您重新分享" + throwable.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show(mContext, " 分享取消");
        }
    };
}
