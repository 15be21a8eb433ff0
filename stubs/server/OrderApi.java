/*
 * The backend replacement's waybill endpoints (jobs C12-C20): the waybill lists by flag and state,
 * the detail and the running waybill, loading and unloading signing, attachments, cancelling (with
 * an SMS code for prepaid waybills), the dispatch-price change and the confirming of changes, the
 * logs and track points built from what happened to the waybill, the contract, the reminders,
 * and the picture upload (image/submitImage) the signing screens use.
 */
package server;

import static server.State.decimal;
import static server.State.text;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the waybill endpoints on the server, each reading and changing the shared State's
 * waybill maps, SMS codes, users and stored files. own and belongs admit only a waybill whose
 * driverId, distributeDriverId or carrierDriverId is the user's, and view returns a copy with
 * every DEFAULTS key filled, so changes go to the stored map while replies show the copy. Calls
 * depend on order: loading signing moves state 1 to 2 and stores the contract the contract
 * endpoint links, unloading moves 2 to 3, a price change waits for its confirm, and a prepaid
 * cancel needs the code check's "ok" first.
 */
public class OrderApi {

    /** Every key of Order / OrderDetail the screens read, with the value a waybill has when it doesn't say. */
    private static final String[][] DEFAULTS = {
            {"orderId", ""}, {"orderNo", ""}, {"code", ""}, {"orderState", "1"}, {"driverId", "0"},
            {"carrierDriverId", "0"}, {"carrierCompanyName", ""}, {"distributeDriverId", "0"},
            {"distributeDriverCancelState", "0"}, {"distributeLinkName", ""}, {"distributeCarNo", ""},
            {"driverCancelState", "0"}, {"merCancelState", "0"}, {"sourceId", ""}, {"sourceType", ""},
            {"sourceModel", "1"}, {"startCity", ""}, {"endCity", ""}, {"startLoc", ""}, {"endLoc", ""},
            {"loadAddress", ""}, {"unloadAddress", ""}, {"loadingDate", ""}, {"toleranceDays", "0"},
            {"carNo", ""}, {"shipName", ""}, {"carType", ""}, {"carLength", ""}, {"carLinkId", "0"},
            {"mmsi", ""}, {"price", "0"}, {"freight", "0"}, {"freightType", "1"}, {"trueFreight", ""},
            {"distributePrice", "0"}, {"distributeFreight", "0.0"}, {"payDistributeFreight", "0"},
            {"agencyFeeMode", "1"}, {"payAgencyFee", "0"}, {"otherDistributeIsChange", "0"},
            {"otherDistributeNewPrice", ""}, {"otherDistributeNewFreight", ""}, {"isChangeUnload", "0"},
            {"newUnloadAddress", ""}, {"newUnloadContact", ""}, {"newUnloadPhone", ""}, {"newFreightFrozen", ""},
            {"otherNewPrice", "0"}, {"otherNewFreight", "0"}, {"otherNewSize", ""}, {"isMonthly", "0"},
            {"isTon", "0"}, {"isPreparePay", "0"}, {"preparePay", "0"}, {"hidePrice", "0"}, {"merchant", ""},
            {"merchantUrl", ""}, {"unit", "1"}, {"amount", "0"}, {"surplusAmout", "0"}, {"dangerous", "0"},
            {"loadAreaCode", ""}, {"unLoadAreaCode", ""}, {"loadLatitude", ""}, {"loadLongitude", ""},
            {"unloadLatitude", ""}, {"unloadLongitude", ""}, {"loadContact", ""}, {"loadPhone", ""},
            {"unloadContact", ""}, {"unloadPhone", ""}, {"loadType", ""}, {"waybillClassify", ""},
            {"fileOne", ""}, {"fileTwo", ""}, {"fileThree", ""}, {"fileFour", ""}, {"fileFive", ""},
            {"remark", ""}, {"driverHasComment", "0"}, {"hasServer", "0"}, {"serverFrozen", "0"},
            {"serverActual", "0"}, {"infoFrozen", "0"}, {"infoActual", "0"}, {"hasRule", "0"},
            {"bizBankId", ""}, {"bizBankName", ""}, {"payBankId", ""}, {"payBankName", ""},
            {"insuranceId", ""}, {"insuranceState", "0"}, {"insuranceSize", ""}, {"insurancePercentage", ""},
            {"containerCard", ""}, {"sealCard", ""}, {"containerType", ""}, {"containerSum", ""},
            {"deadWeightStart", ""}, {"deadWeightEnd", ""}, {"socialSecurityType", "0"}, {"payAmount", "0"},
    };

