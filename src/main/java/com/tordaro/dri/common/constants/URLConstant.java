package com.tordaro.dri.common.constants;

/**
 * Endpoint addresses for the app. Fields built from IPConfig.getIP() are evaluated once, when this
 * class is first initialized. A base address changed after that is never seen by them, so code
 * that switches servers at runtime has to build its own strings. Fields made only of literals are
 * compile-time constants and are copied into the classes that read them, so editing one means
 * recompiling those callers.
 */
public class URLConstant {

    /**
     * Compile-time constant: each caller keeps its own copy of the value, so a change here needs
     * every reading class rebuilt.
     */
    public static final String TARGET_TERMINAL = "5";

    /**
     * These absolute addresses do not go through IPConfig, so they stay on their fixed hosts
     * whatever IPConfig.getIP() returns.
     */
    public static final String BANNER_LIST = "https://web.cargo-portal.example/portal/banner";
    public static final String ARTICLE_LIST = "https://web.cargo-portal.example/portal/article";
    public static final String SHORTCYTCFG_LIST = "https://web.cargo-portal.example/portal/shortcutcfg/find";

    /**
     * This one uses the api host, while the portal entries above use the web host.
     */
    public static final String SAVE_CRASH_REPORT = "https://api.cargo-portal.example//api/public-data/crashReport/saveCrashReport";

    public static final String USER_COMMENT_GRADE = "https://api.cargo-portal.example/api/quality-data/waybillcomment/userCommentGrade";


    /**
     * From here on each path is appended to IPConfig.getIP() with no separator added. The joined
     * URL therefore depends on whether the base ends with a slash, and some paths below start with
     * one while others do not. If getIP() throws while this class initializes, the first access
     * fails with ExceptionInInitializerError and every later access with NoClassDefFoundError.
     */
    public static final String ClearSession = IPConfig.getIP() + "appuserlogin/logout";
    public static final String BindAccount = IPConfig.getIP() + "xingePush/bindAccount";
    public static final String Login = IPConfig.getIP() + "appLogin/login";
    public static final String RegistCode = IPConfig.getIP() + "phone/getRegistrationCode";
    public static final String Regist = IPConfig.getIP() + "phone/registration";
    /**
     * Same path as GetResertCode, so both fields hold equal strings.
     */
    public static final String GetResetPwdCode = IPConfig.getIP() + "paycode/getResertCode";
    public static final String ResetPwd = IPConfig.getIP() + "paycode/resertPassword";
    public static final String UpdatePwd = IPConfig.getIP() + "user/updatePwd";
    public static final String GetMerchantInfo = IPConfig.getIP() + "user/getUserInfo";
    public static final String GetBankCards = IPConfig.getIP() + "user/getBankCards";
    public static final String GetIdentityInfo = IPConfig.getIP() + "user/getIdentityInfo";
    public static final String TestMMSI = IPConfig.getIP() + "user/testMMSI";
    public static final String GetCarInfo = IPConfig.getIP() + "user/getCarInfo";
    public static final String CheckIdCard = IPConfig.getIP() + "/paycode/checkIdCard";
    public static final String AppDownload = IPConfig.getIP() + "phone/appDownload";
    public static final String DelBankCard = IPConfig.getIP() + "user/delBankCard";
    public static final String SubmitImage = IPConfig.getIP() + "image/submitImage";
    public static final String UploadImgUrl = IPConfig.getIP() + "user/uploadImgUrl";
    public static final String GetSourceListByMerchant = IPConfig.getIP() + "goodsource/getList";
    public static final String GetShipListByDriverId = IPConfig.getIP() + "user/getCarListByDriverId";
    public static final String GetSourceByDriverId = IPConfig.getIP() + "goodsource/getSourceByDriverId";
    public static final String DeleteShipFreeTime = IPConfig.getIP() + "user/deleteCarFreeTime";
    public static final String GetGoodsDetail = IPConfig.getIP() + "goodsource/getDetail";
    public static final String getSourceByMerchant = IPConfig.getIP() + "goodsource/getSourceByMerchant";
    //货源列表
    public static final String GetMineList = IPConfig.getIP() + "goodsource/getMineList";
    public static final String SignInLoading = IPConfig.getIP() + "order/signInLoading";
    public static final String SignInUnloading = IPConfig.getIP() + "order/signInUnloading";
    public static final String GETRUNNINGWAYBILLDETAIL = IPConfig.getIP() + "order/getRunningWaybillDetail";
    //接单
    public static final String TakeOrder = IPConfig.getIP() + "goodsource/takeOrder";
    // 抢单
    public static final String takeOrderBatch = IPConfig.getIP() + "goodsource/takeOrderBatch";
    // 抢单
    public static final String GOODSOURCE_TAKEORDERBATCH = IPConfig.getIP() + "goodsource/takeOrderBatch";

