/*
 * Declares the app's main HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation and joins each annotated relative path to the base URL the Retrofit instance was
 * built with. Each method returns an RxJava Observable, so a request is made only when a caller
 * subscribes. The response is converted into the named bean type, which needs an RxJava call
 * adapter and a converter on that Retrofit instance. POST methods take a ready-made RequestBody,
 * so the caller chooses the encoding and fields, while GET methods pass their values as query
 * parameters. Many action endpoints share ApiConfigBean as a common reply shape.
 */
package com.example.energyplan.frame;

import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.BannerBean;
import com.example.energyplan.bean.CallKEfuBean;
import com.example.energyplan.bean.FenxiangBean;
import com.example.energyplan.bean.GetDatiBean;
import com.example.energyplan.bean.GonggaoListBean;
import com.example.energyplan.bean.GuanfangOrderBean;
import com.example.energyplan.bean.HomeZixunBean;
import com.example.energyplan.bean.HuiYuanBean;
import com.example.energyplan.bean.JiaoyiMaidanBean;
import com.example.energyplan.bean.KuangjiJuanZhouBean;
import com.example.energyplan.bean.LiuyWentBean;
import com.example.energyplan.bean.LoggingBean;
import com.example.energyplan.bean.MingxiBean;
import com.example.energyplan.bean.MyShangji;
import com.example.energyplan.bean.MyTeamBean;
import com.example.energyplan.bean.MyorderBean;
import com.example.energyplan.bean.NewGonggaoBean;
import com.example.energyplan.bean.OrderDetailsBean;
import com.example.energyplan.bean.PerstionDataBean;
import com.example.energyplan.bean.QiandaoListBean;
import com.example.energyplan.bean.QingqiuListBean;
import com.example.energyplan.bean.RankingListBean;
import com.example.energyplan.bean.ShimingBean;
import com.example.energyplan.bean.ShimingRengzhengBean;
import com.example.energyplan.bean.ShoukuanfsBean;
import com.example.energyplan.bean.TrainingCampBean;
import com.example.energyplan.bean.TuiguangscBean;
import com.example.energyplan.bean.UpdataBean;
import com.example.energyplan.bean.WeixinzhanghBean;
import com.example.energyplan.bean.WhiteBookBean;
import com.example.energyplan.bean.ZiXunDetailsBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface INetService {
    //登录
    @POST("api/login")
    Observable<LoggingBean> getFuData(@Body RequestBody requestBody);

    //修改登录密码
    @POST("api/member/forgetpassword")
    Observable<ApiConfigBean> getXiugailogin(@Body RequestBody requestBody);

    //设置提币密码
    @POST("api/member/settradepassword")
    Observable<ApiConfigBean> getSetPassword(@Body RequestBody requestBody);

    //修改交易密码
    @POST("api/member/updatetradepassword")
    Observable<ApiConfigBean> getXiugaiPay(@Body RequestBody requestBody);

    //矿机卷轴
    @GET("api/member/findreelinfo")
    Observable<KuangjiJuanZhouBean> getKuangji();

    //实名认证
    @POST("api/member/saveauthinfonew")
    Observable<ShimingBean> getTijiaosmrz(@Body RequestBody requestBody);

    //实名认证完成
    @GET("api/member/authcomplete")
    Observable<ApiConfigBean> getsetsShiming(@Query("certifyId") String certifyId);

    //实名认证状态查询
    @GET("api/member/findmemberauthenticationinfo")
    Observable<ShimingRengzhengBean> getSelectSmrz();

    //微信号绑定
    @GET("api/member/bindwechat")
    Observable<ApiConfigBean> getSetweixin(@Query("weChatNumber") String weChatNumber);

    //获取绑定的微信号
    @GET("api/member/findbindwechat")
    Observable<WeixinzhanghBean> getWeixin();

    //官方买单列表
    @GET("api/trade/findofficialbuyorderlist")
    Observable<GuanfangOrderBean> getGuanFangorder();

    //联系客服方式
    @GET("api/member/findcustomerserviceinfo")
    Observable<CallKEfuBean> getKefu();

    //关于NE
    @GET("api/member/findaboutne")
    Observable<WhiteBookBean> getAboutNE();

    //首页轮播图
    @GET("api/index/querybannerlist")
    Observable<BannerBean> getBanner();

    //分享信息
    @GET("api/member/findshareinfo")
    Observable<FenxiangBean> getFenxiang();

    //首页最新公告
    @GET("api/index/findlatestaffiche")
    Observable<NewGonggaoBean> getNewGonggao();

    //首页最新公告详情
    @GET("api/index/findaffichebyid")
    Observable<NewGonggaoBean> getNewGonggaxiangq(@Query("id") String id);

    //签到
    @GET("api/index/sign")
    Observable<ApiConfigBean> submitQiandao(@Query("signCode") String signCode);

    //签到列表
    @GET("api/index/getSignInfo")
    Observable<QiandaoListBean> getQiandao();

    //团队信息
    @GET("api/member/findteaminfo")
    Observable<MyTeamBean> getMyTeam();

    //校验交易时间
    @GET("api/trade/tradetimecheck")
    Observable<ApiConfigBean> getXiaoyanJytime();

    //获取收款方式
    @GET("api/member/findpaymethod")
    Observable<ShoukuanfsBean> getShoukfs();

    //设置收款方式
    @POST("api/member/setpaymethod")
    Observable<ApiConfigBean> getTijiaoskfs(@Body RequestBody requestBody);

    //设置昵称或头像
    @POST("api/member/savenicknameorheadpic")
    Observable<ApiConfigBean> getNickName(@Query("nickName") String nickName);

    //转出数量互转
    @POST("api/member/convertreel")
    Observable<ApiConfigBean> getDuihuankj(@Body RequestBody requestBody);

    //挖矿事件明细
    @GET("api/member/findassetdetails")
    Observable<MingxiBean> getMingxi();

    //我的个人信息
    @GET("api/member/findmemberinfo")
    Observable<PerstionDataBean> getPerstiondata();

    //获取支付宝绑定参数
    @GET("api/member/alipaybindparams")
    Observable<ApiConfigBean> getBindMessage();

    //支付宝绑定验证
    @GET("api/member/bindalipay")
    Observable<ApiConfigBean> BindZhiFU(@Query("authCode") String authCode);

    //意见反馈问题类型
    @GET("api/member/findadvisetypes")
    Observable<LiuyWentBean> getLiuyanWent();

    //提交意见反馈
    @POST("api/member/submitadvise")
    Observable<ApiConfigBean> getSubmitjiany(@Body RequestBody requestBody);

    //知识库
    @GET("api/life/findknowledgelist")
    Observable<QingqiuListBean> getZhishixq();

    //获取答题
    @GET("api/question/findquestion")
    Observable<GetDatiBean> getDati();

    //提交答题完成
    @GET("api/question/answercomplate")
    Observable<ApiConfigBean> getSubmitDaan();

    //获取推广素材
    @GET("api/life/findmateriallist")
    Observable<TuiguangscBean> getTuiguangsc();

    //获取白皮书
    @GET("api/life/findwhitepaper")
    Observable<WhiteBookBean> getWhiteBook();

    //获取矿机排行榜
    @GET("api/life/queryrankinglist")
    Observable<RankingListBean> getRuanklingList();

    //获取首页资讯列表
    @GET("api/index/findlimittencontentbytype")
    Observable<HomeZixunBean> getHomezixunList(@Query("contentType") String contentType);

    //获取首页资讯详情
    @GET("api/index/findcontentbyid")
    Observable<ZiXunDetailsBean> getHomezixunDetails(@Query("id") int id);


    //获取交易信息
    @GET("api/trade/findtradeinfo")
    Observable<HuiYuanBean> getHuiYuan();

    //实名认证获取费率
    @GET("api/member/findservicefeerule")
    Observable<ApiConfigBean> getShouxufei();

    //查找我的订单列表
    @GET("api/trade/findmemberorderlist")
    Observable<MyorderBean> getMyOrder();

    //查找我的上级列表
    @GET("api/member/findhigherupsinfo")
    Observable<MyShangji> getMyShangji();

    //获取购买验证码
    @GET("api/trade/sendverificationcode")
    Observable<ApiConfigBean> getGoumaiCode(@Query("orderNo") String orderNo);

    //买单上提交数量
    @POST("api/trade/ordersell")
    Observable<ApiConfigBean> getSubmitShoumai(@Body RequestBody requestBody);

    //获取大厅买单
    @GET("api/trade/findbuyorderpage")
    Observable<JiaoyiMaidanBean> getJiaoyiMaidan(@Query("pageSize") int pageSize, @Query("page") int page, @Query("minCount") long minCount, @Query("maxCount") long maxCount);

    //按手机号获取大厅买单
    @GET("api/trade/findbuyorderpage")
    Observable<JiaoyiMaidanBean> getJiaoyiMaidans(@Query("pageSize") int pageSize, @Query("page") int page, @Query("phone") String phone);

    //我的订单详情页
    @GET("api/trade/findorderdetails")
    Observable<OrderDetailsBean> getMyOrderDetials(@Query("orderNo") String orderNo);

    //提交支付
    @POST("api/trade/confirmpayment")
    Observable<ApiConfigBean> getSubmitzhifu(@Body RequestBody requestBody);

    //提交确认收款
    @POST("api/trade/confirmcollection")
    Observable<ApiConfigBean> getQuerenorder(@Body RequestBody requestBody);

    //取消订单
    @GET("api/trade/cancelbuyorder")
    Observable<ApiConfigBean> getQuxiaoorder(@Query("orderNo") String orderNo);

    //退出登录
    @GET("api/logout")
    Observable<ApiConfigBean> getTuiChu();

    //首页弹窗
    @GET("api/index/findpopupinfo")
    Observable<WhiteBookBean> getHomeTanchuan();

    //更新版本号
    @GET("api/index/getVersionAndUrl")
    Observable<UpdataBean> getUpdataApp();

    //获取公告列表
    @GET("api/index/querypageaffiche")
    Observable<GonggaoListBean> getGonggaoList(@Query("page") int page,@Query("pageSize") int pageSize);

    //提交举报
    @POST("api/trade/orderreport")
    Observable<ApiConfigBean> getSubmitjubao(@Body RequestBody requestBody);

    //发布我的订单
    @POST("api/trade/publishorder")
    Observable<ApiConfigBean> getReleaseOrder(@Body RequestBody requestBody);

    //获取验证码
    @GET("api/member/sendverificationcode")
    Observable<ApiConfigBean> getPasswordCode(@Query("phone") String phone, @Query("type") String type);

    //查询训练题
    @GET("api/question/findtrainquestion")
    Observable<TrainingCampBean> getXunlian();


}
