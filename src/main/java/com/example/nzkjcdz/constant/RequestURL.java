/*
 * Defines the server endpoint addresses the app calls, each built by appending a path name to the
 * host-and-port value in BuildConfig.ENVIRONMENT. Every field of an interface is implicitly public
 * static final, and each value is made only from string constants, so callers read them as
 * compile-time constants with no instance. HttpSocket takes URL and PORT from here as its
 * per-instance defaults. WebSockets appends the session token to WEBSOCKETPATH to open its
 * connection.
 */
package com.example.nzkjcdz.constant;

import com.example.nzkjcdz.BuildConfig;

/**
 * 请求的url
 */
public interface RequestURL {

    /**
     * 网络请求接口
     */
   String baseURL = "http://app-server.example/";

    String URL = BuildConfig.ENVIRONMENT;

    //cityList--地区
    String cityList = URL + "cityList";
    //queryGlobalSearch--全局搜索接口
    String queryGlobalSearch = URL + "queryGlobalSearch";
    //queryGunPowDatil--详情-列表
    String queryGunPowDatil = URL + "queryGunPowDatil";
    //queryGunDatil--详情-主要信息
    String queryGunDatil = URL + "queryGunDatil";
    //queryGunListIsFree查询充电接口
    String queryGunListIsFree = URL + "queryGunListIsFree";
    //querySellerMessageTwo--根据聊天的busId查询需要的数据
    String querySellerMessage = URL + "querySellerMessageTwo";
    //queryAllSellerInfo--所以的聊天的信息
    String queryAllSellerInfo = URL + "queryAllSellerInfo";
    //myCollectionTwo--app查询对应用户的收藏
    String myCollectionTwo = URL + "myCollectionTwo";
    /**
     * Uses its field name verbatim as the server path, as do most fields here without a comment.
     */
    String queryCollectionTwo = URL + "queryCollectionTwo";
    //updatePageView--修改pageView的数量
    String updatePageView = URL + "updatePageView";
    //queryIsChargeByBusId--查询指定的枪口是否可以充电
    String queryIsChargeByBusId = URL + "queryIsChargeByBusId";
    //queryElectPriceDatil--查询电价和服务费的详情
    String queryElectPriceDatil = URL + "queryElectPriceDatil";
    //updateMemberInfo--修改用户
    String updateMemberInfo = URL + "updateMemberInfo";
    //productSettlement--订单提交
    String productSettlement = URL + "productSettlement";
    //collectTwo--添加收藏
    String collect = URL + "collectTwo";
    //cancelCollectTwo--取消收藏
    String cancelCollect = URL + "cancelCollectTwo";
    //queryStationDatil--查询站点详情数据
    String queryStationDatil = URL + "queryStationDatil";
    //queryStationPileDatil--查询站点的组建信息
    String queryStationPileDatil = URL + "queryStationPileDatil";
    /**
     * This field and the next three append their own names unchanged as the path.
     */
    String queryDynamicsActivity = URL + "queryDynamicsActivity";
    String queryProductOrderState = URL + "queryProductOrderState";
    String queryRechargeAudit = URL + "queryRechargeAudit";
    String queryIsStopeByBusId = URL + "queryIsStopeByBusId";