    /** The attachment slots. */
    private static final String[] FILES = {"fileOne", "fileTwo", "fileThree", "fileFour", "fileFive"};

    private final State state;

    public OrderApi(Server server) {
        this.state = server.state;
        server.route("order/getList", this::list);
        server.route("order/getDetail", r -> {
            Map<String, Object> waybill = r.get("orderId").isEmpty()
                    ? state.find(state.waybills, "code", r.get("waybillCode")) : state.find(state.waybills, "orderId", r.get("orderId"));
            if (waybill == null || !belongs(waybill, r.requireUser())) {
                throw new Server.Fail("运单不存在");
            }
            Map<String, Object> detail = view(waybill);
            // the detail's driver row takes any non-empty distributeDriverId as the dispatched driver (the lists read "0")
            if ("0".equals(text(detail, "distributeDriverId"))) {
                detail.put("distributeDriverId", "");
            }
            for (String key : FILES) {
                if (!text(detail, key).isEmpty()) {
                    detail.put(key, r.baseUrl + text(detail, key));
                }
            }
            return detail;
        });
        server.route("order/getRunningWaybillDetail", r -> {
            State.User user = r.requireUser();
            for (Map<String, Object> waybill : state.waybills) {
                if (belongs(waybill, user) && "2".equals(text(waybill, "orderState"))) {
                    return view(waybill);
                }
            }
            Map<String, Object> none = Server.ok("");
            none.put("orderId", "");
            return none;
        });
        server.route("order/signInLoading", this::signInLoading);
        server.route("order/signInUnloading", this::signInUnloading);
        server.route("order/updateOrderFile", r -> {
            Map<String, Object> waybill = own(r);
            boolean any = false;
            // an empty slot is one the user didn't upload again: it keeps what it had
            for (String key : FILES) {
                if (!r.get(key).isEmpty()) {
                    waybill.put(key, r.get(key));
                    any = true;
                }
            }
            if (!any) {
                throw new Server.Fail("请上传至少一张照片");
            }
            return Server.ok("附件已保存");
        });
        server.route("order/cancel", this::cancel);
        server.route("wallet/getCancelOrderCode", r -> {
            state.newCode("cancel:" + r.requireUser().phone);
            return Server.ok("验证码已发送");
        });
        server.route("wallet/checkCancelOrderCode", r -> {
            String purpose = "cancel:" + r.requireUser().phone;
            String code = state.smsCodes.get(purpose);
            if (code == null || "ok".equals(code) || !Crypto.encodePassword(code).equals(r.get("code"))) {
                throw new Server.Fail("您输入验证码有误,请确认后重新提交");
            }
            state.smsCodes.put(purpose, "ok");
            return Server.ok("验证通过");
        });
        server.route("order/changeDistributePrice", this::changeDistributePrice);
        server.route("order/confirmChangeDistributePrice", r -> {
            Map<String, Object> waybill = own(r);
            // with nobody dispatched (the detail's empty distributeDriverId), the change to confirm is the shipper's
            if ("0".equals(text(view(waybill), "distributeDriverId"))) {
                return acceptShippersChange(waybill);
            }
            if (!r.user.userId.equals(text(waybill, "distributeDriverId")) || !"1".equals(text(waybill, "otherDistributeIsChange"))) {
                throw new Server.Fail("运单没有待确认的变更");
            }
            waybill.put("distributePrice", text(waybill, "otherDistributeNewPrice"));
            waybill.put("distributeFreight", text(waybill, "otherDistributeNewFreight"));
            waybill.put("otherDistributeIsChange", "0");
            waybill.put("otherDistributeNewPrice", "");
            waybill.put("otherDistributeNewFreight", "");
            waybill.put("changeConfirmTime", now());
            return Server.ok("已确认变更");
        });
        server.route("order/changeFreigtOrPrice", r -> acceptShippersChange(own(r)));
        server.route("ordercontract/waybillCotractk", r -> {
            Map<String, Object> waybill = own(r);
            Map<String, Object> data = Server.ok("");
            String name = "contract-" + text(waybill, "orderId") + ".txt";
            // the contract is drawn up when the goods are loaded
            data.put("url", state.files.containsKey(name) ? r.baseUrl + "files/" + name : "");
            return data;
        });
        server.route("order/getLogs", r -> {
            Map<String, Object> data = Server.ok("");
            data.put("logs", logs(own(r), r.baseUrl));
            return data;
        });
        server.route("order/getTarck", r -> {
            List<Map<String, Object>> points = track(own(r));
            Map<String, Object> data = Server.ok("");
            data.put("locations", points);
            data.put("logs", points);
            return data;
        });
        server.route("image/submitImage", r -> {
            r.requireUser();
            byte[] image = r.files.get("image");
            if (image == null || image.length == 0) {
                throw new Server.Fail("请选择图片");
            }
            String name = "img" + state.nextId() + ".jpg";
            state.files.put(name, image);
            Map<String, Object> data = Server.ok("上传成功");
            data.put("imgUrl", r.baseUrl + "files/" + name);
            data.put("url", r.baseUrl + "files/" + name);
            data.put("imgFileUrl", "files/" + name);
            data.put("relativeUrl", "files/" + name);
            return data;
        });
        server.route("dataRemind/getDataRemindList", r -> {
            State.User user = r.requireUser();
            List<Map<String, Object>> reminders = new ArrayList<>();
            for (Map<String, Object> waybill : state.waybills) {
                if (belongs(waybill, user) && "1".equals(text(waybill, "orderState"))) {
                    Map<String, Object> reminder = new LinkedHashMap<>();
                    reminder.put("title", "装货提醒");
                    reminder.put("content", "运单" + number(waybill) + "请于" + text(waybill, "loadingDate") + "到"
                            + text(view(waybill), "loadAddress") + "装货");
                    reminders.add(reminder);
                }
            }
            Map<String, Object> data = Server.ok("");
            data.put("dataRemindList", reminders);
            return data;
        });
    }

