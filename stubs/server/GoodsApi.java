/*
 * The backend replacement's goods endpoints (jobs B7-B11): the goods hall filtered by origin,
 * destination, car type and tonnage (or by a merchant's scanned code), the source detail, taking
 * an order (a waybill for the driver, or an application the merchant must confirm), the sources
 * awaiting communication and their cancelling, the status check of a scanned source code (also of a
 * leader's multi-leg code, whose order the leader carries), the
 * empty-vehicle periods and the goods matched to them, and the owner's grade that the portal
 * answers in its own (unwrapped) form.
 */
package server;

import static server.State.number;
import static server.State.plain;
import static server.State.surplus;
import static server.State.text;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoodsApi {

    /** The car types by the code CarTypeDialog sends; a source of "不限" fits every type. */
    private static final Map<String, String> CAR_TYPES = new HashMap<>();

    static {
        String[] names = {"不限", "平板", "高栏", "冷藏", "集装箱", "挂车", "箱式", "自卸", "槽罐", "其他", "半挂牵引车"};
        for (int i = 0; i < names.length; i++) {
            CAR_TYPES.put(String.valueOf(i), names[i]);
        }
    }

    private final State state;

    public GoodsApi(Server server) {
        this.state = server.state;
        server.route("goodsource/getList", this::list);
        server.route("goodsource/getDetail", this::detail);
        server.route("goodsource/takeOrder", r -> takeOrder(r, null));
        // the leader's (a captain's or agent's) multi-leg code HSL: the same rules, the waybill carried under the leader
        server.route("user/takeOrder", r -> takeOrder(r, leader(r)));
        server.route("goodsource/getMineList", this::mineList);
        server.route("goodsource/cancelOrderReceive", r -> {
            State.User user = r.requireUser();
            Map<String, Object> receive = state.find(state.receives, "receiveId", r.get("receiveId"));
            if (receive == null || !user.userId.equals(text(receive, "driverId"))) {
                throw new Server.Fail("接单记录不存在");
            }
            state.receives.remove(receive);
            return Server.ok("已取消接单");
        });
        server.route("goodsource/checkWaybillStatus", this::checkWaybillStatus);
        server.route("user/checkWaybillStatus", r -> {
            leader(r);
            return checkWaybillStatus(r);
        });
        server.route("goodsource/getSourceByDriverId", this::matchedSources);
        server.route("user/getCarFreeTimeList", this::freeTimes);
        server.route("user/getCarListByDriverId", this::freeTimes);
        server.route("user/updateCarFreeTime", this::updateFreeTime);
        server.route("user/deleteCarFreeTime", r -> {
            State.User user = r.requireUser();
            Map<String, Object> period = state.find(state.carFreeTimes, "id", r.get("shipId"));
            if (period == null || !user.userId.equals(text(period, "userId"))) {
                throw new Server.Fail("空车期不存在");
            }
            state.carFreeTimes.remove(period);
            return Server.ok("删除成功");
        });
        // reached at the portal's absolute address (ApiEndpoints.USER_COMMENT_GRADE) through MvpApp.portalOnBaseUrl
        server.route("api/quality-data/waybillcomment/userCommentGrade", r -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            Map<String, Object> grade = new LinkedHashMap<>();
            grade.put("grade", grade(r.get("userCode")));
            reply.put("code", grade.get("grade") == null ? "404000" : "200000");
            reply.put("msg", grade.get("grade") == null ? "未找到该货主的评价" : "success");
            reply.put("data", grade);
            return new Server.Raw(reply);
        });
    }

    // ---- the hall -------------------------------------------------------------------------------

    /** The hall: open sources the driver hasn't taken, by the filters sent; or all open sources of a scanned merchant. */
    private Object list(Server.Request r) {
        State.User user = r.requireUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> source : state.sources) {
            if (surplus(source).signum() <= 0 || "1".equals(text(source, "isClose"))) {
                continue;
            }
            boolean wanted = r.params.containsKey("merchantCode")
                    ? r.get("merchantCode").equals(text(source, "merchantCode"))
                    : !takenBy(user, source)
                    && place(source, "load", r.get("loadCity"), r.get("loadCounty"))
                    && place(source, "unload", r.get("unloadCity"), r.get("unloadCounty"))
                    && carType(source, r.get("carType"))
                    && tonnage(source, r.get("deadWeightStart"), r.get("deadWeightEnd"));
            if (wanted) {
                rows.add(row(source, user));
            }
        }
        return Server.pageReply(rows, r);
    }

    private Object detail(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> row = row(source(r.get("sourceId")), user);
        Map<String, Object> receive = state.find(state.receives, "receiveId", r.get("receiveId"));
        if (receive != null && user.userId.equals(text(receive, "driverId"))) {
            row.put("receiveId", receive.get("receiveId"));
            row.put("receiveState", receive.get("receiveState"));
        }
        return row;
    }

    /** A source as the user sees it: receiveState "1" while he may take it, collectState "1" once he collected it. */
    private Map<String, Object> row(Map<String, Object> source, State.User user) {
        Map<String, Object> row = new LinkedHashMap<>(source);
        row.put("receiveState", takenBy(user, source) ? "0" : "1");
        boolean collected = false;
        for (Map<String, Object> collection : state.collections) {
            collected |= user.userId.equals(text(collection, "userId")) && text(source, "sourceId").equals(text(collection, "sourceId"));
        }
        row.put("collectState", collected ? "1" : "0");
        row.put("state", "1");
        return row;
    }

    /** A city matches the source's city, or its province for the municipalities (by name or code); a county narrows it. */
    private static boolean place(Map<String, Object> source, String end, String city, String county) {
        if (!city.isEmpty() && !city.equals(text(source, end + "City")) && !city.equals(text(source, end + "Province"))
                && !city.equals(text(source, end + "ProvinceCode"))) {
            return false;
        }
        return county.isEmpty() || county.equals(text(source, end + "County"));
    }

    private static boolean carType(Map<String, Object> source, String code) {
        String name = CAR_TYPES.get(code);
        return code.isEmpty() || "不限".equals(name) || "不限".equals(text(source, "carType")) || text(source, "carType").equals(name);
    }

    /** The source's tonnage range overlaps the one asked for; an empty bound is open. */
    private static boolean tonnage(Map<String, Object> source, String from, String to) {
        BigDecimal low = number(source, "deadWeightStart");
        boolean highOpen = text(source, "deadWeightEnd").isEmpty();
        BigDecimal high = number(source, "deadWeightEnd");
        return (to.isEmpty() || low.compareTo(new BigDecimal(to)) < 0)
                && (from.isEmpty() || highOpen || high.compareTo(new BigDecimal(from)) > 0);
    }

    // ---- taking an order ------------------------------------------------------------------------

    /**
     * State "1": a waybill for the driver, the source's remaining amount lowered by one car's load.
     * State "2": the merchant chooses the drivers (isAutoChoiceDriver "0"), so an application waits
     * among the driver's sources to communicate until the merchant offers it (receiveState "1").
     * State "3" asks first when the driver still runs another waybill (isFirst "0" goes on).
     * Taking a source twice, or one with nothing left, is refused.
     */
    private Object takeOrder(Server.Request r, State.User leader) {
        State.User user = r.requireUser();
        Map<String, Object> source = source(r.get("sourceId"));
        if (waybillOf(user, source) != null) {
            throw new Server.Fail("您已接过该货源，请勿重复接单");
        }
        BigDecimal left = surplus(source);
        if (left.signum() <= 0 || "1".equals(text(source, "isClose"))) {
            throw new Server.Fail("该货源已被抢完");
        }
        Map<String, Object> receive = receiveOf(user, source);
        if (receive != null && !"1".equals(text(receive, "receiveState"))) {
            throw new Server.Fail("您已申请接单，请等待货主确认");
        }
        if (!"0".equals(r.get("isFirst")) && running(user)) {
            Map<String, Object> ask = Server.ok("您还有未完成的运单，是否继续接单？");
            ask.put("state", "3");
            return ask;
        }
        if (receive == null && "0".equals(text(source, "isAutoChoiceDriver"))) {
            receive = new LinkedHashMap<>();
            receive.put("receiveId", state.nextId());
            receive.put("sourceId", source.get("sourceId"));
            receive.put("driverId", user.userId);
            receive.put("receiveState", "0");
            state.receives.add(receive);
            Map<String, Object> pending = Server.ok("接单申请已提交，请等待货主确认");
            pending.put("state", "2");
            return pending;
        }
        BigDecimal load = number(source, "carLoadSize");
        if (load.signum() <= 0 || load.compareTo(left) > 0) {
            load = left;
        }
        Map<String, Object> waybill = new LinkedHashMap<>();
        for (String key : new String[]{"sourceId", "sourceModel", "sourceType", "sourceName", "startCity", "endCity", "loadAddress",
                "unloadAddress", "startLoc", "endLoc", "loadCity", "loadCounty", "unloadCity", "unloadCounty", "loadingDate",
                "toleranceDays", "price", "freightType", "unit", "isTon", "isMonthly", "isPreparePay", "hidePrice", "merchant",
                "merchantUrl", "merchantCompanyCode", "loadLatitude", "loadLongitude", "unloadLatitude", "unloadLongitude",
                "loadContact", "loadPhone", "unloadContact", "unloadPhone", "carType", "carLength", "dangerous", "remark"}) {
            if (source.containsKey(key)) {
                waybill.put(key, source.get(key));
            }
        }
        String id = state.nextId();
        waybill.put("orderId", id);
        waybill.put("orderNo", "YD" + id);
        waybill.put("code", "YD" + id);
        waybill.put("orderState", "1");
        waybill.put("driverId", user.userId);
        waybill.put("shipName", user.name);
        waybill.put("carNo", user.carNo);
        if (leader != null) {
            waybill.put("carrierDriverId", leader.userId);
            waybill.put("distributeLinkName", leader.name);
        }
        waybill.put("amount", plain(load));
        BigDecimal price = number(source, "price");
        waybill.put("freight", plain("2".equals(text(source, "freightType")) ? price : price.multiply(load)));
        if (!r.get("loadDate").isEmpty()) {
            waybill.put("loadingDate", r.get("loadDate"));
        }
        waybill.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        state.waybills.add(waybill);
        state.receives.remove(receive);
        left = left.subtract(load);
        for (String key : new String[]{"surplusSize", "surplusAmount", "surplusAmout"}) {
            source.put(key, plain(left));
        }
        BigDecimal perCar = number(source, "carLoadSize");
        if (perCar.signum() > 0) {
            source.put("carSum", left.divideToIntegralValue(perCar).toBigInteger().toString());
        }
        Map<String, Object> data = Server.ok("接单成功，运单号YD" + id);
        data.put("div", "");
        return data;
    }

    /** The driver's sources awaiting communication: his applications and the merchants' offers. */
    private Object mineList(Server.Request r) {
        State.User user = r.requireUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> receive : state.receives) {
            Map<String, Object> source = state.find(state.sources, "sourceId", text(receive, "sourceId"));
            if (user.userId.equals(text(receive, "driverId")) && source != null) {
                Map<String, Object> row = row(source, user);
                row.put("receiveId", receive.get("receiveId"));
                row.put("receiveState", receive.get("receiveState"));
                rows.add(row);
            }
        }
        Map<String, Object> data = Server.ok("");
        data.put("list", Server.page(rows, r));
        return data;
    }

    /** A scanned source code: orderId > 0 when the driver's waybill of it is in transit (to sign the unloading), else 0 (to take it). */
    private Object checkWaybillStatus(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> source = state.find(state.sources, "sourceId", r.get("sourceId"));
        if (source == null) {
            throw new Server.Fail("二维码无效，未找到该货源");
        }
        Map<String, Object> data = Server.ok("");
        Map<String, Object> waybill = waybillOf(user, source);
        boolean inTransit = waybill != null && "2".equals(text(waybill, "orderState"));
        data.put("orderId", inTransit ? Long.parseLong(text(waybill, "orderId")) : 0);
        data.put("waybillNo", inTransit ? text(waybill, "code") : "");
        data.put("shipper", text(source, "merchant"));
        data.put("receiver", text(source, "unloadContact"));
        return data;
    }

    // ---- empty-vehicle periods ------------------------------------------------------------------

    private Object freeTimes(Server.Request r) {
        State.User user = r.requireUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> period : state.carFreeTimes) {
            if (user.userId.equals(text(period, "userId"))) {
                Map<String, Object> row = new LinkedHashMap<>(period);
                row.put("state", "1");
                rows.add(0, row);
            }
        }
        Map<String, Object> data = Server.ok("");
        data.put("list", Server.page(rows, r));
        return data;
    }

    /** Publishes the vehicle's empty period, or updates the one it has. */
    private Object updateFreeTime(Server.Request r) {
        State.User user = r.requireUser();
        if (r.get("carNo").isEmpty() || r.get("freePort").isEmpty() || r.get("destinationPort").isEmpty()) {
            throw new Server.Fail("请填写完整的空车信息");
        }
        Map<String, Object> period = null;
        for (Map<String, Object> one : state.carFreeTimes) {
            if (user.userId.equals(text(one, "userId")) && r.get("carNo").equals(text(one, "carNo"))) {
                period = one;
            }
        }
        if (period == null) {
            period = new LinkedHashMap<>();
            period.put("id", state.nextId());
            period.put("userId", user.userId);
            state.carFreeTimes.add(period);
        }
        for (String key : new String[]{"carNo", "isPush", "freeTime", "freeDays", "freePort", "destinationPort", "otherFreePort",
                "minWeight", "freeRemark", "destinationPortDetail", "freePortDetail"}) {
            period.put(key, r.get(key));
        }
        period.put("shipName", r.get("carNo"));
        period.put("driverId", user.userId);
        period.put("driverName", user.name);
        period.put("mobile", user.phone);
        period.put("freeTimeReleaseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return Server.ok("发布成功");
    }

    /** One-click find: open sources from one of the periods' empty places to one of their destinations, with at least minWeight left. */
    private Object matchedSources(Server.Request r) {
        State.User user = r.requireUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> source : state.sources) {
            if (surplus(source).signum() <= 0 || takenBy(user, source)) {
                continue;
            }
            for (Map<String, Object> period : state.carFreeTimes) {
                if (user.userId.equals(text(period, "userId"))
                        && anyPort(source, "load", text(period, "freePort") + "," + text(period, "otherFreePort"))
                        && anyPort(source, "unload", text(period, "destinationPort"))
                        && (text(period, "minWeight").isEmpty() || surplus(source).compareTo(number(period, "minWeight")) >= 0)) {
                    rows.add(row(source, user));
                    break;
                }
            }
        }
        Map<String, Object> data = Server.ok("");
        data.put("list", Server.page(rows, r));
        return data;
    }

    /** Ports are "city-area" joined by commas; an area "city" is the whole city, a city "市辖区" any of the municipality. */
    private static boolean anyPort(Map<String, Object> source, String end, String ports) {
        for (String port : Arrays.asList(ports.split(","))) {
            String[] parts = port.split("-", 2);
            if (parts.length < 2 || parts[0].isEmpty()) {
                continue;
            }
            String city = "市辖区".equals(parts[0]) ? "" : parts[0];
            String county = "city".equals(parts[1]) ? "" : parts[1];
            if (place(source, end, city, county)) {
                return true;
            }
        }
        return false;
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** The leader (leaderId, a captain or an agent) whose multi-leg code was scanned. */
    private State.User leader(Server.Request r) {
        r.requireUser();
        for (State.User user : state.users) {
            if (user.userId.equals(r.get("leaderId")) && ("3".equals(user.roleNum) || "4".equals(user.roleNum))) {
                return user;
            }
        }
        throw new Server.Fail("二维码无效，未找到该车队长");
    }

    private Map<String, Object> source(String sourceId) {
        Map<String, Object> source = state.find(state.sources, "sourceId", sourceId);
        if (source == null) {
            throw new Server.Fail("货源不存在");
        }
        return source;
    }

    /** The driver's waybill of this source that isn't cancelled. */
    private Map<String, Object> waybillOf(State.User user, Map<String, Object> source) {
        for (Map<String, Object> waybill : state.waybills) {
            if (user.userId.equals(text(waybill, "driverId")) && text(source, "sourceId").equals(text(waybill, "sourceId"))
                    && !"6".equals(text(waybill, "orderState")) && !"7".equals(text(waybill, "orderState"))) {
                return waybill;
            }
        }
        return null;
    }

    private Map<String, Object> receiveOf(State.User user, Map<String, Object> source) {
        for (Map<String, Object> receive : state.receives) {
            if (user.userId.equals(text(receive, "driverId")) && text(source, "sourceId").equals(text(receive, "sourceId"))) {
                return receive;
            }
        }
        return null;
    }

    /** Taken, or applied for and not yet offered: off the driver's hall. */
    private boolean takenBy(State.User user, Map<String, Object> source) {
        Map<String, Object> receive = receiveOf(user, source);
        return waybillOf(user, source) != null || receive != null && !"1".equals(text(receive, "receiveState"));
    }

    private boolean running(State.User user) {
        for (Map<String, Object> waybill : state.waybills) {
            if (user.userId.equals(text(waybill, "driverId"))
                    && ("1".equals(text(waybill, "orderState")) || "2".equals(text(waybill, "orderState")))) {
                return true;
            }
        }
        return false;
    }

    /** The owner's grade (1-5 stars) as the portal keeps it, on his sources (merchantGrade); null for an unknown owner. */
    private String grade(String merchantCode) {
        Map<String, Object> source = state.find(state.sources, "merchantCompanyCode", merchantCode);
        return source == null ? null : text(source, "merchantGrade");
    }
}
