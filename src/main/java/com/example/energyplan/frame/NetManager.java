/*
 * Network layer: the shared instance builds one Retrofit INetService per base URL and caches it.
 * method runs any returned Observable on the IO scheduler and hands its values or error to an
 * ICommonView on the main thread. Each result is tagged with whichApi, so one view can tell its
 * requests apart.
 */
package com.example.energyplan.frame;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description: 网络请求：Retrofit 服务（请求头带 token），结果在主线程交给界面
 */
public class NetManager {
    private static NetManager netManager;
    /**
     * Keyed by base URL; it is only read or written inside the synchronized getNetService.
     */
    private Map<String, INetService> services = new HashMap<>();

    public static synchronized NetManager getNetManager() {
        if (netManager == null) {
            netManager = new NetManager();
        }
        return netManager;
    }

    public synchronized INetService getNetService(String baseUrl) {
        INetService service = services.get(baseUrl);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        String token = BaseApplication.getInstance().Token;
                        if (token != null && !token.isEmpty()) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(INetService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    public <T> void method(Observable<T> observable, ICommonView view, int whichApi) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        // Each emitted value becomes one onResponse call with the value as
                        // value[0].
                        view.onResponse(whichApi, t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error no further values arrive, per RxJava's contract.
                        view.onError(whichApi, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
