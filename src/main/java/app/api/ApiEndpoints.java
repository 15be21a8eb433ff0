/*
 * Holds, as static string constants, the request addresses that the app's code reads; nothing here
 * sends a request. Most are built at class initialization by concatenating a relative path onto
 * ApiConfig.getBaseUrl(), so they all share one snapshot of the base, while a few absolute
 * addresses sit on fixed hosts. Several fields spell the same path, for example TAKE_ORDER_BATCH
 * and GOODSOURCE_TAKEORDERBATCH, or SUBMIT_AUTH_INFO and user_submitAuthInfo, so changing a path
 * means checking every field that holds it. Values built by separate concatenations are distinct
 * String objects even when equal, so compare them with equals rather than ==.
 */
package app.api;

/**
 * Endpoint addresses for the app. Fields built from ApiConfig.getBaseUrl() are evaluated once, when this
 * class is first initialized. A base address changed after that is never seen by them, so code
 * that switches servers at runtime has to build its own strings. Fields made only of literals are
 * compile-time constants and are copied into the classes that read them, so editing one means
 * recompiling those callers.
 */
public class ApiEndpoints {

    /**
     * As a compile-time constant it is inlined into readers, so reading it from another class does
     * not run this class's initializer; it stays readable even when the getBaseUrl()-built fields
     * fail to initialize.
     */
    public static final String TARGET_TERMINAL = "5";

    /**
     * These absolute addresses do not go through ApiConfig, so they stay on their fixed hosts
     * whatever ApiConfig.getBaseUrl() returns.
     */
    public static final String BANNER_LIST = "https://web.cargo-portal.example/portal/banner";
    /**
     * Like BANNER_LIST above, these two live on a host beginning with web., not the api. host in
     * MvpApp.PORTAL_HOST, so MvpApp's redirect interceptor leaves them alone even when
     * portalOnBaseUrl is true.
     */
    public static final String ARTICLE_LIST = "https://web.cargo-portal.example/portal/article";
    public static final String SHORTCYTCFG_LIST = "https://web.cargo-portal.example/portal/shortcutcfg/find";

    /**
     * Its host equals MvpApp.PORTAL_HOST, so when portalOnBaseUrl is true a request sent through
     * MvpApp's OkHttpClient keeps this path but takes scheme, host and port from
     * ApiConfig.getBaseUrl(), read at request time rather than when this class loaded.
     */
    public static final String SAVE_CRASH_REPORT = "https://api.cargo-portal.example//api/public-data/crashReport/saveCrashReport";

    /**
     * Redirected the same way as SAVE_CRASH_REPORT; only scheme, host and port change, so the
     * server behind the base has to answer at /api/quality-data/waybillcomment/userCommentGrade.
     */
    public static final String USER_COMMENT_GRADE = "https://api.cargo-portal.example/api/quality-data/waybillcomment/userCommentGrade";


