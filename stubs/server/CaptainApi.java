/*
 * The backend replacement's captain and agent endpoints (jobs E34-E38, roles 3 and 4): the user's
 * identities (responsible parties) and the current one, collected sources, the drivers and
 * vehicles under an agent or captain, taking a source for chosen drivers (one waybill each), the
 * allotment history, and inviting, approving, rejecting and removing drivers and service providers.
 */
package server;

import static server.State.number;
import static server.State.plain;
import static server.State.surplus;
import static server.State.text;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CaptainApi {

    private final State state;

    public CaptainApi(Server server) {
        this.state = server.state;
        server.route("driveridentity/getDriverIdentityList", this::identityList);
        server.route("driveridentity/insertDriverIdentity", this::addIdentity);
        server.route("driveridentity/changeIdentityInfo", this::switchIdentity);
        server.route("driveridentity/deleteDriverIdentity", this::deleteIdentity);
        server.route("goodsource/collectSource", this::collect);
        server.route("goodsource/unCollectSource", this::uncollect);
        server.route("goodsource/collectedSourceList", this::collectedList);
        server.route("goodsource/takeOrderBatch", this::takeOrderBatch);
        server.route("goodsource/distributeSourceList", this::distributeList);
        server.route("goodsource/distributeDetail", r -> {
            Map<String, Object> distribution = distributionOf(r.requireUser(), r.get("distributeId"));
            Map<String, Object> data = distributionRow(distribution);
            data.put("state", "1");
            return data;
        });
        server.route("agent/getDriverCarList", this::driverCarList);
        server.route("agent/delAgentDriver", this::deleteDriver);
        server.route("agent/inviteAgentDriver", this::invite);
        server.route("agent/getAgentList", this::agentList);
        server.route("agent/driverAudit", this::audit);
        server.route("agent/delAgent", r -> {
            Map<String, Object> relation = relationToMe(r.requireUser(), r.get("derverId"));
            state.agentRelations.remove(relation);
            return Server.ok("删除成功");
        });
        // also the waybill detail's carrier (OrderApi): the driver's car and counts, as the driver pages read them
        server.route("agent/getCarDetail", this::driverDetail);
        server.route("carlink/getCarLinkDetail", this::driverDetail);
    }

    // ---- identities -------------------------------------------------------------------------

    private List<Map<String, Object>> identitiesOf(State.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> identity : state.identities) {
            if (user.userId.equals(identity.get("userId"))) {
                list.add(identity);
            }
        }
        return list;
    }

    /** The identity later calls act for: the bound one (identityState "2"). */
    private Map<String, Object> currentIdentity(State.User user) {
        for (Map<String, Object> identity : identitiesOf(user)) {
            if ("2".equals(identity.get("identityState"))) {
                return identity;
            }
        }
        return null;
    }

    private Map<String, Object> identityOf(State.User user, String identityId) {
        for (Map<String, Object> identity : identitiesOf(user)) {
            if (identityId.equals(identity.get("identityId"))) {
                return identity;
            }
        }
        throw new Server.Fail("该账号不存在");
    }

    private Object identityList(Server.Request r) {
        State.User user = r.requireUser();
        String keyWord = r.get("keyWord").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> identity : identitiesOf(user)) {
            if (keyWord.isEmpty() || text(identity, "name").contains(keyWord) || text(identity, "mobile").contains(keyWord)) {
                Map<String, Object> row = new LinkedHashMap<>(identity);
                row.put("id", identity.get("identityId"));
                row.put("driverId", user.userId);
                for (String key : new String[]{"identityPositiveUrl", "identityBackUrl", "identityUrl"}) {
                    row.put(key.replace("Url", "AbsoluteUrl"), absolute(r, text(identity, key)));
                }
                found.add(row);
            }
        }
        Map<String, Object> data = Server.ok("");
        data.put("total", found.size());
        data.put("driverIdentityList", Server.page(found, r));
        return data;
    }

    /** A new identity waits for the platform's review (identityState "1"). */
    private Object addIdentity(Server.Request r) {
        State.User user = r.requireUser();
        for (String key : new String[]{"name", "identityCard", "bankCard", "mobile", "identityPositiveUrl", "identityBackUrl", "identityUrl"}) {
            if (r.get(key).trim().isEmpty()) {
                throw new Server.Fail("请填写完整的账号信息");
            }
        }
        for (Map<String, Object> identity : identitiesOf(user)) {
            if (r.get("identityCard").equalsIgnoreCase(text(identity, "identityCard"))) {
                throw new Server.Fail("该身份证号已添加");
            }
        }
        Map<String, Object> identity = new LinkedHashMap<>();
        identity.put("identityId", state.nextId());
        identity.put("userId", user.userId);
        for (String key : new String[]{"name", "identityCard", "bankCard", "bankName", "mobile", "identityPositiveUrl", "identityBackUrl", "identityUrl"}) {
            identity.put(key, r.get(key).trim());
        }
        identity.put("identityState", "1");
        identity.put("realNameState", "0");
        identity.put("signAgreementState", "0");
        identity.put("createTime", now());
        state.identities.add(identity);
        return Server.ok("提交成功，请等待审核");
    }

    /** Binds a bindable identity (state "3"); the one bound before becomes bindable again. */
    private Object switchIdentity(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> chosen = identityOf(user, r.get("identityId"));
        if (!"3".equals(chosen.get("identityState"))) {
            throw new Server.Fail("该账号当前不可绑定");
        }
        Map<String, Object> current = currentIdentity(user);
        if (current != null) {
            current.put("identityState", "3");
        }
        chosen.put("identityState", "2");
        user.bindingState = "2";
        user.driverIdentityId = text(chosen, "identityId");
        user.realNameState = text(chosen, "realNameState");
        user.signAgreementState = text(chosen, "signAgreementState");
        return Server.ok("切换成功");
    }

    private Object deleteIdentity(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> identity = identityOf(user, r.get("identityId"));
        if ("2".equals(identity.get("identityState"))) {
            throw new Server.Fail("当前绑定的账号不能删除");
        }
        state.identities.remove(identity);
        return Server.ok("删除成功");
    }

    // ---- collected sources ------------------------------------------------------------------

    private Map<String, Object> source(String sourceId) {
        Map<String, Object> source = state.find(state.sources, "sourceId", sourceId);
        if (source == null) {
            throw new Server.Fail("货源不存在");
        }
        return source;
    }

    private Map<String, Object> collectionOf(State.User user, String sourceId) {
        for (Map<String, Object> collection : state.collections) {
            if (user.userId.equals(collection.get("userId")) && sourceId.equals(collection.get("sourceId"))) {
                return collection;
            }
        }
        return null;
    }

    private Object collect(Server.Request r) {
        State.User user = r.requireUser();
        if (!"3".equals(user.roleNum) && !"4".equals(user.roleNum)) {
            throw new Server.Fail("只有车队长和司机服务方可以收藏货源");
        }
        Map<String, Object> source = source(r.get("sourceId"));
        if (collectionOf(user, r.get("sourceId")) != null) {
            throw new Server.Fail("您已收藏该货源");
        }
        if (surplus(source).signum() <= 0) {
            throw new Server.Fail("该货源已被抢完");
        }
        Map<String, Object> collection = new LinkedHashMap<>();
        collection.put("agentSourceId", state.nextId());
        collection.put("userId", user.userId);
        collection.put("sourceId", source.get("sourceId"));
        collection.put("receiveState", "0");
        collection.put("createTime", now());
        state.collections.add(collection);
        return Server.ok("收藏成功");
    }

    /** Drops a collected source; the history screen sends a distributeId here to drop an allotment. */
    private Object uncollect(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> collection = collectionOf(user, r.get("sourceId"));
        if (collection != null) {
            state.collections.remove(collection);
            return Server.ok("删除成功");
        }
        state.distributions.remove(distributionOf(user, r.get("sourceId")));
        return Server.ok("删除成功");
    }

    /** The user's collected sources that still have a quantity to allot, newest first. */
    private Object collectedList(Server.Request r) {
        State.User user = r.requireUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> collection : state.collections) {
            Map<String, Object> source = state.find(state.sources, "sourceId", text(collection, "sourceId"));
            if (user.userId.equals(collection.get("userId")) && source != null && surplus(source).signum() > 0) {
                Map<String, Object> row = new LinkedHashMap<>(source);
                row.put("agentSourceId", collection.get("agentSourceId"));
                row.put("waybillReceiveId", "0");
                row.put("receiveState", collection.get("receiveState"));
                row.put("collectState", "1");
                rows.add(0, row);
            }
        }
        return Server.pageReply(rows, r);
    }

    // ---- taking a source for drivers --------------------------------------------------------

    /**
     * One waybill per chosen driver: a batch source (isTon "1") gives each driver one vehicle load
     * (carLoadSize) of the remaining quantity, a single shipment goes whole to one driver. A driver
     * who already carries this source is asked about first (state "3"; isFirst "0" goes on).
     */
    private Object takeOrderBatch(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> source = source(r.get("sourceId"));
        String[] driverIds = r.get("distributeDriverId").split(",");
        String[] carLinkIds = r.get("carLinkId").split(",", -1);
        String[] isFirst = r.get("isFirst").split(",", -1);
        if (r.get("distributeDriverId").trim().isEmpty()) {
            throw new Server.Fail("请先选择车辆");
        }
        boolean batch = "1".equals(source.get("isTon"));
        if (!batch && driverIds.length > 1) {
            throw new Server.Fail("单次发货的货源只能分配给一位司机");
        }
        BigDecimal left = surplus(source);
        BigDecimal load = batch ? number(source, "carLoadSize") : left;
        if (load.signum() <= 0) {
            load = left;
        }
        List<State.User> drivers = new ArrayList<>();
        List<Map<String, Object>> cars = new ArrayList<>();
        for (int i = 0; i < driverIds.length; i++) {
            Map<String, Object> relation = relationOfMine(user, driverIds[i].trim());
            if (relation == null || !"2".equals(relation.get("linkState"))) {
                throw new Server.Fail("所选司机未与您绑定");
            }
            State.User driver = userById(driverIds[i].trim());
            String carLinkId = i < carLinkIds.length ? carLinkIds[i].trim() : "";
            Map<String, Object> car = carLinkId.isEmpty() || "0".equals(carLinkId) ? carOf(driver) : state.find(state.vehicles, "carLinkId", carLinkId);
            if (car == null && "4".equals(driver.roleNum)) {
                // a fleet takes it as a whole: the waybill names the fleet instead of a car
                car = new LinkedHashMap<>();
                car.put("carNo", text(relation, "captainName").isEmpty() ? driver.name : text(relation, "captainName"));
                car.put("carLinkId", "0");
                car.put("phone", driver.phone);
            }
            if (car == null || !driver.phone.equals(car.get("phone"))) {
                throw new Server.Fail("司机" + driver.name + "没有可用车辆");
            }
            if (!"0".equals(i < isFirst.length ? isFirst[i].trim() : "1") && carries(driver, source)) {
                Map<String, Object> ask = Server.ok("司机" + driver.name + "已有该货源的运单，是否继续接单？");
                ask.put("state", "3");
                return ask;
            }
            drivers.add(driver);
            cars.add(car);
        }
        if (left.compareTo(load.multiply(BigDecimal.valueOf(drivers.size()))) < 0) {
            throw new Server.Fail("货源剩余量不足");
        }
        String date = now();
        Map<String, Object> distribution = new LinkedHashMap<>();
        distribution.put("distributeId", state.nextId());
        distribution.put("userId", user.userId);
        distribution.put("sourceId", source.get("sourceId"));
        distribution.put("distributeDate", date);
        List<String> orderIds = new ArrayList<>();
        List<String> carNos = new ArrayList<>();
        String price = r.get("distributePrice").isEmpty() ? "0" : r.get("distributePrice");
        for (int i = 0; i < drivers.size(); i++) {
            Map<String, Object> waybill = waybill(source, drivers.get(i), cars.get(i), user, load, price, r);
            waybill.put("distributeId", distribution.get("distributeId"));
            state.waybills.add(waybill);
            orderIds.add(String.valueOf(waybill.get("orderId")));
            carNos.add(text(cars.get(i), "carNo"));
        }
        left = left.subtract(load.multiply(BigDecimal.valueOf(drivers.size())));
        for (String key : new String[]{"surplusSize", "surplusAmount", "surplusAmout"}) {
            source.put(key, plain(left));
        }
        distribution.put("orderIds", String.join(",", orderIds));
        distribution.put("carLinkNo", String.join(",", carNos));
        distribution.put("distributePrice", price);
        state.distributions.add(distribution);
        Map<String, Object> data = Server.ok("分配成功，已生成" + drivers.size() + "个运单");
        data.put("surplusSize", plain(left));
        return data;
    }

    private Map<String, Object> waybill(Map<String, Object> source, State.User driver, Map<String, Object> car, State.User by,
                                        BigDecimal amount, String distributePrice, Server.Request r) {
        Map<String, Object> waybill = new LinkedHashMap<>();
        for (String key : new String[]{"sourceId", "sourceModel", "sourceType", "startCity", "endCity", "loadAddress", "unloadAddress",
                "startLoc", "endLoc", "loadingDate", "toleranceDays", "price", "unit", "isTon", "isMonthly", "isPreparePay", "hidePrice",
                "merchant", "merchantUrl", "freightType", "loadLatitude", "loadLongitude", "unloadLatitude", "unloadLongitude",
                "loadContact", "loadPhone", "unloadContact", "unloadPhone", "loadAreaCode", "unloadAreaCode", "agencyFeeMode", "remark"}) {
            if (source.containsKey(key)) {
                waybill.put(key, source.get(key));
            }
        }
        String id = state.nextId();
        waybill.put("orderId", id);
        waybill.put("orderNo", "YD" + id);
        waybill.put("code", "YD" + id);
        waybill.put("orderState", "1");
        waybill.put("driverId", driver.userId);
        waybill.put("shipName", driver.name);
        waybill.put("carNo", car.get("carNo"));
        waybill.put("carLinkId", car.get("carLinkId"));
        waybill.put("amount", plain(amount));
        BigDecimal price = number(source, "price");
        waybill.put("freight", plain("2".equals(source.get("freightType")) ? price : price.multiply(amount)));
        boolean dispatched = new BigDecimal(distributePrice).signum() > 0;
        waybill.put("distributeDriverId", driver.userId);
        waybill.put("distributePrice", dispatched ? distributePrice : "0");
        waybill.put("distributeFreight", !dispatched ? "0.0"
                : plain("2".equals(source.get("freightType")) ? new BigDecimal(distributePrice) : new BigDecimal(distributePrice).multiply(amount)));
        waybill.put("carrierDriverId", by.userId);
        waybill.put("distributeLinkName", by.name);
        if (!r.get("loadDate").isEmpty()) {
            waybill.put("loadingDate", r.get("loadDate"));
        }
        if (!r.get("agencyFeeMode").isEmpty()) {
            waybill.put("agencyFeeMode", r.get("agencyFeeMode"));
        }
        waybill.put("createTime", now());
        return waybill;
    }

    private boolean carries(State.User driver, Map<String, Object> source) {
        for (Map<String, Object> waybill : state.waybills) {
            if (driver.userId.equals(String.valueOf(waybill.get("driverId"))) && source.get("sourceId").equals(waybill.get("sourceId"))
                    && ("1".equals(waybill.get("orderState")) || "2".equals(waybill.get("orderState")))) {
                return true;
            }
        }
        return false;
    }

    // ---- allotment history ------------------------------------------------------------------

    private Map<String, Object> distributionOf(State.User user, String distributeId) {
        for (Map<String, Object> distribution : state.distributions) {
            if (user.userId.equals(distribution.get("userId")) && distributeId.equals(distribution.get("distributeId"))) {
                return distribution;
            }
        }
        throw new Server.Fail("分配记录不存在");
    }

    /** The source as allotted, with the allotment's date and vehicles. */
    private Map<String, Object> distributionRow(Map<String, Object> distribution) {
        Map<String, Object> row = new LinkedHashMap<>(source(text(distribution, "sourceId")));
        row.put("distributeId", distribution.get("distributeId"));
        row.put("distributeDate", distribution.get("distributeDate"));
        row.put("carLinkNo", distribution.get("carLinkNo"));
        row.put("loadDate", row.get("loadingDate"));
        row.put("carTypeC", row.get("carType"));
        return row;
    }

    private Object distributeList(Server.Request r) {
        State.User user = r.requireUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> distribution : state.distributions) {
            if (user.userId.equals(distribution.get("userId"))) {
                rows.add(0, distributionRow(distribution));
            }
        }
        return Server.pageReply(rows, r);
    }

    // ---- drivers and service providers ------------------------------------------------------

    private State.User userById(String userId) {
        for (State.User user : state.users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        throw new Server.Fail("用户不存在");
    }

    /** The relation in which this agent or captain serves the driver. */
    private Map<String, Object> relationOfMine(State.User agent, String driverId) {
        for (Map<String, Object> relation : state.agentRelations) {
            if (agent.userId.equals(relation.get("agentId")) && driverId.equals(relation.get("driverId"))) {
                return relation;
            }
        }
        return null;
    }

    /** A relation offered to this driver (or captain), by its id. */
    private Map<String, Object> relationToMe(State.User driver, String relationId) {
        for (Map<String, Object> relation : state.agentRelations) {
            if (driver.userId.equals(relation.get("driverId")) && relationId.equals(relation.get("relationId"))) {
                return relation;
            }
        }
        throw new Server.Fail("司机服务方不存在");
    }

    /** The driver's car in use (else the first certified one), from the drivers' vehicle links. */
    private Map<String, Object> carOf(State.User driver) {
        Map<String, Object> found = null;
        for (Map<String, Object> car : state.vehicles) {
            if (driver.phone.equals(car.get("phone")) && "2".equals(car.get("authState")) && (found == null || "1".equals(car.get("useState")))) {
                found = car;
            }
        }
        return found;
    }

    private Map<String, Object> driverRow(State.User driver, Map<String, Object> relation) {
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, Object> car = carOf(driver);
        if (car != null) {
            row.putAll(car);
            row.put("carTypeString", car.get("carTypeStr"));
        }
        row.put("id", driver.userId);
        row.put("name", driver.name);
        row.put("mobile", driver.phone);
        row.put("imgUrl", driver.headUrl);
        row.put("roleNum", driver.roleNum);
        row.put("identityCard", driver.idCardNo);
        row.put("captainName", relation == null ? "" : text(relation, "captainName"));
        row.put("linkState", relation == null ? "" : relation.get("linkState"));
        int done = 0;
        for (Map<String, Object> waybill : state.waybills) {
            if (driver.userId.equals(text(waybill, "driverId")) || driver.userId.equals(text(waybill, "distributeDriverId"))) {
                if (car == null && !text(waybill, "carNo").isEmpty()) {
                    row.put("carNo", waybill.get("carNo"));
                }
                if ("3458".contains(text(waybill, "orderState")) && !text(waybill, "orderState").isEmpty()) {
                    done++;
                }
            }
        }
        row.put("completeTotalCount", String.valueOf(done));
        row.put("state", "1");
        return row;
    }

    private Object driverCarList(Server.Request r) {
        State.User user = r.requireUser();
        String keyWord = r.get("keyWord").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> relation : state.agentRelations) {
            if (!user.userId.equals(relation.get("agentId")) || "4".equals(relation.get("linkState"))
                    || (!r.get("state").isEmpty() && !r.get("state").equals(relation.get("linkState")))) {
                continue;
            }
            Map<String, Object> row = driverRow(userById(text(relation, "driverId")), relation);
            if (keyWord.isEmpty() || text(row, "name").contains(keyWord) || text(row, "mobile").contains(keyWord) || text(row, "carNo").contains(keyWord)) {
                rows.add(row);
            }
        }
        Map<String, Object> data = Server.ok("");
        data.put("total", rows.size());
        data.put("shipLinkList", Server.page(rows, r));
        return data;
    }

    private Object deleteDriver(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> relation = relationOfMine(user, r.get("derverId"));
        if (relation == null) {
            throw new Server.Fail("该司机不在您的名下");
        }
        state.agentRelations.remove(relation);
        return Server.ok("删除成功");
    }

    /** A driver found by name and ID card number (roleNum 2) or a captain by phone (roleNum 4); the invitee answers it. */
    private Object invite(Server.Request r) {
        State.User user = r.requireUser();
        State.User invited = null;
        if ("4".equals(r.get("roleNum"))) {
            State.User found = state.userByPhone(r.get("mobile").trim());
            if (found != null && "4".equals(found.roleNum)) {
                invited = found;
            }
            if (invited == null) {
                throw new Server.Fail("未找到该手机号的车队长");
            }
        } else {
            for (State.User found : state.users) {
                if (("1".equals(found.roleNum) || "2".equals(found.roleNum)) && !found.idCardNo.isEmpty()
                        && found.idCardNo.equalsIgnoreCase(r.get("idcardNo").trim()) && found.name.equals(r.get("driverName").trim())) {
                    invited = found;
                }
            }
            if (invited == null) {
                throw new Server.Fail("未找到该司机，请核对姓名和身份证号");
            }
        }
        if (invited == user) {
            throw new Server.Fail("不能邀请自己");
        }
        Map<String, Object> relation = relationOfMine(user, invited.userId);
        if (relation != null && !"4".equals(relation.get("linkState"))) {
            throw new Server.Fail("已邀请过该" + ("4".equals(r.get("roleNum")) ? "车队长" : "司机"));
        }
        state.agentRelations.remove(relation);
        relation = new LinkedHashMap<>();
        relation.put("relationId", state.nextId());
        relation.put("agentId", user.userId);
        relation.put("driverId", invited.userId);
        relation.put("linkState", "1");
        relation.put("captainName", "4".equals(r.get("roleNum")) ? r.get("captainName").trim() : "");
        relation.put("createTime", now());
        state.agentRelations.add(relation);
        return Server.ok("邀请已发送，等待对方确认");
    }

    /** The service providers (agents, captains) that invited or serve this user; rejected ones are gone. */
    private Object agentList(Server.Request r) {
        State.User user = r.requireUser();
        String keyWord = r.get("keyWord").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> relation : state.agentRelations) {
            if (!user.userId.equals(relation.get("driverId")) || "4".equals(relation.get("linkState"))) {
                continue;
            }
            State.User agent = userById(text(relation, "agentId"));
            Map<String, Object> identity = currentIdentity(agent);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", relation.get("relationId"));
            row.put("agent", identity == null ? agent.name : text(identity, "name"));
            row.put("agentName", agent.name);
            row.put("name", agent.name);
            row.put("phone", agent.phone);
            row.put("state", Integer.parseInt(text(relation, "linkState")));
            if (keyWord.isEmpty() || text(row, "agent").contains(keyWord) || agent.name.contains(keyWord)) {
                rows.add(row);
            }
        }
        Map<String, Object> data = Server.ok("");
        data.put("agentList", Server.page(rows, r));
        return data;
    }

    /** Agreeing (state 1) passes the relation on to the platform's review (linkState "6"); rejecting (2) ends it ("4"). */
    private Object audit(Server.Request r) {
        State.User user = r.requireUser();
        Map<String, Object> relation = relationToMe(user, r.get("agentId"));
        if (!"1".equals(relation.get("linkState"))) {
            throw new Server.Fail("该申请已处理");
        }
        if ("1".equals(r.get("state"))) {
            relation.put("linkState", "6");
            return Server.ok("已同意");
        } else if ("2".equals(r.get("state"))) {
            relation.put("linkState", "4");
            return Server.ok("已驳回");
        }
        throw new Server.Fail("参数错误");
    }

    private Object driverDetail(Server.Request r) {
        State.User user = r.requireUser();
        String driverId = r.get("driverId").isEmpty() ? r.get("carrierDriverId") : r.get("driverId");
        State.User driver = userById(driverId);
        Map<String, Object> relation = relationOfMine(user, driver.userId);
        Map<String, Object> row = driverRow(driver, relation);
        if (!r.get("carLinkId").isEmpty()) {
            Map<String, Object> car = state.find(state.vehicles, "carLinkId", r.get("carLinkId"));
            if (car != null && driver.phone.equals(car.get("phone"))) {
                row.putAll(car);
                row.put("carTypeString", car.get("carTypeStr"));
            }
        }
        return row;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String absolute(Server.Request r, String url) {
        return url.isEmpty() || url.startsWith("http") ? url : r.baseUrl + "files/" + url.replaceFirst("^files/", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
