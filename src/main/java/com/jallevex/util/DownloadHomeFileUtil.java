/*
 * Fetches one document per home-page slot index through a Retrofit client. Its OkHttp client is
 * built by ProgressHelper, which reports progress to the caller's listener. The body is streamed
 * into the app's file folder. The path and title are recorded under the slot's preference keys,
 * and only then is the dialog closed, success reported and the reader opened. Every failure closes
 * the dialog and shows the same toast.
 */
package com.jallevex.util;

import android.content.Context;
import android.content.Intent;

import com.jallevex.api.RetrofitAPI;
import com.jallevex.cartalents.OpenPdfActivity;
import com.jallevex.dialog.ShowDownFileDialog;
import com.jallevex.download.DownloadProgressHandler;
import com.jallevex.download.ProgressHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Downloads a home-page document the way DownloadFileUtil does, inheriting its
 * ShowProgressInfoListener. The saved path is kept under "home_file_<index>" and the title under
 * "home_file_<index>_name", which the home page reads to open the local copy next time. Its
 * startPdfFile opens the reader titled as factory material (home 1).
 */
public class DownloadHomeFileUtil extends DownloadFileUtil {

    public static void downloadFile(final Context context, final int index, String url, final String title,
                                    final ShowDownFileDialog dialog, final ShowProgressInfoListener listener) {
        // A fresh Retrofit instance is built on each call, using the progress-reporting client
        // from ProgressHelper.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Constant.apiBase())
                .client(ProgressHelper.addProgress(null).build())
                .build();
        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // A content length of -1 means the server gave no length, and such updates are not
                // passed on.
                if (contentLength != -1) {
                    listener.showProgressInfo(bytesRead, contentLength, done);
                }
            }
        });
        int dot = url.lastIndexOf('.');
        // The extension is taken only when the last dot comes after the last slash. For example
        // ".../doc.docx" gives ".docx", while ".../a.b/doc" has no extension in its last segment
        // and gets ".pdf".
        final String suffix = dot > url.lastIndexOf('/') ? url.substring(dot) : ".pdf";
        retrofit.create(RetrofitAPI.class).downloadApkFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    dialog.dismiss();
                    ToastUtil.show(context, "下载失败");
                    return;
                }
                // The file name depends only on the slot index and suffix, so a new download for
                // the same slot overwrites the old file.
                File file = new File(FileUtils.getFileFileDir(context), "home_file_" + index + suffix);
                try (InputStream is = response.body().byteStream();
                     BufferedInputStream bis = new BufferedInputStream(is);
                     FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.close();
                    bis.close();
                    // The path is stored only after the whole body has been written, so a failed
                    // copy leaves the previous preference values unchanged.
                    SharedPreferencesUtils.getInstance().putString("home_file_" + index, file.getPath());
                    SharedPreferencesUtils.getInstance().putString("home_file_" + index + "_name", title);
                    dialog.dismiss();
                    listener.showSuccess();
                    startPdfFile(context, file.getPath(), 1);
                } catch (IOException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    ToastUtil.show(context, "下载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                ToastUtil.show(context, "下载失败");
            }
        });
    }

    /**
     * The "home" extra is always 1 here, whatever type is passed.
     */
    public static void startPdfFile(Context context, String url, int type) {
        Intent intent = new Intent(context, OpenPdfActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("home", 1);
        context.startActivity(intent);
    }
}
