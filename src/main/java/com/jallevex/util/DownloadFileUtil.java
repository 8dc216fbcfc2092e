/*
 * Downloads a file with Retrofit while reporting progress, writes it into the app's file directory
 * and stores its path under the given id. It then opens the file by extension: pdf, doc, docx and
 * txt go to OpenPdfActivity with a type code, and ppt goes to an external viewer through a VIEW
 * intent. The progress handler is registered through a static ProgressHelper call before the
 * request is enqueued. loadFromSDFile reads a file back as a UTF-8 string.
 */
package com.jallevex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.jallevex.api.RetrofitAPI;
import com.jallevex.cartalents.OpenPdfActivity;
import com.jallevex.download.DownloadProgressHandler;
import com.jallevex.download.ProgressHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadFileUtil {


    /**
     * 下载文件
     * @param Url 文件的服务器路径
     * @param fileName 文件名
     * @param listener 实现进度及结果反馈的 listener
     */
    public static void downloadFile(final Context context, final int Id, final String Url,
                                    final String fileName, final ShowProgressInfoListener listener) {
        //通过 ProgressHelper 给 API 添加进度监听器
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Constant.apiBase());
        OkHttpClient.Builder builder = ProgressHelper.addProgress(null);

        Retrofit retrofit = retrofitBuilder
                .client(builder.build())
                .build();
        RetrofitAPI retrofit2 = retrofit.create(RetrofitAPI.class);

        //注册监听器
        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // OkHttp reports an unknown content length as -1. In that case the listener gets
                // no progress calls and hears only showSuccess at the end.
                if (contentLength != -1) {
                    listener.showProgressInfo( bytesRead, contentLength, done);
                }
            }
        });
        //开始下载
        Call<ResponseBody> call = retrofit2.downloadApkFile(Url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx responses. Such a response ends silently:
                // no toast, no listener call and no file.
                if (response.body() != null) {

                    // FileOutputStream truncates an existing file of the same name, so a repeated
                    // download overwrites the earlier copy.
                    File file = new File(FileUtils.getFileFileDir(context), fileName);
                    try (InputStream is = response.body().byteStream();
                         BufferedInputStream bis = new BufferedInputStream(is);
                         FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        int len;
                        // Read returns -1 at end of stream, and each pass writes only the len
                        // bytes actually read into the 1024-byte buffer.
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            fos.flush();
                        }
                        fos.close();
                        bis.close();
                        is.close();
                        // The listener hears of success before the path is stored and before any
                        // viewer opens.
                        listener.showSuccess();
                        // The path is stored under the id as text, for example Id 42 becomes key
                        // "42". A later download with the same id replaces the entry.
                        SharedPreferencesUtils.getInstance().putString(""+Id, file.getPath());
                        int pos=file.getPath().lastIndexOf("/")+1;
                        String fileName=file.getPath().substring(pos);
                        if(TextUtils.equals(fileName,fileName)){
                            // The extension is the text after the last dot, for example
                            // ".../notes.pdf" gives "pdf". Matching is case-sensitive, so "PDF"
                            // opens nothing. A path with no dot gives -1 + 1 = 0, so the whole
                            // path becomes the extension and matches nothing. Unmatched files stay
                            // saved and recorded but are not opened.
                            String pathType=file.getPath().substring(file.getPath().lastIndexOf(".")+1);
                            if(TextUtils.equals("pdf",pathType)){
                                // The codes passed to OpenPdfActivity are 1 for pdf, 2 for doc and
                                // docx, and 0 for txt.
                                startPdfFile( context,  file.getPath(), 1 );
                            }else if(TextUtils.equals("ppt",pathType)){
                                getWordFileIntent(context,  file.getPath(),"application/vnd.ms-powerpoint");
                            }else if(TextUtils.equals("doc",pathType)){
                                startPdfFile( context,  file.getPath(), 2 );
                            }else if(TextUtils.equals("docx",pathType)){
                                startPdfFile( context,  file.getPath(), 2 );
                            }else if(TextUtils.equals("txt",pathType)){
                                startPdfFile( context,  file.getPath(), 0 );
                            }
                        }
                    } catch (IOException e) {
                        // On a write error the user is told and the partly written file is removed.
                        e.printStackTrace();
                        file.delete();
                        ToastUtil.show(context,"下载失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only shows a toast. The listener is not called, so any
                // progress display it drives is left as it was.
                ToastUtil.show(context,"下载失败");
            }
        });
    }

    /**
     * The local path goes in the "url" extra. FLAG_ACTIVITY_NEW_TASK is required because Android
     * refuses to start an activity from a non-Activity context without it.
     */
    public static void startPdfFile(Context context, String url, int type) {
        Intent intent_pdf = new Intent(context, OpenPdfActivity.class);
        intent_pdf.putExtra("url", url);
        intent_pdf.putExtra("type", type);
        intent_pdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_pdf);
    }

    public static void getWordFileIntent( Context context,String Path,String type){
        File file = new File(Path);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri photoUri;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider
                    .getUriForFile(context, "com.jallevex.fileProvider", file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        intent.setDataAndType(photoUri, type);
        // If no installed app handles the VIEW intent for this MIME type, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(intent);
    }



    /**
     * 读取指定路径的文件内容 (UTF-8)
     */
    public static String loadFromSDFile(Context context,String path) {
        // Any failure, including a missing file, shows a toast and returns null. An existing empty
        // file yields "".
        String result = null;
        try {
            File f = new File( path);
            // File.length() is 0 for a missing file. The FileInputStream constructor then throws
            // FileNotFoundException, which the catch handles.
            int length = (int) f.length();

            /** 创建byte数组  */
            byte[] buff = new byte[length];

            /** 创建FileInputStream对象*/
            FileInputStream fin = new FileInputStream(f);

            /** 将文件内容写入到字节数组中   */
            fin.read(buff);
            fin.close();
            result = new String(buff, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(context,"没有找到指定文件");
        }
        return result;
    }

    /**
     * DownloadFileUtil calls showProgressInfo with bytes read so far, total length and a done
     * flag, and calls showSuccess once the file is fully written.
     */
    public interface ShowProgressInfoListener {
        void showProgressInfo(long progress, long max, boolean done);

        void showSuccess();
    }
}
