/*
 * The backend replacement's endpoints of the Me jobs (D28-D33): the e-sign flows (real-name and
 * contract signing through a link with a flowId, confirmed by the app, for the user or one of his
 * identities), the
 * driver's vehicles with their pictures (submit, edit, supplements, the list of links, switch, delete, quick
 * authentication by registration code; role 1's car as the identity reply carries it), messages with
 * their unread count, feedback, and the user's published goods and vehicle trades.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeApi {

    private final State state;

    public MeApi(Server server) {
        this.state = server.state;
        server.route("info/getInfoList", this::messages);
        server.route("info/getUnlookedCount", r -> {
            String count = String.valueOf(unread(r.requireUser()));
            Map<String, Object> data = Server.ok("");
            data.put("infoCount", count);
            data.put("count", count);
            return data;
        });
        server.route("info/updateLookedAll", r -> {
            State.User user = r.requireUser();
            for (Map<String, Object> message : state.messages) {
                if (user.phone.equals(message.get("phone"))) {
                    message.put("status", "1");
                }
            }
            return Server.ok("已全部设为已读");
        });
        server.route("info/updateLookedById", r -> {
            for (Map<String, Object> message : ownMessages(r.requireUser(), r.get("infoIds"))) {
                message.put("status", "1".equals(r.get("isLooked")) ? "1" : "0");
            }
            return Server.ok("");
        });
        server.route("info/deleteByIds", r -> {
            state.messages.removeAll(ownMessages(r.requireUser(), r.get("infoIds")));
            return Server.ok("删除成功");
        });
        server.route("phone/uploadFeedBack", this::feedback);
        server.route("tradeingmaterial/findTradeingMaterialPage", r -> trades(state.goodsTrades, r));
        server.route("tradeingcar/findTradeingCarPage", r -> trades(state.vehicleTrades, r));
        server.route("tradeingmaterial/stop", r -> stopTrade(state.goodsTrades, r));
        server.route("tradeingcar/stop", r -> stopTrade(state.vehicleTrades, r));

        server.route("user/getLinkList", this::links);
        server.route("user/switchCar", this::switchCar);
        server.route("carlink/deleteDriverCarLink", this::deleteLink);
        server.route("user/quickAuthCarInfo", this::quickAuth);
        server.route("user/submitCarInfo", r -> saveCar(r, null));
        server.route("user/editCarInfo", r -> {
            Map<String, Object> link = ownLink(r.requireUser(), "dcId", r.get("applyId"));
            if (link == null) {
                throw refuse("车辆不存在");
            }
            return saveCar(r, link);
        });
        server.route("user/carSupplement", r -> {
            Map<String, Object> link = ownLink(r.requireUser(), "id", r.get("carOrCarLinkId"));
            if (link == null) {
                throw refuse("车辆不存在");
            }
            require(r, "vehicleLicenseOriginalUrl", "vehicleLicenseCopyUrl", "transportLicenseNoUrl");
            picture(link, "vehicleLicenseOriginal", r.get("vehicleLicenseOriginalUrl"), r);
            picture(link, "vehicleLicenseCopy", r.get("vehicleLicenseCopyUrl"), r);
            picture(link, "transportLicenseNo", r.get("transportLicenseNoUrl"), r);
            return Server.ok("提交成功");
        });
        server.route("user/driverSupplement", r -> {
            State.User user = r.requireUser();
            require(r, "identityPositiveUrl", "identityBackUrl", "driverLicenseOriginalUrl", "driverLicenseCopyUrl", "userQualificationUrl");
            Map<String, Object> supplement = new LinkedHashMap<>();
            supplement.put("phone", user.phone);
            supplement.put("kind", "driver");
            for (String key : Arrays.asList("identityPositiveUrl", "identityBackUrl", "driverLicenseOriginalUrl", "driverLicenseCopyUrl", "userQualificationUrl")) {
                supplement.put(key, r.get(key));
            }
            state.supplements.add(supplement);
            // the identity shows the supplied pictures from now on (its keys: idCardFont/BackUrl for the ID card's sides)
            String[] identityKeys = {"idCardFontUrl", "idCardBackUrl", "driverLicenseOriginalUrl", "driverLicenseCopyUrl", "userQualificationUrl"};
            String[] sent = {"identityPositiveUrl", "identityBackUrl", "driverLicenseOriginalUrl", "driverLicenseCopyUrl", "userQualificationUrl"};
            for (int i = 0; i < sent.length; i++) {
                user.identity.put(identityKeys[i], r.get(sent[i]));
            }
            return Server.ok("提交成功");
        });

        server.route("user/getRealNameAuthURL", r -> {
            State.User user = r.requireUser();
            Map<String, Object> data = Server.ok("");
            if ("1".equals(esignState(user, r.get("identityId"), "realNameState"))) {
                data.put("info", "已实名认证");
                return data;
            }
            Map<String, Object> flow = newFlow(user, "realName", r);
            data.put("state", "2");
            data.put("status", "2");
            data.put("flowId", flow.get("flowId"));
            data.put("url", flow.get("url"));
            data.put("shortLink", flow.get("url"));
            return data;
        });
        server.route("user/getSignatureLink", r -> {
            State.User user = r.requireUser();
            Map<String, Object> data = Server.ok("");
            if ("2".equals(esignState(user, r.get("identityId"), "signAgreementState"))) {
                data.put("state", "3");
                data.put("info", "已签署");
                return data;
            }
            Map<String, Object> flow = newFlow(user, "sign", r);
            data.put("state", "2");
            data.put("flowId", flow.get("flowId"));
            data.put("singUrl", flow.get("url"));
            data.put("signUrl", flow.get("url"));
            data.put("url", flow.get("url"));
            data.put("contractCode", "HT" + flow.get("flowId"));
            data.put("contractUrl", r.baseUrl + "esign/contract?flowId=" + flow.get("flowId"));
            data.put("esiAccountId", "ESI" + user.userId);
            return data;
        });
        // the e-sign page the link opens: it runs the flow and sends the browser back to the app's
        // address (a plain page needs Server to answer text/html; this gives the page's data)
        server.route("esign/realName", r -> page(r, "realName", "status=true"));
        server.route("esign/sign", r -> page(r, "sign", "tsignCode=0"));
        server.route("user/affirmRealNameState", r -> {
            State.User user = r.requireUser();
            affirm(user, closeFlow(user, "realName", r.get("flowId")), "realNameState", "1");
            return confirmed();
        });
        server.route("user/affirmSignFlow", r -> {
            State.User user = r.requireUser();
            affirm(user, closeFlow(user, "sign", r.get("flowId")), "signAgreementState", "2");
            return confirmed();
        });
    }

    // ---- messages

    private int unread(State.User user) {
        int count = 0;
        for (Map<String, Object> message : state.messages) {
            if (user.phone.equals(message.get("phone")) && "0".equals(message.get("status"))) {
                count++;
            }
        }
        return count;
    }

    /** The user's messages of the type asked ("" = all), paged. */
    private Object messages(Server.Request r) {
        State.User user = r.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : state.messages) {
            if (user.phone.equals(message.get("phone")) && (r.get("type").isEmpty() || r.get("type").equals(message.get("type")))) {
                list.add(message);
            }
        }
        Map<String, Object> data = Server.ok("");
        data.put("list", Server.page(list, r));
        return data;
    }

    /** The user's messages named by a comma-separated list of ids; an id that isn't theirs is refused. */
    private List<Map<String, Object>> ownMessages(State.User user, String ids) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> message = state.find(state.messages, "infoId", id.trim());
            if (message == null || !user.phone.equals(message.get("phone"))) {
                throw refuse("消息不存在");
            }
            found.add(message);
        }
        return found;
    }

    // ---- feedback and trades

    private Object feedback(Server.Request r) {
        State.User user = r.user != null ? r.user : state.userByPhone(r.get("caller"));
        if (user == null) {
            r.requireUser();
        }
        if (r.get("info").trim().isEmpty()) {
            throw refuse("请输入问题或建议");
        }
        if (!r.get("contactNumber").isEmpty() && !r.get("contactNumber").matches("1\\d{10}")) {
            throw refuse("手机号码格式不正确");
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("feedbackId", state.nextId());
        feedback.put("phone", user.phone);
        feedback.put("type", r.get("type"));
        feedback.put("info", r.get("info"));
        feedback.put("contacts", r.get("contacts"));
        feedback.put("contactNumber", r.get("contactNumber"));
        feedback.put("time", now());
        state.feedbacks.add(feedback);
        return Server.ok("提交成功，感谢您的反馈");
    }

    /** queryType 1 = the user's own published trades; otherwise all. */
    private Object trades(List<Map<String, Object>> all, Server.Request r) {
        State.User user = r.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> trade : all) {
            if (!"1".equals(r.get("queryType")) || user.phone.equals(trade.get("phone"))) {
                list.add(trade);
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", String.valueOf(list.size()));
        page.put("list", Server.page(list, r));
        Map<String, Object> data = Server.ok("");
        data.put("pageDate", page);
        return data;
    }

    /** The publisher stops trading one of their items; it stays in their list, stopped. */
    private Object stopTrade(List<Map<String, Object>> all, Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> trade = state.find(all, "id", r.get("id"));
        if (trade == null || !user.phone.equals(trade.get("phone"))) {
            throw refuse("该发布不存在");
        }
        if (STOPPED.equals(trade.get("state"))) {
            throw refuse("该发布已停止交易");
        }
        trade.put("state", STOPPED);
        return Server.ok("已停止交易");
    }

    private static final String STOPPED = "已停止";

    // ---- pictures and vehicles

    private List<Map<String, Object>> ownLinks(State.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> link : state.vehicles) {
            if (user.phone.equals(link.get("phone"))) {
                list.add(link);
            }
        }
        return list;
    }

    private Map<String, Object> ownLink(State.User user, String key, String value) {
        return state.find(ownLinks(user), key, value);
    }

    private Object links(Server.Request r) {
        List<Map<String, Object>> list = ownLinks(r.requireUser());
        Map<String, Object> data = Server.ok("");
        data.put("total", list.size());
        data.put("carLinkList", Server.page(list, r));
        return data;
    }

    /** The car in use and the count of certified cars, as the user's info carries them. */
    private void refreshCars(State.User user) {
        int certified = 0;
        user.carNo = "";
        for (Map<String, Object> link : ownLinks(user)) {
            if ("2".equals(link.get("authState"))) {
                certified++;
                if ("1".equals(link.get("useState"))) {
                    user.carNo = String.valueOf(link.get("carNo"));
                }
            }
        }
        user.carNum = String.valueOf(certified);
    }

    private Object switchCar(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> chosen = ownLink(user, "dcId", r.get("dcId"));
        if (chosen == null) {
            throw refuse("车辆不存在");
        }
        if (!"2".equals(chosen.get("authState"))) {
            throw refuse("车辆未认证，不能切换");
        }
        for (Map<String, Object> link : ownLinks(user)) {
            link.put("useState", link == chosen ? "1" : "0");
        }
        refreshCars(user);
        return Server.ok("切换成功");
    }

    private Object deleteLink(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> link = ownLink(user, "carLinkId", r.get("carLinkId"));
        if (link == null) {
            throw refuse("车辆不存在");
        }
        if ("1".equals(link.get("useState"))) {
            throw refuse("使用中的车辆不能删除，请先切换车辆");
        }
        state.vehicles.remove(link);
        refreshCars(user);
        return Server.ok("删除成功");
    }

    /** A car registered on the platform (by a fleet) joins the driver's cars by its registration code. */
    private Object quickAuth(Server.Request r) {
        State.User user = r.requireUser();
        String carNo = r.get("carNo");
        if (ownLink(user, "carNo", carNo) != null) {
            throw refuse("该车辆已添加");
        }
        Map<String, Object> registered = null;
        for (Map<String, Object> car : state.vehicles) {
            if ("".equals(car.get("phone")) && carNo.equals(car.get("carNo")) && r.get("registrationCode").equals(car.get("registrationCode"))) {
                registered = car;
            }
        }
        if (registered == null) {
            throw refuse("车牌号或注册码不正确");
        }
        Map<String, Object> link = new LinkedHashMap<>(registered);
        link.remove("registrationCode");
        link.put("phone", user.phone);
        link.put("name", user.name);
        link.put("carLinkId", state.nextId());
        link.put("dcId", state.nextId());
        link.put("useState", "0");
        state.vehicles.add(link);
        refreshCars(user);
        return Server.ok("添加成功");
    }

    /** The car keys of CarLinkListBean that AuthCarActivity reads from user/getIdentityInfo (role 1). */
    private static final String[] CAR_KEYS = {"id", "carLinkId", "dcId", "carNo", "carType", "carTypeStr", "carLength",
            "vehicleLicenseOriginalUrl", "vehicleLicenseCopyUrl", "transportLicenseNoUrl"};

    /**
     * Role 1 drives one car (the one in use, else the first): its keys join the identity reply, "" without a car,
     * and state is the car's review in the identity's terms (1 certified, 2 refused, 3 in review; 0 no car).
     */
    static void putCar(Map<String, Object> data, State state, State.User user) {
        Map<String, Object> car = new LinkedHashMap<>();
        for (Map<String, Object> link : state.vehicles) {
            if (user.phone.equals(link.get("phone")) && (car.isEmpty() || "1".equals(link.get("useState")))) {
                car = link;
            }
        }
        for (String key : CAR_KEYS) {
            data.put(key, State.text(car, key));
            if (key.endsWith("Url")) {
                data.put(key.replace("Url", "RelativeUrl"), State.text(car, key.replace("Url", "RelativeUrl")));
            }
        }
        String review = State.text(car, "authState");
        data.put("state", "2".equals(review) ? "1" : "4".equals(review) ? "2" : "1".equals(review) ? "3" : "0");
    }

    private static final String[] CAR_TYPES = {"暂无数据", "平板", "高栏", "冷藏", "集装箱", "挂车", "箱式", "自卸", "槽罐", "其他", "半挂牵引车"};

    /** A new car (link == null) or an edit of one: the car goes (back) to review. */
    private Object saveCar(Server.Request r, Map<String, Object> link) {
        State.User user = r.requireUser();
        require(r, "carNo", "carType", "carLength", "carLincenseUrl", "carLincenseCopyUrl");
        if (link == null) {
            require(r, "transportLicenseNoUrl");
            if (ownLink(user, "carNo", r.get("carNo")) != null) {
                throw refuse("该车辆已添加");
            }
            link = new LinkedHashMap<>();
            link.put("phone", user.phone);
            link.put("name", user.name);
            link.put("id", state.nextId());
            link.put("carLinkId", state.nextId());
            link.put("dcId", state.nextId());
            link.put("useState", "0");
            state.vehicles.add(link);
        }
        int type = Math.max(0, Math.min(CAR_TYPES.length - 1, r.getInt("carType", 9)));
        link.put("carNo", r.get("carNo"));
        link.put("carType", r.get("carType"));
        link.put("carTypeStr", CAR_TYPES[type]);
        link.put("carLength", r.get("carLength"));
        picture(link, "vehicleLicenseOriginal", r.get("carLincenseUrl"), r);
        picture(link, "vehicleLicenseCopy", r.get("carLincenseCopyUrl"), r);
        if (!r.get("transportLicenseNoUrl").isEmpty()) {
            picture(link, "transportLicenseNo", r.get("transportLicenseNoUrl"), r);
        }
        link.put("authState", "1");
        link.put("state", "1");
        link.put("remark", "");
        refreshCars(user);
        return Server.ok("提交成功，请等待审核");
    }

    /**
     * A picture field: the stored path (…RelativeUrl, as image/submitImage of OrderApi gave it) and
     * where it shows (…Url); the file must have been uploaded.
     */
    private void picture(Map<String, Object> link, String name, String path, Server.Request r) {
        String file = path.replaceFirst("^files/", "");
        if (!state.files.containsKey(file)) {
            throw refuse("图片不存在，请重新上传");
        }
        link.put(name + "RelativeUrl", path);
        link.put(name + "Url", r.baseUrl + "files/" + file);
    }

    /** A refusal the way these screens read it: a plain answer whose data has state "0" and the reason. */
    private static Server.Fail refuse(String info) {
        return new Server.Fail("0", info, "success");
    }

    private static void require(Server.Request r, String... names) {
        for (String name : names) {
            if (r.get(name).trim().isEmpty()) {
                throw refuse("资料不完整：" + name);
            }
        }
    }

    // ---- e-sign

    /** A flow the e-sign page runs; the page (the link) redirects to the app's redirectUrl when done. */
    private Map<String, Object> newFlow(State.User user, String kind, Server.Request r) {
        Map<String, Object> flow = new LinkedHashMap<>();
        String flowId = "F" + state.nextId();
        flow.put("flowId", flowId);
        flow.put("phone", user.phone);
        flow.put("kind", kind);
        flow.put("done", "0");
        flow.put("identityId", r.get("identityId"));
        flow.put("url", r.baseUrl + "esign/" + kind + "?flowId=" + flowId + "&redirectUrl=" + r.get("redirectUrl"));
        state.esignFlows.add(flow);
        return flow;
    }

    private Object page(Server.Request r, String kind, String result) {
        Map<String, Object> flow = state.find(state.esignFlows, "flowId", r.get("flowId"));
        if (flow == null || !kind.equals(flow.get("kind")) || !"0".equals(flow.get("done"))) {
            throw refuse("流程不存在或已结束");
        }
        Map<String, Object> data = Server.ok("");
        data.put("flowId", flow.get("flowId"));
        data.put("redirectUrl", r.get("redirectUrl") + (r.get("redirectUrl").contains("?") ? "&" : "?") + result);
        return data;
    }

    /** One of the user's identities (a captain's or agent's, by identityId), or null when none is named. */
    private Map<String, Object> identity(State.User user, String identityId) {
        if (identityId.isEmpty()) {
            return null;
        }
        Map<String, Object> identity = state.find(state.identities, "identityId", identityId);
        if (identity == null || !user.userId.equals(identity.get("userId"))) {
            throw refuse("该账号不存在");
        }
        return identity;
    }

    /** The e-sign state (realNameState, signAgreementState) of the identity named, else of the user. */
    private String esignState(State.User user, String identityId, String key) {
        Map<String, Object> identity = identity(user, identityId);
        if (identity != null) {
            return State.text(identity, key);
        }
        return "realNameState".equals(key) ? user.realNameState : user.signAgreementState;
    }

    /** A confirmed flow sets the state on its identity, and on the user when it is his own or his bound identity. */
    private void affirm(State.User user, Map<String, Object> flow, String key, String value) {
        Map<String, Object> identity = identity(user, State.text(flow, "identityId"));
        if (identity != null) {
            identity.put(key, value);
        }
        if (identity == null || State.text(identity, "identityId").equals(user.driverIdentityId)) {
            if ("realNameState".equals(key)) {
                user.realNameState = value;
            } else {
                user.signAgreementState = value;
            }
        }
    }

    /** The app confirms a flow it was given; another user's, another kind's or a finished flow is refused. */
    private Map<String, Object> closeFlow(State.User user, String kind, String flowId) {
        Map<String, Object> found = null;
        for (Map<String, Object> flow : state.esignFlows) {
            if (user.phone.equals(flow.get("phone")) && kind.equals(flow.get("kind")) && "0".equals(flow.get("done"))
                    && flowId.equals(flow.get("flowId"))) {
                found = flow;
            }
        }
        if (found == null) {
            throw refuse("流程不存在");
        }
        found.put("done", "1");
        return found;
    }

    private static Map<String, Object> confirmed() {
        Map<String, Object> data = Server.ok("");
        data.put("success", true);
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