    /**
     * From here on each path is appended to ApiConfig.getBaseUrl() with no separator added. The joined
     * URL therefore depends on whether the base ends with a slash, and some paths below start with
     * one while others do not. If getIP() throws while this class initializes, the first access
     * fails with ExceptionInInitializerError and every later access with NoClassDefFoundError.
     */
    public static final String LOGOUT = ApiConfig.getBaseUrl() + "appuserlogin/logout";
    public static final String BIND_PUSH_ACCOUNT = ApiConfig.getBaseUrl() + "xingePush/bindAccount";
    /**
     * GET_SMS_CODE near the end shares this appLogin/ prefix, while LOGOUT uses appuserlogin/;
     * each field is joined on its own, so moving one prefix moves none of the others.
     */
    public static final String LOGIN = ApiConfig.getBaseUrl() + "appLogin/login";
    public static final String GET_REGISTRATION_CODE = ApiConfig.getBaseUrl() + "phone/getRegistrationCode";
    public static final String REGISTER_APP = ApiConfig.getBaseUrl() + "phone/registration";
    /**
     * Same path as GetResertCode further down; the two are independent fields with equal values,
     * so an edit to one leaves the other unchanged.
     */
    public static final String GET_RESET_PAY_CODE = ApiConfig.getBaseUrl() + "paycode/getResertCode";
    public static final String RESET_PAY_PASSWORD = ApiConfig.getBaseUrl() + "paycode/resertPassword";
    public static final String UPDATE_PASSWORD = ApiConfig.getBaseUrl() + "user/updatePwd";
    public static final String GET_USER_INFO = ApiConfig.getBaseUrl() + "user/getUserInfo";
    public static final String GET_BANK_CARDS = ApiConfig.getBaseUrl() + "user/getBankCards";
    public static final String GET_IDENTITY_INFO = ApiConfig.getBaseUrl() + "user/getIdentityInfo";
    public static final String TEST_MMSI = ApiConfig.getBaseUrl() + "user/testMMSI";
    public static final String GetCarInfo = ApiConfig.getBaseUrl() + "user/getCarInfo";
    public static final String CHECK_ID_CARD = ApiConfig.getBaseUrl() + "/paycode/checkIdCard";
    public static final String APP_DOWNLOAD = ApiConfig.getBaseUrl() + "phone/appDownload";
    public static final String DELETE_BANK_CARD = ApiConfig.getBaseUrl() + "user/delBankCard";
    public static final String SUBMIT_IMAGE = ApiConfig.getBaseUrl() + "image/submitImage";
    public static final String UPLOAD_IMAGE_URL = ApiConfig.getBaseUrl() + "user/uploadImgUrl";
    public static final String GET_GOODS_SOURCE_LIST = ApiConfig.getBaseUrl() + "goodsource/getList";
    public static final String GET_CAR_LIST_BY_DRIVER = ApiConfig.getBaseUrl() + "user/getCarListByDriverId";
    public static final String GET_SOURCE_BY_DRIVER = ApiConfig.getBaseUrl() + "goodsource/getSourceByDriverId";
    public static final String DELETE_CAR_FREE_TIME = ApiConfig.getBaseUrl() + "user/deleteCarFreeTime";
    public static final String GET_SOURCE_DETAIL = ApiConfig.getBaseUrl() + "goodsource/getDetail";
    public static final String getSourceByMerchant = ApiConfig.getBaseUrl() + "goodsource/getSourceByMerchant";
    //货源列表
    public static final String GET_MINE_SOURCE_LIST = ApiConfig.getBaseUrl() + "goodsource/getMineList";
    public static final String SIGN_IN_LOADING = ApiConfig.getBaseUrl() + "order/signInLoading";
    public static final String SIGN_IN_UNLOADING = ApiConfig.getBaseUrl() + "order/signInUnloading";
    /**
     * Detail of one running waybill; FIND_RUNNING_WAYBILLS further down lists them under the
     * findAllRunningSimpleWaybillInfo path.
     */
    public static final String GET_RUNNING_WAYBILL_DETAIL = ApiConfig.getBaseUrl() + "order/getRunningWaybillDetail";
    //接单
    public static final String TAKE_ORDER = ApiConfig.getBaseUrl() + "goodsource/takeOrder";
    // 抢单
    public static final String TAKE_ORDER_BATCH = ApiConfig.getBaseUrl() + "goodsource/takeOrderBatch";
    // 抢单
    public static final String GOODSOURCE_TAKEORDERBATCH = ApiConfig.getBaseUrl() + "goodsource/takeOrderBatch";

    /**
     * Cancels under the goodsource/ prefix, whereas CANCEL_ORDER below uses order/cancel; the two
     * resolve to different endpoints.
     */
    public static final String CANCEL_ORDER_RECEIVE = ApiConfig.getBaseUrl() + "goodsource/cancelOrderReceive";
    public static final String GET_ORDER_LIST = ApiConfig.getBaseUrl() + "order/getList";
    public static final String GetOrderStatisMobile = ApiConfig.getBaseUrl() + "order/getOrderStatisMobile";

    public static final String UPDATE_ORDER_FILE = ApiConfig.getBaseUrl() + "order/updateOrderFile";