    /** The driver accepts the shipper's change of the unloading place, price or amount. */
    private Object acceptShippersChange(Map<String, Object> waybill) {
        if (!"1".equals(text(waybill, "isChangeUnload"))) {
            throw new Server.Fail("运单没有待确认的变更");
        }
        if (!text(waybill, "newUnloadAddress").isEmpty()) {
            waybill.put("endLoc", text(waybill, "newUnloadAddress"));
            waybill.put("unloadAddress", text(waybill, "newUnloadAddress"));
            waybill.put("unloadContact", text(waybill, "newUnloadContact"));
            waybill.put("unloadPhone", text(waybill, "newUnloadPhone"));
        }
        if (decimal(text(waybill, "otherNewPrice")).signum() > 0) {
            waybill.put("price", text(waybill, "otherNewPrice"));
            waybill.put("freight", text(waybill, "otherNewFreight"));
        }
        if (!text(waybill, "otherNewSize").isEmpty()) {
            waybill.put("amount", text(waybill, "otherNewSize"));
        }
        for (String key : new String[]{"newUnloadAddress", "newUnloadContact", "newUnloadPhone", "newFreightFrozen", "otherNewSize"}) {
            waybill.put(key, "");
        }
        waybill.put("otherNewPrice", "0");
        waybill.put("otherNewFreight", "0");
        waybill.put("isChangeUnload", "0");
        waybill.put("changeConfirmTime", now());
        return Server.ok("已确认变更");
    }

