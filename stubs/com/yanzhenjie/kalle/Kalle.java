// Stand-in for the Kalle HTTP library (not served by Maven Central): a GET through OkHttp, its
// callbacks on the main thread.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Kalle {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Kalle get(String url) {
        return new Kalle(url);
    }

    private final String url;

    private Kalle(String url) {
        this.url = url;
    }

    public <S, F> void perform(final Callback<S, F> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onException(e);
                        callback.onEnd();
                    }
                });
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                // The raw body is cast to S or F unconverted, with the choice made by HTTP status
                // alone; Kalle itself passes the body through its configured Converter, which
                // decides between succeeded and failed.
                final SimpleResponse<S, F> result = response.isSuccessful()
                        ? new SimpleResponse<S, F>((S) body, null)
                        : new SimpleResponse<S, F>(null, (F) body);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(result);
                        callback.onEnd();
                    }
                });
            }
        });
    }
}