    public static final String CancelOrderReceive = IPConfig.getIP() + "goodsource/cancelOrderReceive";
    public static final String GetOrderList = IPConfig.getIP() + "order/getList";
    public static final String GetOrderStatisMobile = IPConfig.getIP() + "order/getOrderStatisMobile";

    public static final String UPDATE_ORDER_FILE = IPConfig.getIP() + "order/updateOrderFile";

    public static final String GetOrderTarcks = IPConfig.getIP() + "order/getTarck";
    public static final String GetOrderLogs = IPConfig.getIP() + "order/getLogs";
    public static final String ChangeUnloadAddress = IPConfig.getIP() + "order/changeUnloadAddress";
    public static final String ChangeFreigtOrPrice = IPConfig.getIP() + "order/changeFreigtOrPrice";
    public static final String GetOrderDetail = IPConfig.getIP() + "order/getDetail";
    public static final String CancelOrder = IPConfig.getIP() + "order/cancel";
    public static final String GetAddressList = IPConfig.getIP() + "address/getList";
    public static final String WAYBILLCOTRACTK = IPConfig.getIP() + "ordercontract/waybillCotractk";//查看合同
    public static final String MerMerchantAddress = IPConfig.getIP() + "address/merMerchantAddress";
    public static final String UpdateShipFreeTime = IPConfig.getIP() + "user/updateCarFreeTime";
    public static final String ReceiptruleList = IPConfig.getIP() + "receiptrule/getList";
    public static final String MerMerchantReceiptRule = IPConfig.getIP() + "receiptrule/merMerchantReceiptRule";
    public static final String GetTransRecords = IPConfig.getIP() + "wallet/getTransRecords";
    public static final String Withdraw = IPConfig.getIP() + "wallet/withdraw";
    public static final String GetResertCode = IPConfig.getIP() + "paycode/getResertCode";
    public static final String CheckResertCode = IPConfig.getIP() + "paycode/checkResertCode";
    public static final String GetVerifyCode = IPConfig.getIP() + "/paycode/getVerifyCode";//获取修改支付密码验证码
    public static final String GetPutForwardCode = IPConfig.getIP() + "/wallet/getPutForwardCode";
    //实名认证发送验证码
    public static final String GetCode = IPConfig.getIP() + "/user/getUpdateIsAbleCode";
    public static final String CheckPutForwardCode = IPConfig.getIP() + "/wallet/checkPutForwardCode";
    //实名认证短信验证码校验
    public static final String VerifyCode = IPConfig.getIP() + "/user/checkUpdateIsAbleCode";
    public static final String UpdateIsAble = IPConfig.getIP() + "/user/updateIsAble";
    public static final String CheckSmsCode = IPConfig.getIP() + "paycode/checkSmsCode";
    public static final String SubmitIdentityInfo = IPConfig.getIP() + "user/submitIdentityInfo";
    /**
     * Same path as SUBMIT_CAR_INFO further down.
     */
    public static final String SubmitCarInfo = IPConfig.getIP() + "user/submitCarInfo";
    public static final String SetPayPwd = IPConfig.getIP() + "paycode/setPayCode";
    public static final String CheckPayCode = IPConfig.getIP() + "paycode/checkPayCode";
    public static final String MerGoodSource = IPConfig.getIP() + "goodsource/merGoodSource";
    public static final String UploadFeedBack = IPConfig.getIP() + "phone/uploadFeedBack";
    public static final String BindingBankCard = IPConfig.getIP() + "user/bindingBankCard";
    //上传定位信息
    public static final String UploadAddress = IPConfig.getIP() + "order/uploadAddress";
    public static final String UploadAddressUnlogin = IPConfig.getIP() + "order/uploadAddressUnlogin";