    public static final String GET_ORDER_TRACK = ApiConfig.getBaseUrl() + "order/getTarck";
    public static final String GET_ORDER_LOGS = ApiConfig.getBaseUrl() + "order/getLogs";
    public static final String ChangeUnloadAddress = ApiConfig.getBaseUrl() + "order/changeUnloadAddress";
    public static final String CHANGE_FREIGHT_OR_PRICE = ApiConfig.getBaseUrl() + "order/changeFreigtOrPrice";
    /**
     * ORDER_DETAIL_URL and WAYBILL_DETAIL at the end copy this field's value, so changing this
     * path moves all three.
     */
    public static final String GET_ORDER_DETAIL = ApiConfig.getBaseUrl() + "order/getDetail";
    public static final String CANCEL_ORDER = ApiConfig.getBaseUrl() + "order/cancel";
    public static final String GET_ADDRESS_LIST = ApiConfig.getBaseUrl() + "address/getList";
    public static final String WAYBILL_CONTRACT = ApiConfig.getBaseUrl() + "ordercontract/waybillCotractk";//查看合同
    public static final String MERCHANT_ADDRESS = ApiConfig.getBaseUrl() + "address/merMerchantAddress";
    public static final String UPDATE_CAR_FREE_TIME = ApiConfig.getBaseUrl() + "user/updateCarFreeTime";
    public static final String GET_RECEIPT_RULE_LIST = ApiConfig.getBaseUrl() + "receiptrule/getList";
    public static final String MERCHANT_RECEIPT_RULE = ApiConfig.getBaseUrl() + "receiptrule/merMerchantReceiptRule";
    public static final String GET_TRANS_RECORDS = ApiConfig.getBaseUrl() + "wallet/getTransRecords";
    /**
     * The withdrawal code pair GET_WITHDRAW_CODE and CHECK_WITHDRAW_CODE below shares this wallet/
     * prefix, but both of those start with a slash and this one does not.
     */
    public static final String WITHDRAW = ApiConfig.getBaseUrl() + "wallet/withdraw";
    public static final String GetResertCode = ApiConfig.getBaseUrl() + "paycode/getResertCode";
    public static final String CheckResertCode = ApiConfig.getBaseUrl() + "paycode/checkResertCode";
    /**
     * One of the slash-led paths: with a base ending in "app/" this joins to
     * "app//paycode/getVerifyCode", while CHECK_SMS_CODE a few lines down joins to
     * "app/paycode/checkSmsCode".
     */
    public static final String GET_VERIFY_CODE = ApiConfig.getBaseUrl() + "/paycode/getVerifyCode";//获取修改支付密码验证码
    public static final String GET_WITHDRAW_CODE = ApiConfig.getBaseUrl() + "/wallet/getPutForwardCode";
    //实名认证发送验证码
    public static final String GET_UPDATE_ABLE_CODE = ApiConfig.getBaseUrl() + "/user/getUpdateIsAbleCode";
    /**
     * Pairs with GET_WITHDRAW_CODE: same /wallet/ prefix and putForward naming, both led by a
     * slash.
     */
    public static final String CHECK_WITHDRAW_CODE = ApiConfig.getBaseUrl() + "/wallet/checkPutForwardCode";
    //实名认证短信验证码校验
    public static final String CHECK_UPDATE_ABLE_CODE = ApiConfig.getBaseUrl() + "/user/checkUpdateIsAbleCode";
    /**
     * Sits with the GET_ and CHECK_UPDATE_ABLE_CODE pair above, all three under /user/ with a
     * leading slash.
     */
    public static final String UPDATE_IS_ABLE = ApiConfig.getBaseUrl() + "/user/updateIsAble";
    public static final String CHECK_SMS_CODE = ApiConfig.getBaseUrl() + "paycode/checkSmsCode";
    public static final String SUBMIT_IDENTITY_INFO = ApiConfig.getBaseUrl() + "user/submitIdentityInfo";
    /**
     * Same path as SUBMIT_CAR_INFO further down; both are joined separately, so each needs editing
     * if the path changes.
     */
    public static final String SUBMIT_CAR_INFO_ALT = ApiConfig.getBaseUrl() + "user/submitCarInfo";
    public static final String SET_PAY_CODE = ApiConfig.getBaseUrl() + "paycode/setPayCode";
    public static final String CHECK_PAY_CODE = ApiConfig.getBaseUrl() + "paycode/checkPayCode";
    public static final String MerGoodSource = ApiConfig.getBaseUrl() + "goodsource/merGoodSource";
    public static final String UPLOAD_FEEDBACK = ApiConfig.getBaseUrl() + "phone/uploadFeedBack";
    public static final String BindingBankCard = ApiConfig.getBaseUrl() + "user/bindingBankCard";
    //上传定位信息
    public static final String UploadAddress = ApiConfig.getBaseUrl() + "order/uploadAddress";
    public static final String UploadAddressUnlogin = ApiConfig.getBaseUrl() + "order/uploadAddressUnlogin";

