/*
 * Turns an integer request type plus an Object[] of arguments into one network call. Each case
 * casts the arguments it needs out of params and calls the matching method on the service that
 * NetManager builds for NetConfig.BASE_URL2. It then hands that call to manager.method together
 * with mView and the same type, which is why the fragments' onResponse receives a requestType.
 * Callers must put arguments at the positions and with the boxed types the case expects, and a
 * type with no case sends nothing.
 */
package com.example.energyplan.model;

import com.example.energyplan.frame.ICommonModel;
import com.example.energyplan.frame.ICommonView;
import com.example.energyplan.frame.NetConfig;
import com.example.energyplan.frame.NetManager;

import okhttp3.RequestBody;

/**
 * Keeps no state between calls, so each getData result depends only on its arguments; the
 * fragments create a fresh instance from getModel.
 */
public class HomeModel implements ICommonModel {


    /**
     * Reads params only inside the matched case. No-argument cases such as 2, 18 or 55 accept a
     * null or empty array, while a case that reads params[0] throws NullPointerException on null
     * and ArrayIndexOutOfBoundsException on an empty array.
     */
    @Override
    public void getData(ICommonView mView, int type, Object[] params) {
        // The same manager serves both steps of every case: getNetService supplies the service the
        // call comes from, and method receives that call with mView and type.
        NetManager manager = NetManager.getNetManager();
        switch (type) {
            case 1: //提交付款
                // A params[0] that is not a RequestBody throws ClassCastException here, before any
                // service method runs, so nothing is sent.
                RequestBody bodyfu = (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getFuData(bodyfu), mView, type);
                break;
            case 2:  //banner图
                // Cases with no arguments follow this shape: look up the service, make the call,
                // and dispatch it with the type unchanged.
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getBanner(), mView, type);
                break;
            case 3:  //获取最新公告
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getNewGonggao(), mView, type);
                break;
            case 4:  //获取最新公告详情
                // A String cast lets null through, so a null id reaches getNewGonggaxiangq; only a
                // value of another class throws.
                String gonggaoId = (String) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getNewGonggaxiangq(gonggaoId), mView, type);
                break;
            case 5:  //资讯列表
                String messageType = (String) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getHomezixunList(messageType), mView, type);
                break;
            case 6:  //资讯详情页
                // Casting an Object to int unboxes it: Integer 7 gives 7, while a Long 7L or the
                // String "7" throws ClassCastException, and null throws NullPointerException.
                int idxiangqing = (int) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getHomezixunDetails(idxiangqing), mView, type);
                break;
            case 7:  //公告列表
                // Positions matter: new Object[]{0, 10} gives first 0 and max 10, and swapping
                // them passes 10 and 0 to getGonggaoList.
                int first = (int) params[0];
                int max = (int) params[1];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getGonggaoList(first, max), mView, type);
                break;
            case 8:  //知识详情内容
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getZhishixq(), mView, type);
                break;
            case 9:  //白皮书
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getWhiteBook(), mView, type);
                break;
            case 10:  //推广素材
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getTuiguangsc(), mView, type);
                break;
            case 11:  //留言问题列表
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getLiuyanWent(), mView, type);
                break;
            case 12:  //留言提交建议
                RequestBody jianyi = (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getSubmitjiany(jianyi), mView, type);
                break;
            case 13:  //个人信息
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getPerstiondata(), mView, type);
                break;
            case 14:  //我的客服
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getKefu(), mView, type);
                break;
            case 15:  //上级
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getMyShangji(), mView, type);
                break;
            case 16:   //我的团队
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getMyTeam(), mView, type);
                break;
            case 17:  //矿机
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getKuangji(), mView, type);
                break;
            case 18:  //明细
                // Both ShouruFragment and ZhichuFragment ask for this type, each with its own
                // request. One MingxiBean carries both the income list and the expense list that
                // they read, and this case takes nothing from params.
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getMingxi(), mView, type);
                break;
            case 19:  //设置是否显示昵称
                String nickName = (String) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getNickName(nickName), mView, type);
                break;
            // No case 20 exists, so type 20 matches nothing in the switch and getData returns
            // without sending a request.
            case 21:  //修改登录密码
                RequestBody xiugaiLog = (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getXiugailogin(xiugaiLog), mView, type);
                break;
        case 22: //修改支付密码
            RequestBody xiugaiPay= (RequestBody) params[0];
            manager.method(manager.getNetService(NetConfig.BASE_URL2).getXiugaiPay(xiugaiPay),mView,type);
            break;
            case 23:  //查询实名认证
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getSelectSmrz(), mView, type);
                break;
            case 24:  //分享
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getFenxiang(), mView, type);
                break;
            case 25:
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getRuanklingList(), mView, type);
                break;
            case 26: //提交实名认证
                // As in the other RequestBody cases, the caller builds the whole payload and this
                // method only forwards it.
                RequestBody tijiaoSmrz= (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getTijiaosmrz(tijiaoSmrz),mView,type);
                break;
            case 27:  //收款方式
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getShoukfs(), mView, type);
                break;
            case 28: //提交收款方式
                RequestBody tijiaoSkfs= (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getTijiaoskfs(tijiaoSkfs),mView,type);
                break;
            case 29: //查询绑定的微信信息
              manager.method(manager.getNetService(NetConfig.BASE_URL2).getWeixin(),mView,type);
                break;
            case 30:  //绑定微信号
                String weixin= (String) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getSetweixin(weixin),mView,type);
                break;
           case 31:  //矿机兑换
               RequestBody duihuan= (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getDuihuankj(duihuan),mView,type);
               break;
            case 32:
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getAboutNE(),mView,type);
                break;
            case 33:  //请求首页弹窗
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getHomeTanchuan(),mView,type);
                break;
            case 34:  //获取答题列表
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getDati(),mView,type);
                break;
            case 35:
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getSubmitDaan(),mView,type);
                break;
            case 36:  //退出登录
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getTuiChu(),mView,type);
                break;
            case 37:
               manager.method(manager.getNetService(NetConfig.BASE_URL2).getXunlian(),mView,type);
               break;
            case 38: //发布的单子
                RequestBody fabu= (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getReleaseOrder(fabu),mView,type);
                break;
            case 40: //初始化交易
                // params must hold two Integers and then two Longs. {10, 1, 0L, 500L} works, while
                // {10, 1, 0, 500} throws ClassCastException at the minCount cast because the
                // literal 0 is boxed as Integer, not Long.
                int pageSize=(int) params[0];
                int pageNumber=(int) params[1];
                long minCount=(long) params[2];
                long maxCount=(long) params[3];
                // Arguments go in params order: pageSize, pageNumber, minCount, maxCount.
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getJiaoyiMaidan(pageSize,pageNumber,minCount,maxCount),mView,type);
                break;
            case 41:  //卖
                RequestBody mai= (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getSubmitShoumai(mai),mView,type);
                break;
            // Case 39 is written after 41, but a switch picks by label rather than position, so
            // type 39 still lands here.
            case 39:  //会员
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getHuiYuan(),mView,type);
                break;
            case 42:  //我的订单
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getMyOrder(),mView,type);
                break;
            case 43: //订单详情
                String orderId= (String) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getMyOrderDetials(orderId),mView,type);
                break;
            case 44:   //提交付款
                RequestBody fukuan= (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getSubmitzhifu(fukuan),mView,type);
                break;
            case 45:  //取消订单
                String quxiaoOrder= (String) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getQuxiaoorder(quxiaoOrder),mView,type);
                break;
            case 46:  //确认订单
                RequestBody quedingShouk= (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getQuerenorder(quedingShouk),mView,type);
                break;
            case 47:  //提交举报
                RequestBody tijiaoJubao= (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getSubmitjubao(tijiaoJubao),mView,type);
                break;
            case 48: //官方订单
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getGuanFangorder(),mView,type);
                break;
            case 49:
                // Needs three params in order, two Integers and then a String: {20, 1, s} sends
                // searchPageSize 20, pageIndex 1 and phone s to getJiaoyiMaidans.
                int searchPageSize=(int) params[0];
                int pageIndex=(int) params[1];
                String phone= (String) params[2];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getJiaoyiMaidans(searchPageSize,pageIndex,phone),mView,type);

                break;
            case 50:  //设置支付密码
                RequestBody shezhi= (RequestBody) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getSetPassword(shezhi),mView,type);
                break;
            case 51:  //购买验证码
                String orderNo= (String) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getGoumaiCode(orderNo),mView,type);
                break;
            case 52:  //密码验证码
                String tel2= (String) params[0];
                // Two Strings in order, tel2 from params[0] and type2 from params[1]; an Integer
                // or Long in either slot throws ClassCastException.
                String type2= (String) params[1];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getPasswordCode(tel2,type2),mView,type);
                break;
            case 53:  //获取交易时间
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getXiaoyanJytime(),mView,type);
                break;
            case 54:  //获取手续费
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getShouxufei(),mView,type);
                break;
            case 55:  //app升级
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getUpdataApp(),mView,type);
                break;
            case 56:  //设置是否实名
                String shiming= (String) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getsetsShiming(shiming),mView,type);
                break;
            case 57: //绑定页面信息返回
               manager.method(manager.getNetService(NetConfig.BASE_URL2).getBindMessage(),mView,type);
               break;
            case 58: //绑定支付
                String fukuanId= (String) params[0];
               manager.method(manager.getNetService(NetConfig.BASE_URL2).BindZhiFU(fukuanId),mView,type);
               break;
            case 59:  //查询是否签到
                manager.method(manager.getNetService(NetConfig.BASE_URL2).getQiandao(),mView,type);
                break;
            case 60:  //签到
                // This is the last case and there is no default branch. Zero, negative types and
                // types above 60 fall out of the switch without any call to manager.method.
                String signCode= (String) params[0];
                manager.method(manager.getNetService(NetConfig.BASE_URL2).submitQiandao(signCode),mView,type);
                break;
        }
    }
}