    // 开始充电接口
    String startChargeVersion = URL + "startChargeVersionTwo";
    //查询用户版本号
    String getNewAppAppVersion = URL + "getNewAppAppVersionTwo";
    //添加评价
    String comment = URL + "commentTwo";
    /**
     * The path is replyTwo, so the field name drops the Two suffix, as comment does for
     * commentTwo.
     */
    String reply = URL + "replyTwo";
    //查看是否充电
    String querChargeOnline = URL + "querChargeOnline";
    //停止充电
    String stopChargeVersionTwo = URL + "stopChargeVersionTwo";
    //获取账户信息
    String getMemberInfo = URL + "getMemberInfo";
    //提交意见反馈
    String addFeedback = URL + "addFeedback";
    String queryAllGlobalSearch = URL + "queryAllGlobalSearch";
    //查询设置值
    String getSetting = URL + "getSetting";
    //查询站点评论数据
    String queryStationCommentDatil = URL + "queryStationCommentDatil";
    String queryAllTimeDataByMemberNo = URL + "queryAllTimeDataByMemberNo";
    String earthLockTwo = URL + "earthLockTwo";
    String queryBillDatil = URL + "queryBillDatil";
    //修改账户密码
    String passWordModify = URL + "passWordModify";
    //开启关闭地锁
    String toUpLock = URL + "";
    String carBrand = URL + "carBrand";
    //查询收益列表
    String querRevenue = URL + "querRevenue";
    /**
     * The field name drops the Two suffix of the server path aliPayTwo.
     */
    String aliPay = URL + "aliPayTwo";
    String toDownLock = URL + "toDownLock";
    // 查询账单列表
    String queryBillDetailTwo = URL + "queryBillDetailTwo";
    String querySuccessChargDatil = URL + "querySuccessChargDatil";
    /**
     * The field name youhuiquan maps to the server path couponList, so a search by path will not
     * find it by field name.
     */
    String youhuiquan = URL + "couponList";
    String cancellationTwo = URL + "cancellationTwo";

    //<-----------------------------服务主页面------------->
    //查询储值卡金额
    String queryAccount = URL + "queryAccountTwo";
    /**
     * Like queryAccount, this appends Two to the server path while the field name omits it.
     */
    String queryAccountFlow = URL + "queryAccountFlowTwo";
    //查询是否是储值卡会员
    String querMemberStatus = URL + "querMemberStatus";
    //购买储值卡
    String unifiedOrder = URL + "unifiedOrderTwo";
    //购买储值卡
    String weChatPayTwo = URL + "weChatPayTwo";

    String orderByMember = URL + "orderByMember";
    // 验证码
    String idCode = URL + "idCodeTwo";

    //注册
    String regist = URL + "registTwo";
    //登录
    String login = URL + "loginTwo";
    /**
     * The path is logoutTwo; the field name omits the suffix, as login does for loginTwo.
     */
    String logout = URL + "logoutTwo";
    String vcodeLogin = URL + "vcodeLogin";
    String queryMyDynamics = URL + "queryMyDynamics";
    /**
     * The path carries a Two suffix that the field name omits.
     */
    String queryMonthReport = URL + "queryMonthReportTwo";
    String addTopic = URL + "addTopic";
    String getTopicList = URL + "getTopicList";
    String getTopicDetail = URL + "getTopicDetail";
    String commentOfCommunity = URL + "commentOfCommunity";
    String fabulousOfMember = URL + "fabulousOfMember";
    // 车辆品牌
    String carBrandType = URL + "carBrandType";
    String querChargeRealy = URL + "querChargeRealy";
    String updateRoleList = URL+"updateRoleList";
// 查询
    String roleList = URL+"roleList";
    //删除车辆
    String delCarInfo = URL+"delCarInfo";
    //更新车辆
    String updateCarInfo = URL+"updateCarInfo";
    //导入车辆
    String carImport = URL+"carImport";
    //查询账单详情
    String productBillDetail = URL+"productBillDetail";
    String reservationDrive = URL+"reservationDrive";
    String reservationConstruction = URL+"reservationConstruction";
    String productDetailList="productDetailList";
    String getThemeType = URL+"getThemeType";
    //签到相关
    String signInInfo = URL+"signInInfo";
    String stationPowerLoadDate = URL+"stationPowerLoadDate";
   /**
    * Interface fields are implicitly static final, so these flags are fixed at false and cannot be
    * switched at run time.
    */
   boolean isBoss=false;
    boolean isZH=false;
    /**
     * HttpSocket copies this as its default PORT; it equals the port already written into
     * ENVIRONMENT.
     */
    int PORT=8092;
   String WEBSOCKETPATH = "ws://" + URL + "/AppServer.wsk?token=";


}