    /**
     * First of the info/ group; with the next five it covers the unread count, list, single
     * detail, marking read (all or by id) and deletion, none led by a slash.
     */
    public static final String GET_UNREAD_INFO_COUNT = ApiConfig.getBaseUrl() + "info/getUnlookedCount";
    public static final String GET_INFO_LIST = ApiConfig.getBaseUrl() + "info/getInfoList";
    public static final String DetailById = ApiConfig.getBaseUrl() + "info/getDetailById";
    public static final String MARK_ALL_INFO_READ = ApiConfig.getBaseUrl() + "info/updateLookedAll";
    public static final String DELETE_INFOS = ApiConfig.getBaseUrl() + "info/deleteByIds";
    public static final String MARK_INFO_READ = ApiConfig.getBaseUrl() + "info/updateLookedById";


    /**
     * The carlink/ prefix here is shared by TEST_MMSI_FOR_SHIP_LINK through DELETE_DRIVER_CAR_LINK
     * and by GET_CAR_LINK_DETAIL.
     */
    public static final String CAPTAIN_DRIVER_LIST = ApiConfig.getBaseUrl() + "carlink/getCarLinkList";
    //船老大删除货源
    public static final String UNCOLLECT_SOURCE = ApiConfig.getBaseUrl() + "goodsource/unCollectSource";
    //船老大货源列表
    public static final String GET_COLLECTED_SOURCE_LIST = ApiConfig.getBaseUrl() + "goodsource/collectedSourceList";
    /**
     * The field name says MMSI but the path is carlink/testCarNoForCarLink; go by the path when
     * matching server routes, and note TEST_MMSI is a separate user/testMMSI endpoint.
     */
    public static final String TEST_MMSI_FOR_SHIP_LINK = ApiConfig.getBaseUrl() + "carlink/testCarNoForCarLink";
    public static final String INSERT_CAR_LINK = ApiConfig.getBaseUrl() + "carlink/insertCarLinkInfo";
    public static final String INVITE_CAR_LINK = ApiConfig.getBaseUrl() + "carlink/inviteCarLinkInfo";
    public static final String DELETE_DRIVER_CAR_LINK = ApiConfig.getBaseUrl() + "carlink/deleteDriverCarLink";
    //收藏货源
    public static final String COLLECT_SOURCE = ApiConfig.getBaseUrl() + "goodsource/collectSource";
    //船老大车辆详情
    public static final String GET_CAR_LINK_DETAIL = ApiConfig.getBaseUrl() + "carlink/getCarLinkDetail";
    //历史调度列表
    public static final String GET_DISTRIBUTE_SOURCE_LIST = ApiConfig.getBaseUrl() + "goodsource/distributeSourceList";
    public static final String GET_DISTRIBUTE_DETAIL = ApiConfig.getBaseUrl() + "goodsource/distributeDetail";
    /**
     * Starts the driveridentity/ group; the detail, insert, delete and change fields below share
     * this prefix, with the change path named changeIdentityInfo.
     */
    public static final String GET_DRIVER_IDENTITY_LIST = ApiConfig.getBaseUrl() + "driveridentity/getDriverIdentityList";
    //获取司机员详情
    public static final String CAPTAIN_USER_DETAIL = ApiConfig.getBaseUrl() + "driveridentity/getDriverIdentityDetail";
    //添加船员
    public static final String INSERT_DRIVER_IDENTITY = ApiConfig.getBaseUrl() + "driveridentity/insertDriverIdentity";
    public static final String DELETE_DRIVER_IDENTITY = ApiConfig.getBaseUrl() + "driveridentity/deleteDriverIdentity";
    public static final String CHANGE_DRIVER_IDENTITY = ApiConfig.getBaseUrl() + "driveridentity/changeIdentityInfo";

