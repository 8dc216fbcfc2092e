/*
 * Lists uploads as UploadView rows and also acts as the view side of VideoContract, so it can pass
 * finished uploads to VideoPresenter.addVideo. getView keeps a recycled UploadView only when it
 * carries the same upload id, updating just its progress; otherwise it builds a new row. When a
 * row's status matches the finished-status text and no marker is stored under its upload id, the
 * video details are sent and the id is saved as that marker. Most contract callbacks do nothing,
 * and addVideoResult and showFail only log.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jallevex.base.BasePopupWindow;
import com.jallevex.contracl.VideoContract;
import com.jallevex.model.UploadInfo;
import com.jallevex.presenter.VideoPresenter;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.view.UploadView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadViewAdapter extends BaseAdapter implements VideoContract.VideoContractView {
    private Activity context;
    /**
     * The presenter is built with this adapter as its view, so request results come back to
     * addVideoResult or showFail.
     */
    private VideoPresenter videoPresenter;

    /**
     * getCount calls size on this list directly, so the list must be non-null.
     */
    private List<UploadInfo> uploadInfos;
    public UploadViewAdapter(Activity context, List<UploadInfo> uploadInfos) {
        this.context = context;
        this.uploadInfos = uploadInfos;
        videoPresenter =new VideoPresenter(context,this);
    }

    @Override
    public int getCount() {
        return uploadInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return uploadInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an upload when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        UploadInfo uploadInfo = uploadInfos.get(position);
        //没有可复用的View时新建
        if (convertView == null) {
            // A new row takes its id, bitmap, title, status, progress text and progress from the
            // model.
            UploadView uploadView=new UploadView(context,uploadInfo.getUploadId(), uploadInfo.getBitmap(context), uploadInfo.getVideoInfo().getTitle(),uploadInfo.getStatusInfo(), uploadInfo.getProgressText(), uploadInfo.getProgress());
            view=uploadView;

            // The tag holds the upload id, the same value the reuse check reads back through
            // getUploadId.
            view.setTag(uploadInfo.getUploadId());
        } else {
            if (convertView instanceof UploadView) {
                UploadView uploadView = (UploadView) convertView;//先判断类型再强转成UploadView，避免ClassCastException
                view=uploadView;
                // The same upload id means the same upload, so only progress and progress text are
                // refreshed. Title, bitmap and status keep their earlier values.
                if(uploadView.getUploadId().equals(uploadInfo.getUploadId())) {
                    uploadView.setProgress(uploadInfo.getProgress());
                    uploadView.setProgressText(uploadInfo.getProgressText());
                } else {
                    // A recycled row for another upload is discarded and a fresh row is built,
                    // instead of rebinding its other fields.
                    UploadView view1 = new UploadView(context,uploadInfo.getUploadId(), uploadInfo.getBitmap(context), uploadInfo.getVideoInfo().getTitle(),uploadInfo.getStatusInfo(), uploadInfo.getProgressText(), uploadInfo.getProgress());
                    view=view1;


                    view.setTag(uploadInfo.getUploadId());

                    if(uploadInfo.getStatusInfo().equals("已上传")) {
                    }
                }

            }else{
                // A view of any other type is returned as-is, without data from this position.
                view=convertView;
            }

        }
        // Registration runs for any row whose status is "已上传" when no preference has been
        // stored under this upload id, whether its view is new or reused.
        if(uploadInfo.getStatusInfo().equals("已上传")&&TextUtils.equals("",SharedPreferencesUtils.getInstance().getString(uploadInfo.getUploadId()))) {
            Log.v("**","开始上传");

            //上传成功了把视频相关信息存到自己服务器
            Map<String, Object> params = new HashMap<>();
            params.put("videId",uploadInfo.getUploadId());
            params.put("videoTitle",uploadInfo.getVideoInfo().getTitle());
            params.put("teacId",uploadInfo.getTeac_id());
            params.put("videoSize",uploadInfo.getVideoInfo().getFileByteSize());
            // The pattern gives zero-padded fields with a 24-hour clock, formatted in the device's
            // default time zone when getView runs.
            SimpleDateFormat sDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sDateFormat.format(new Date());
            params.put("videoData",date);
            // addVideo only starts the request, and its outcome arrives later through
            // addVideoResult or showFail.
            videoPresenter.addVideo(params);
            // The marker is written right after the request is issued, not in addVideoResult.
            // Later getView calls skip this upload whatever the request's outcome.
            SharedPreferencesUtils.getInstance().putString(uploadInfo.getUploadId(),uploadInfo.getUploadId());
        }

        return view;
    }

    /**
     * This adapter never requests the video list, so the callback is left empty.
     */
    @Override
    public void getfindVideoList(String json) {

    }

    @Override
    public void addVideoResult(String code) {
        // The result code is not checked, so every reply reaching here is only logged.
        Log.v("**","上传到自己的服务器成功了!");

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading(BasePopupWindow.OnDismissStatusListener onDismissStatusListener) {

    }

    @Override
    public void showDialogLoading() {

    }

    @Override
    public void dismissDialogLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showFail(String msg) {
        // A failure is only logged, and the marker already stored under the upload id stays in
        // place.
        Log.v("**",msg);
    }

    @Override
    public void go(Class clazz) {

    }

    @Override
    public void go(Class clazz, Bundle bundle) {

    }

    @Override
    public void goForResult(Class clazz, int requestCode) {

    }

    @Override
    public void goForResult(Class clazz, int requestCode, Bundle bundle) {

    }

    @Override
    public void exit() {

    }
}