    public static final String UnlookedCount = IPConfig.getIP() + "info/getUnlookedCount";
    public static final String INFOLIST = IPConfig.getIP() + "info/getInfoList";
    public static final String DetailById = IPConfig.getIP() + "info/getDetailById";
    public static final String UpdateLookedAll = IPConfig.getIP() + "info/updateLookedAll";
    public static final String DeleteByIds = IPConfig.getIP() + "info/deleteByIds";
    public static final String UpdateLookedForId = IPConfig.getIP() + "info/updateLookedById";


    public static final String CAPTAIN_DRIVER_LIST = IPConfig.getIP() + "carlink/getCarLinkList";
    //船老大删除货源
    public static final String CAPTAIN_DELETE_GOODS = IPConfig.getIP() + "goodsource/unCollectSource";
    //船老大货源列表
    public static final String CAPTAIN_GOODS_LIST = IPConfig.getIP() + "goodsource/collectedSourceList";
    public static final String TEST_MMSI_FOR_SHIP_LINK = IPConfig.getIP() + "carlink/testCarNoForCarLink";
    public static final String SHIP_ADD_AND_INVITE = IPConfig.getIP() + "carlink/insertCarLinkInfo";
    public static final String SHIP_INVITE = IPConfig.getIP() + "carlink/inviteCarLinkInfo";
    public static final String CAPTAIN_DELETE_SHIP = IPConfig.getIP() + "carlink/deleteDriverCarLink";
    //收藏货源
    public static final String COLLECT_SOURCE = IPConfig.getIP() + "goodsource/collectSource";
    //船老大车辆详情
    public static final String SHIP_DETAILS = IPConfig.getIP() + "carlink/getCarLinkDetail";
    //历史调度列表
    public static final String CAPTAIN_HISTORY_ALLOT_LIST = IPConfig.getIP() + "goodsource/distributeSourceList";
    public static final String CAPTAIN_HISTORY_ALLOT_DETAIL = IPConfig.getIP() + "goodsource/distributeDetail";
    public static final String CAPTAIN_USER_LIST = IPConfig.getIP() + "driveridentity/getDriverIdentityList";
    //获取司机员详情
    public static final String CAPTAIN_USER_DETAIL = IPConfig.getIP() + "driveridentity/getDriverIdentityDetail";
    //添加船员
    public static final String ADD_CAPTAIN_USER = IPConfig.getIP() + "driveridentity/insertDriverIdentity";
    public static final String DELETE_CAPTAIN_USER = IPConfig.getIP() + "driveridentity/deleteDriverIdentity";
    public static final String BIND_CAPTAIN_USER = IPConfig.getIP() + "driveridentity/changeIdentityInfo";

    /**
     * cancel order verification code
     */
    public static final String GET_PRE_PAY_CODE = IPConfig.getIP() + "wallet/getCancelOrderCode";
    public static final String CHECK_PRE_PAY_CODE = IPConfig.getIP() + "wallet/checkCancelOrderCode";

    public static final String FINDALLRUNNINGSIMPLEWAYBILLINFO = IPConfig.getIP() + "order/findAllRunningSimpleWaybillInfo";
    public static final String GETREGISTERANDCERTIFIEDINFO = IPConfig.getIP() + "info/getRegisterAndCertifiedInfo";

    /**
     * 发布物品
     **/
    //发布的物品列表
    public static final String FINDTRADEINGMATERIALPAGE = IPConfig.getIP() + "tradeingmaterial/findTradeingMaterialPage";
    //上架新物品
    public static final String SAVEPUSHTRADEINGMATERIAL = IPConfig.getIP() + "tradeingmaterial/savePushTradeingMaterial";
    //物品详情
    public static final String GETTRADEINGMATERIALDETAIL = IPConfig.getIP() + "tradeingmaterial/getTradeingMaterialDetail";

    /**
     * 发布车源
     **/
    //发布的车源列表
    public static final String FINDTRADEINGFREIGHTERPAGE = IPConfig.getIP() + "tradeingcar/findTradeingCarPage";
    //上架新车源
    public static final String SAVEPUSHTRADEINGFREIGHTER = IPConfig.getIP() + "tradeingcar/savePushTradeingCar";
    //车源详情
    public static final String GETTRADEINGFREIGHTERDETAIL = IPConfig.getIP() + "tradeingcar/getTradeingCarDetail";