    /**
     * flag 1: waiting and in transit (subState 1/2 narrows it); flag 2 with state 3: done; flag 2 with
     * isMonthly 0: done and not monthly, freight not yet paid (5 = completed and paid); flag 3:
     * history (completed and cancelled). carNo searches the plate. Newest first.
     */
    private Object list(Server.Request r) {
        State.User user = r.requireUser();
        String flag = r.get("flag");
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = state.waybills.size() - 1; i >= 0; i--) {
            Map<String, Object> waybill = state.waybills.get(i);
            String orderState = text(waybill, "orderState");
            boolean wanted;
            if ("1".equals(flag)) {
                wanted = r.get("subState").isEmpty() ? "1".equals(orderState) || "2".equals(orderState) : r.get("subState").equals(orderState);
            } else if ("2".equals(flag) && r.params.containsKey("isMonthly")) {
                wanted = ("3".equals(orderState) || "4".equals(orderState) || "8".equals(orderState))
                        && r.get("isMonthly").equals(text(view(waybill), "isMonthly"));
            } else if ("2".equals(flag)) {
                wanted = "3".equals(orderState) || "4".equals(orderState) || "5".equals(orderState) || "8".equals(orderState);
            } else if ("3".equals(flag)) {
                wanted = "5".equals(orderState) || "6".equals(orderState) || "7".equals(orderState);
            } else {
                wanted = true;
            }
            if (wanted && belongs(waybill, user) && text(waybill, "carNo").contains(r.get("carNo").trim())) {
                found.add(view(waybill));
            }
        }
        Map<String, Object> data = Server.ok("");
        data.put("list", Server.page(found, r));
        return data;
    }

    private Object signInLoading(Server.Request r) {
        Map<String, Object> waybill = own(r);
        if (!"1".equals(text(waybill, "orderState"))) {
            throw new Server.Fail("运单不是待装货状态，不能装货签到");
        }
        if (r.get("goodsImgUrl").isEmpty()) {
            throw new Server.Fail("请上传安全检查照片");
        }
        waybill.put("orderState", "2");
        waybill.put("loadSignTime", now());
        waybill.put("weightUrl", r.get("weightUrl"));
        waybill.put("goodsImgUrl", r.get("goodsImgUrl"));
        waybill.put("loadSignLongitude", r.get("longitude"));
        waybill.put("loadSignLatitude", r.get("latitude"));
        for (String key : new String[]{"containerCard", "sealCard"}) {
            if (!r.get(key).isEmpty()) {
                waybill.put(key, r.get(key));
            }
        }
        if (!r.get("size").isEmpty()) {
            waybill.put("amount", r.get("size"));
        }
        state.files.put("contract-" + text(waybill, "orderId") + ".txt", contract(waybill).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Server.ok("装货签到成功");
    }

    private Object signInUnloading(Server.Request r) {
        Map<String, Object> waybill = own(r);
        if (!"2".equals(text(waybill, "orderState"))) {
            throw new Server.Fail("运单不是运输中状态，不能卸货签到");
        }
        waybill.put("orderState", "3");
        waybill.put("unloadSignTime", now());
        waybill.put("unloadWeightUrl", r.get("weightUrl"));
        waybill.put("unloadSignLongitude", r.get("longitude"));
        waybill.put("unloadSignLatitude", r.get("latitude"));
        if (!r.get("signInSize").isEmpty()) {
            waybill.put("amount", r.get("signInSize"));
        }
        return Server.ok("卸货签到成功");
    }

    /** Waiting waybills can be cancelled, in transit only short-haul ones (sourceModel 2); prepaid ones need the SMS code first. */
    private Object cancel(Server.Request r) {
        Map<String, Object> waybill = own(r);
        String orderState = text(waybill, "orderState");
        boolean cancellable = "1".equals(orderState) || "2".equals(orderState) && "2".equals(text(waybill, "sourceModel"))
                || "6".equals(orderState) && "1".equals(text(waybill, "merCancelState"));
        if (!cancellable) {
            throw new Server.Fail("运单当前状态不能取消");
        }
        if (decimal(text(waybill, "preparePay")).signum() > 0) {
            String purpose = "cancel:" + r.user.phone;
            if (!"ok".equals(state.smsCodes.get(purpose))) {
                throw new Server.Fail("请先验证短信验证码");
            }
            state.smsCodes.remove(purpose);
        }
        waybill.put("orderState", "7");
        waybill.put("driverCancelState", "1");
        waybill.put("cancelTime", now());
        return Server.ok("运单已取消");
    }

    /** The dispatcher (the waybill's carrier, with a driver dispatched) offers the driver a new price, to be confirmed. */
    private Object changeDistributePrice(Server.Request r) {
        Map<String, Object> waybill = own(r);
        // the dispatcher carries the waybill (carrierDriverId) and has dispatched a driver to it
        String dispatcher = "0".equals(text(view(waybill), "carrierDriverId")) ? text(waybill, "driverId") : text(waybill, "carrierDriverId");
        String driver = text(view(waybill), "distributeDriverId");
        if (!r.user.userId.equals(dispatcher) || "0".equals(driver) || r.user.userId.equals(driver)) {
            throw new Server.Fail("只有调度可以修改派单价格");
        }
        String orderState = text(waybill, "orderState");
        if (!"1".equals(orderState) && !"2".equals(orderState)) {
            throw new Server.Fail("运单当前状态不能修改价格");
        }
        BigDecimal price = decimal(r.get("distributePrice"));
        if (price.signum() <= 0) {
            throw new Server.Fail("请输入正确的价格");
        }
        String mode = r.get("agencyFeeMode").isEmpty() ? text(view(waybill), "agencyFeeMode") : r.get("agencyFeeMode");
        // mode 1: a price per unit, at most the waybill's own; mode 2: the driver service's whole freight
        if ("1".equals(mode) && price.compareTo(decimal(text(waybill, "price"))) > 0) {
            throw new Server.Fail("分配的运价高于原本运价");
        }
        BigDecimal freight = "2".equals(mode) || "2".equals(text(view(waybill), "freightType")) ? price : price.multiply(decimal(text(waybill, "amount")));
        waybill.put("otherDistributeIsChange", "1");
        waybill.put("otherDistributeNewPrice", price.toPlainString());
        waybill.put("otherDistributeNewFreight", freight.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        if (!r.get("agencyFeeMode").isEmpty()) {
            waybill.put("agencyFeeMode", r.get("agencyFeeMode"));
        }
        waybill.put("priceChangeTime", now());
        return Server.ok("修改成功");
    }

    /** The timeline, newest first: 1 published, 2 taken, 3 confirmed, 4 loading signed, 5 unloading signed, 6 signed for, 7 paid, 8 done. */
    private List<Map<String, Object>> logs(Map<String, Object> waybill, String baseUrl) {
        Map<String, Object> detail = view(waybill);
        String driver = "";
        String mobile = "";
        State.User taker = userById(text(waybill, "driverId"));
        if (taker != null) {
            driver = taker.name;
            mobile = taker.phone;
        }
        List<Map<String, Object>> logs = new ArrayList<>();
        log(logs, detail, "1", text(waybill, "publishTime"), "企业发布货源", "", "", "", driver, mobile);
        log(logs, detail, "2", text(waybill, "createTime"), driver + "接单", "", "", "", driver, mobile);
        log(logs, detail, "3", text(waybill, "confirmTime"), "企业确认接单", "", "", "", driver, mobile);
        log(logs, detail, "4", text(waybill, "loadSignTime"), "装货签到", url(baseUrl, text(waybill, "weightUrl")),
                text(waybill, "loadSignLongitude"), text(waybill, "loadSignLatitude"), driver, mobile);
        log(logs, detail, "5", text(waybill, "unloadSignTime"), "卸货签到", url(baseUrl, text(waybill, "unloadWeightUrl")),
                text(waybill, "unloadSignLongitude"), text(waybill, "unloadSignLatitude"), driver, mobile);
        log(logs, detail, "6", text(waybill, "receiveTime"), "企业签收", "", "", "", driver, mobile);
        log(logs, detail, "7", text(waybill, "payTime"), "企业支付运费", "", "", "", driver, mobile);
        log(logs, detail, "8", text(waybill, "finishTime"), "运单完成", "", "", "", driver, mobile);
        java.util.Collections.reverse(logs);
        return logs;
    }

    private static void log(List<Map<String, Object>> logs, Map<String, Object> detail, String type, String time, String des,
                            String imgUrl, String longitude, String latitude, String driver, String mobile) {
        if (time.isEmpty()) {
            return;
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("type", type);
        log.put("createTime", time);
        log.put("des", des);
        log.put("imgUrl", imgUrl);
        log.put("longitude", longitude);
        log.put("latitude", latitude);
        log.put("driverName", driver);
        log.put("mobile", mobile);
        log.put("merchantName", text(detail, "merchant"));
        log.put("loadAddress", text(detail, "loadAddress"));
        log.put("unloadAddress", text(detail, "unloadAddress"));
        logs.add(log);
    }

    /** The track: the loading place (1), the signing positions on the way (2), the unloading place (3) once reached. */
    private List<Map<String, Object>> track(Map<String, Object> waybill) {
        List<Map<String, Object>> points = new ArrayList<>();
        point(points, "1", text(waybill, "loadLatitude"), text(waybill, "loadLongitude"));
        if (!text(waybill, "loadSignTime").isEmpty()) {
            point(points, "2", text(waybill, "loadSignLatitude"), text(waybill, "loadSignLongitude"));
        }
        if (!text(waybill, "unloadSignTime").isEmpty()) {
            point(points, "2", text(waybill, "unloadSignLatitude"), text(waybill, "unloadSignLongitude"));
            point(points, "3", text(waybill, "unloadLatitude"), text(waybill, "unloadLongitude"));
        }
        return points;
    }

    private static void point(List<Map<String, Object>> points, String type, String latitude, String longitude) {
        if (latitude.isEmpty() || longitude.isEmpty()) {
            return;
        }
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("latitude", latitude);
        point.put("longitude", longitude);
        point.put("type", type);
        points.add(point);
    }

    private String contract(Map<String, Object> waybill) {
        Map<String, Object> detail = view(waybill);
        State.User taker = userById(text(waybill, "driverId"));
        return "运输合同\n运单号：" + number(waybill) + "\n托运方：" + text(detail, "merchant") + "\n承运方：" + (taker == null ? "" : taker.name)
                + "\n车牌号：" + text(detail, "carNo") + "\n起运地：" + text(detail, "loadAddress") + "\n目的地：" + text(detail, "unloadAddress")
                + "\n运费：" + text(detail, "freight") + "元\n签订时间：" + text(waybill, "loadSignTime") + "\n";
    }

    /** The waybill of the request's orderId, which must be the user's. */
    private Map<String, Object> own(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> waybill = state.find(state.waybills, "orderId", r.get("orderId"));
        if (waybill == null || !belongs(waybill, user)) {
            throw new Server.Fail("运单不存在");
        }
        return waybill;
    }

    /** The user's completed waybills (state 5) and their freight, and the freight still to be paid: the done ones not monthly, as the unpaid list shows them. */
    static Map<String, Object> putTotals(Map<String, Object> data, State state, State.User user) {
        int done = 0;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal due = BigDecimal.ZERO;
        for (Map<String, Object> waybill : state.waybills) {
            String orderState = text(waybill, "orderState");
            if (!belongs(waybill, user)) {
                continue;
            } else if ("5".equals(orderState)) {
                done++;
                income = income.add(State.number(waybill, "freight"));
            } else if (("3".equals(orderState) || "4".equals(orderState) || "8".equals(orderState)) && "0".equals(text(view(waybill), "isMonthly"))) {
                due = due.add(State.number(waybill, "freight"));
            }
        }
        data.put("totalOrder", String.valueOf(done));
        data.put("totalIncome", income.toPlainString());
        data.put("priceSum", due.toPlainString());
        return data;
    }

    /** The taker (driver or dispatcher), the dispatched driver and the carrier driver all see the waybill. */
    private static boolean belongs(Map<String, Object> waybill, State.User user) {
        return user.userId.equals(text(waybill, "driverId")) || user.userId.equals(text(waybill, "distributeDriverId"))
                || user.userId.equals(text(waybill, "carrierDriverId"));
    }

    /** The waybill as the app reads it: every key present, the alternative names filled from each other. */
    static Map<String, Object> view(Map<String, Object> waybill) {
        Map<String, Object> view = new LinkedHashMap<>();
        for (String[] entry : DEFAULTS) {
            view.put(entry[0], entry[1]);
        }
        for (Map.Entry<String, Object> entry : waybill.entrySet()) {
            if (entry.getValue() != null) {
                view.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        view.put("state", "1");
        // a paid waybill (payTime set) carries the amount paid: its freight
        if (!text(waybill, "payTime").isEmpty() && text(waybill, "payAmount").isEmpty()) {
            view.put("payAmount", text(view, "freight"));
        }
        view.put("orderNo", number(waybill));
        view.put("code", number(waybill));
        fill(view, "startLoc", "loadAddress");
        fill(view, "endLoc", "unloadAddress");
        fill(view, "loadAreaCode", "loadCounty");
        fill(view, "unLoadAreaCode", "unloadCounty");
        return view;
    }

    private static void fill(Map<String, Object> view, String one, String other) {
        if (text(view, one).isEmpty()) {
            view.put(one, text(view, other));
        }
        if (text(view, other).isEmpty()) {
            view.put(other, text(view, one));
        }
    }

    private static String number(Map<String, Object> waybill) {
        return text(waybill, "code").isEmpty() ? text(waybill, "orderNo") : text(waybill, "code");
    }

    private State.User userById(String id) {
        for (State.User user : state.users) {
            if (user.userId.equals(id)) {
                return user;
            }
        }
        return null;
    }

    private static String url(String baseUrl, String stored) {
        return stored.isEmpty() ? "" : baseUrl + stored;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
