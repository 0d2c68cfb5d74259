package com.prilania.tai_chi.ui.mime.main;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.viterbi.common.base.BasePresenter;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches JSON off the main thread and hands the parsed result back on the main thread, together with
 * the URL as it was requested. A failed request is logged and only hides the loading state.
 */
public class MainPresenter implements BasePresenter {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private final MainView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MainPresenter(MainView view) {
        this.view = view;
    }

    public void requestJson(String url) {
        IO.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    JsonElement json = JsonParser.parseReader(r);
                    main.post(() -> view.queryJsonSuccess(json, url));
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                Log.e("MainPresenter", "request failed: " + url, e);
                main.post(view::hideLoading);
            }
        });
    }
}
