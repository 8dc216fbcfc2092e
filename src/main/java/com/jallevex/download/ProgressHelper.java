/*
 * Adds an OkHttp network interceptor that replaces each response body with a wrapper counting the
 * bytes read. On each read the wrapper passes the running total, the content length and an end
 * flag to the current DownloadProgressHandler. Because the handler is one static field, every
 * client built through addProgress reports to the same handler. Whichever handler was set last
 * receives the reports, even for bodies already being read.
 */
package com.jallevex.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Makes an OkHttp client report how much of each response body has been read to the handler set
 * last with setProgressHandler.
 */
public class ProgressHelper {

    /**
     * Read afresh on every read, so replacing or clearing it takes effect mid-download.
     */
    private static DownloadProgressHandler mProgressHandler;

    /**
     * Adds the progress interceptor to builder, or to a new builder when builder is null.
     */
    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        // As a network interceptor it sees only responses that come from the network, not
        // responses served from OkHttp's cache.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
            }
        });
        return builder;
    }

    public static void setProgressHandler(DownloadProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody mBody;
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody body) {
            mBody = body;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            // Passed straight through, so it is -1 when the server gave no length, and the handler
            // receives that -1.
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is created once and reused, so the byte count in mRead keeps
            // growing across repeated source() calls instead of restarting.
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    private long mRead;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // At end of stream read is -1, which adds nothing. For example, a
                        // 1000-byte body read as 600 then 400 posts (600, 1000, false), (1000,
                        // 1000, false), then (1000, 1000, true).
                        mRead += read == -1 ? 0 : read;
                        // The field is copied to a local so that a concurrent
                        // setProgressHandler(null) between the check and the call cannot cause a
                        // NullPointerException.
                        DownloadProgressHandler handler = mProgressHandler;
                        if (handler != null) {
                            handler.post(mRead, mBody.contentLength(), read == -1);
                        }
                        return read;
                    }
                });
            }
            return mSource;
        }
    }
}
