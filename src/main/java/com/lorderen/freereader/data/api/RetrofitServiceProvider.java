package com.lorderen.freereader.data.api;

import android.content.Context;

import com.lorderen.freereader.R;
import com.lorderen.freereader.data.api2.ReaderApi;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the three ReaderApi services. Their base URLs come from the server setting
 * (res/values/server.xml: reader_base_url, api_base_url, chapter_base_url). All three share one
 * OkHttpClient; the token travels in each call's own "token" header.
 */
public class RetrofitServiceProvider {

    private final OkHttpClient httpClient;
    private final ReaderApi readerService;
    private final ReaderApi apiService;
    private final ReaderApi chapterService;

    public RetrofitServiceProvider(Context context) {
        httpClient = new OkHttpClient.Builder().build();
        readerService = createService(context.getString(R.string.reader_base_url));
        apiService = createService(context.getString(R.string.api_base_url));
        chapterService = createService(context.getString(R.string.chapter_base_url));
    }

    private ReaderApi createService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ReaderApi.class);
    }

    /**
     * The service of the "dwtype" ApiClient (type 1).
     */
    public ReaderApi getReaderService() {
        return readerService;
    }

    /**
     * The service of the "zstype" ApiClient (type 2).
     */
    public ReaderApi getApiService() {
        return apiService;
    }

    /**
     * The service of the "chtype" ApiClient (any other type).
     */
    public ReaderApi getChapterService() {
        return chapterService;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * The same client as getHttpClient: it speaks both http and https.
     */
    public OkHttpClient getSslHttpClient() {
        return httpClient;
    }
}