    /**
     * cancel order verification code
     */
    public static final String GET_CANCEL_ORDER_CODE = ApiConfig.getBaseUrl() + "wallet/getCancelOrderCode";
    /**
     * Pairs with GET_CANCEL_ORDER_CODE above; both sit under wallet/ rather than order/.
     */
    public static final String CHECK_CANCEL_ORDER_CODE = ApiConfig.getBaseUrl() + "wallet/checkCancelOrderCode";

    public static final String FIND_RUNNING_WAYBILLS = ApiConfig.getBaseUrl() + "order/findAllRunningSimpleWaybillInfo";
    public static final String GET_REGISTER_CERT_INFO = ApiConfig.getBaseUrl() + "info/getRegisterAndCertifiedInfo";

    /**
     * 发布物品
     **/
    //发布的物品列表
    public static final String FIND_TRADE_MATERIAL_PAGE = ApiConfig.getBaseUrl() + "tradeingmaterial/findTradeingMaterialPage";
    //上架新物品
    public static final String SAVEPUSHTRADEINGMATERIAL = ApiConfig.getBaseUrl() + "tradeingmaterial/savePushTradeingMaterial";
    //物品详情
    public static final String GETTRADEINGMATERIALDETAIL = ApiConfig.getBaseUrl() + "tradeingmaterial/getTradeingMaterialDetail";

    /**
     * 发布车源
     **/
    //发布的车源列表
    public static final String FIND_TRADE_CAR_PAGE = ApiConfig.getBaseUrl() + "tradeingcar/findTradeingCarPage";
    //上架新车源
    public static final String SAVEPUSHTRADEINGFREIGHTER = ApiConfig.getBaseUrl() + "tradeingcar/savePushTradeingCar";
    //车源详情
    public static final String GETTRADEINGFREIGHTERDETAIL = ApiConfig.getBaseUrl() + "tradeingcar/getTradeingCarDetail";

    /**
     * 投诉货源车源
     **/
    //保存投诉信息
    public static final String SAVEPUBCOMPLAININFO = ApiConfig.getBaseUrl() + "pubcomplaininfo/savePubComplainInfo";

    /**
     * 货源运费校验
     **/
    public static final String VERIFYSOURCEFREIGHT = ApiConfig.getBaseUrl() + "goodsource/verifySourceFreight";


    /**
     * 停止交易
     **/
    //物品停止交易
    public static final String TRADEINGMATERIALSTOP = ApiConfig.getBaseUrl() + "tradeingmaterial/stop";
    //车源停止交易
    public static final String TRADEINGFREIGHTERSTOP = ApiConfig.getBaseUrl() + "tradeingcar/stop";

    /**
     * Same path as user_submitAuthInfo further down; each is built by its own concatenation.
     */
    public static final String SUBMIT_AUTH_INFO = ApiConfig.getBaseUrl() + "user/submitAuthInfo";
    public static final String QUICK_REGISTER = ApiConfig.getBaseUrl() + "user/quickRegist";
    /**
     * Same value as SUBMIT_CAR_INFO_ALT; EDIT_CAR_INFO on the next line is a distinct editCarInfo
     * path.
     */
    public static final String SUBMIT_CAR_INFO = ApiConfig.getBaseUrl() + "user/submitCarInfo";
    public static final String EDIT_CAR_INFO = ApiConfig.getBaseUrl() + "user/editCarInfo";
    public static final String GET_LINK_LIST = ApiConfig.getBaseUrl() + "user/getLinkList";
    public static final String QUICK_AUTH_CAR = ApiConfig.getBaseUrl() + "user/quickAuthCarInfo";
    public static final String SWITCH_CAR = ApiConfig.getBaseUrl() + "user/switchCar";
    public static final String GET_CAR_FREE_TIME_LIST = ApiConfig.getBaseUrl() + "user/getCarFreeTimeList";
    public static final String DRIVER_SUPPLEMENT = ApiConfig.getBaseUrl() + "user/driverSupplement";
    public static final String CAR_SUPPLEMENT = ApiConfig.getBaseUrl() + "user/carSupplement";



