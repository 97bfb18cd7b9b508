/*
 * Declares the registration and verification-code endpoints as a separate Retrofit interface; code
 * requests reply with VerificationBean and registration replies with ApiConfigBean, using a
 * RequestBody the caller builds.
 */
package com.example.energyplan.frame;

import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.VerificationBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method returns an Observable, so nothing is sent until a caller subscribes.
 */
public interface MyServer {
    //验证码
    @GET("api/register/sendverificationcode")
    Observable<VerificationBean> getVerGetcode(@Query("phone") String phone);

    //忘记密码验证码
    @GET("api/member/sendverificationcode")
    Observable<VerificationBean> getForgetVerGetcode(@Query("phone") String phone, @Query("type") String type);

    //注册
    @POST("api/register")
    Observable<ApiConfigBean> getRegister(@Body RequestBody requestBody);

}