    /**
     * 投诉货源车源
     **/
    //保存投诉信息
    public static final String SAVEPUBCOMPLAININFO = IPConfig.getIP() + "pubcomplaininfo/savePubComplainInfo";

    /**
     * 货源运费校验
     **/
    public static final String VERIFYSOURCEFREIGHT = IPConfig.getIP() + "goodsource/verifySourceFreight";


    /**
     * 停止交易
     **/
    //物品停止交易
    public static final String TRADEINGMATERIALSTOP = IPConfig.getIP() + "tradeingmaterial/stop";
    //车源停止交易
    public static final String TRADEINGFREIGHTERSTOP = IPConfig.getIP() + "tradeingcar/stop";

    /**
     * Same path as user_submitAuthInfo further down.
     */
    public static final String USER_SUBMITAUTHINFO = IPConfig.getIP() + "user/submitAuthInfo";
    public static final String USER_QUICKrEGIST = IPConfig.getIP() + "user/quickRegist";
    /**
     * Same path as SubmitCarInfo above, so both fields resolve to the same URL.
     */
    public static final String SUBMIT_CAR_INFO = IPConfig.getIP() + "user/submitCarInfo";
    public static final String EDIT_CAR_INFO = IPConfig.getIP() + "user/editCarInfo";
    public static final String USER_GET_LINK_LIST = IPConfig.getIP() + "user/getLinkList";
    public static final String QUICK_AUTHCAR_INFO = IPConfig.getIP() + "user/quickAuthCarInfo";
    public static final String SWITCH_CAR = IPConfig.getIP() + "user/switchCar";
    public static final String CAR_FREE_TIME_LIST = IPConfig.getIP() + "user/getCarFreeTimeList";
    public static final String DRIVER_SUPPLEMENT = IPConfig.getIP() + "user/driverSupplement";
    public static final String CAR_SUPPLEMENT = IPConfig.getIP() + "user/carSupplement";



    public static final String AGENT_DELAGENTDRIVER = IPConfig.getIP() + "agent/delAgent";
    public static final String AGENT_DRIVERAUDIT = IPConfig.getIP() + "agent/driverAudit";
    public static final String AGENT_GETAGENTLIST = IPConfig.getIP() + "agent/getAgentList";
    public static final String DRIVER_CAR_LIST = IPConfig.getIP() + "agent/getDriverCarList";
    public static final String DEL_AGENT_DRIVER = IPConfig.getIP() + "agent/delAgentDriver";
    public static final String INVITE_AGENT_DRIVER = IPConfig.getIP() + "agent/inviteAgentDriver";
    public static final String CHANGE_DISTRIBUTE_PRICE = IPConfig.getIP() + "order/changeDistributePrice";
    public static final String CONFIRM_CHANGE_DISTRIBUTE_PRICE = IPConfig.getIP() + "order/confirmChangeDistributePrice";
    public static final String CAR_DETAIL = IPConfig.getIP() + "agent/getCarDetail";


    //获取实名认证链接
    public static final String GETREALNAMEAUTHURL = IPConfig.getIP() + "user/getRealNameAuthURL";
    //获取签章链接
    public static final String GETSIGNATURELINK = IPConfig.getIP() + "user/getSignatureLink";
    //实名认证状态校验
    public static final String AFFIRMREALNAMESTATE=IPConfig.getIP() + "user/affirmRealNameState";
    public static final String AFFIRMSIGNFLOW=IPConfig.getIP() + "user/affirmSignFlow";
    //查询所有子账户信息
    public static final String ALL_SUB_ACCOUNT_INFOS=IPConfig.getIP() + "user/getAllSubAccountInfos";

//    快速注册新增实名认证
    public static final String user_submitAuthInfo=IPConfig.getIP() + "user/submitAuthInfo";
    //校验运单状态
    public static final String checkWaybillStatus=IPConfig.getIP() + "goodsource/checkWaybillStatus";
    /**
     * This is the user/ controller, not goodsource/ as in checkWaybillStatus above. The two fields
     * share a method name but point at different endpoints and cannot be swapped.
     */
    public static final String user_checkWaybillStatus=IPConfig.getIP() + "user/checkWaybillStatus";

    //获取资料提醒列表
    public static final String getDataRemindList = IPConfig.getIP() + "dataRemind/getDataRemindList";

    //token验证
    public static final String testAuth = IPConfig.getIP() + "test/auth";
}