    /**
     * The agent/ group runs through GET_AGENT_CAR_DETAIL, with the two distribute-price fields in
     * the middle under order/ instead.
     */
    public static final String DELETE_AGENT = ApiConfig.getBaseUrl() + "agent/delAgent";
    public static final String DRIVER_AUDIT = ApiConfig.getBaseUrl() + "agent/driverAudit";
    public static final String GET_AGENT_LIST = ApiConfig.getBaseUrl() + "agent/getAgentList";
    public static final String GET_AGENT_DRIVER_CAR_LIST = ApiConfig.getBaseUrl() + "agent/getDriverCarList";
    public static final String DELETE_AGENT_DRIVER = ApiConfig.getBaseUrl() + "agent/delAgentDriver";
    public static final String INVITE_AGENT_DRIVER = ApiConfig.getBaseUrl() + "agent/inviteAgentDriver";
    public static final String CHANGE_DISTRIBUTE_PRICE = ApiConfig.getBaseUrl() + "order/changeDistributePrice";
    public static final String CONFIRM_CHANGE_DISTRIBUTE_PRICE = ApiConfig.getBaseUrl() + "order/confirmChangeDistributePrice";
    public static final String GET_AGENT_CAR_DETAIL = ApiConfig.getBaseUrl() + "agent/getCarDetail";


    //获取实名认证链接
    public static final String GET_REAL_NAME_AUTH_URL = ApiConfig.getBaseUrl() + "user/getRealNameAuthURL";
    //获取签章链接
    public static final String GET_SIGNATURE_LINK = ApiConfig.getBaseUrl() + "user/getSignatureLink";
    //实名认证状态校验
    public static final String CONFIRM_REAL_NAME_STATE=ApiConfig.getBaseUrl() + "user/affirmRealNameState";
    public static final String CONFIRM_SIGN_FLOW=ApiConfig.getBaseUrl() + "user/affirmSignFlow";
    //查询所有子账户信息
    public static final String GET_USER_BALANCE=ApiConfig.getBaseUrl() + "user/getAllSubAccountInfos";

//    快速注册新增实名认证
    public static final String user_submitAuthInfo=ApiConfig.getBaseUrl() + "user/submitAuthInfo";
    //校验运单状态
    public static final String CHECK_WAYBILL_STATUS=ApiConfig.getBaseUrl() + "goodsource/checkWaybillStatus";
    /**
     * Same final segment as CHECK_WAYBILL_STATUS but under user/ rather than goodsource/, so the
     * two reach different endpoints despite the shared name.
     */
    public static final String LEADER_CHECK_WAYBILL_STATUS=ApiConfig.getBaseUrl() + "user/checkWaybillStatus";

    //获取资料提醒列表
    public static final String GET_DATA_REMIND_LIST = ApiConfig.getBaseUrl() + "dataRemind/getDataRemindList";

    //token验证
    public static final String testAuth = ApiConfig.getBaseUrl() + "test/auth";

    // Not in the first URLConstant: paths named after their siblings (appLogin/, and user/ as for
    // the leader's checkWaybillStatus); stubs/server has to serve the same paths.
    public static final String GET_SMS_CODE = ApiConfig.getBaseUrl() + "appLogin/getSmsCode";
    /**
     * Resolves to a different address than TAKE_ORDER, which uses goodsource/takeOrder; callers
     * pick between them by constant, not by path.
     */
    public static final String LEADER_TAKE_ORDER = ApiConfig.getBaseUrl() + "user/takeOrder";

    // Other names the callers use for the same endpoints.
    public static final String ORDER_DETAIL_URL = GET_ORDER_DETAIL;
    /**
     * Static initializers run in textual order, so these aliases must stay below GET_ORDER_DETAIL;
     * moved above it, the simple-name reference would not compile.
     */
    public static final String WAYBILL_DETAIL = GET_ORDER_DETAIL;
    /**
     * Holds the very String object of GET_REAL_NAME_AUTH_URL, so == holds between the two and it
     * follows that path with no separate edit.
     */
    public static final String REAL_NAME_AUTH_URL = GET_REAL_NAME_AUTH_URL;
}
