/*
 * Builds RetrofitAPI instances and the OkHttp clients behind them, and turns any object into a
 * JSON request body. Each getApi call makes a new Retrofit against Constant.apiBase(), with a Gson
 * converter, a File converter and one of two clients. Both clients add the same headers to every
 * request: a JSON content type, a cookie built from the stored COOKIE preference, and the current
 * user's Token and uId from DWApplication.
 */
package com.jallevex.api;

import android.content.Context;

import com.jallevex.DWApplication;
import com.jallevex.util.Constant;
import com.jallevex.util.OkHttpUtils;
import com.jallevex.util.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIUtil {

    /**
     * Sends a File as the request body, with the file's contents labelled by the fixed media type
     * string given here.
     */
    static class FileRequestBodyConverter implements Converter<File, RequestBody> {
        @Override
        public RequestBody convert(File value) throws IOException {
            return RequestBody.create(MediaType.parse("application/otcet-stream"), value);
        }
    }

    /**
     * Returns a File converter for every requested body type, without checking the type or
     * annotations it is given.
     */
    static class FileRequestBodyConverterFactory extends Converter.Factory {
        @Override
        public Converter<File, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return new FileRequestBodyConverter();
        }


    }

    public static final String TAG = "hyh_Apiutil";
    /**
     * Builds a new Retrofit and client on each call, so no instance is shared between callers.
     */
    public static RetrofitAPI getApi() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Constant.apiBase())
                .client(getClient(null))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new FileRequestBodyConverterFactory());
        Retrofit retrofit = builder.build();
        return retrofit.create(RetrofitAPI.class);
    }


    public static RetrofitAPI getApi(String token) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Constant.apiBase())
                .client(getClient(token))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new FileRequestBodyConverterFactory());
        Retrofit retrofit = builder.build();
        return retrofit.create(RetrofitAPI.class);
    }

    public static RetrofitAPI getApi(Context context, String token) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Constant.apiBase())
                .client(getClient(context, token))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new FileRequestBodyConverterFactory());
        Retrofit retrofit = builder.build();
        return retrofit.create(RetrofitAPI.class);
    }

    /**
     * Derives from the shared OkHttpUtils client through newBuilder, so the result keeps that
     * client's configuration and adds one interceptor. Header values are read as each request
     * runs, so a later cookie or user change takes effect without building a new client.
     */
    public static OkHttpClient getClient(String token) {
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        return okHttpClient.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The same stored COOKIE value fills both sessionId and JSESSIONID; if COOKIE is
                // abc, the header reads sessionId=abc;JSESSIONID=abc.
                Request.Builder requestBuilder = request.newBuilder()
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("cookie","sessionId="+ SharedPreferencesUtils.getInstance().getString("COOKIE")+";"+"JSESSIONID="+SharedPreferencesUtils.getInstance().getString("COOKIE"));

                requestBuilder.addHeader("Token", DWApplication.getInstance().getUserInfo().getToken());

                // Appending the empty string turns the uId into its text form for the header
                // value.
                requestBuilder.addHeader("uId", DWApplication.getInstance().getUserInfo().getuId()+"");
                Request request1 = requestBuilder.build();

                return chain.proceed(request1);
            }
        }).build();

    }

    /**
     * Serialises the object with a new Gson into a body typed as JSON with the utf-8 charset.
     */
    public static RequestBody getCustomRequestBody(Object object){
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(object));
        return  requestBody;
    }

    /**
     * Adds the same headers as getClient(String), but starts from a new OkHttpClient.Builder, so
     * nothing from the shared OkHttpUtils client carries over; only OkHttp defaults and this
     * interceptor apply.
     */
    public static OkHttpClient getClient(Context context, String token) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder requestBuilder = request.newBuilder()
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("cookie","sessionId="+SharedPreferencesUtils.getInstance().getString("COOKIE")+";"+"JSESSIONID="+SharedPreferencesUtils.getInstance().getString("COOKIE"));
                        requestBuilder.addHeader("Token", DWApplication.getInstance().getUserInfo().getToken());

                        requestBuilder.addHeader("uId", DWApplication.getInstance().getUserInfo().getuId()+"");
                        Request request1 = requestBuilder.build();
                        return chain.proceed(request1);
                    }
                }).build();
        return okHttpClient;
    }
}
