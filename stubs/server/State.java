/*
 * The backend replacement's in-memory state, seeded from seed.json (users of each role with known
 * passwords, and the rest of the platform's data as the endpoint modules need it).
 */
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {

    public static class User {
        public String userId;
        public String phone;
        /** Plain in seed.json; kept encoded the way the app sends passwords. */
        public String password;
        public String roleNum;
        public String name;
        public String authState = "0";
        public String headUrl = "";
        public boolean disabled;
        /** The user's sub-accounts at the platform's settlement banks. */
        public List<Account> accounts = new ArrayList<>();
        /** The pay password, encoded the way the app sends it; "" until set. */
        public String payCode = "";
        /** The ID card number of the identity authentication (checked to reset the pay password). */
        public String idCardNo = "";
        /** Bound bank cards (BankCard keys: cardId, cardNo, bank). */
        public List<Map<String, Object>> bankCards = new ArrayList<>();
        /** Wallet records (Record keys, plus type: 1 cash, 2 monthly, 7 withdrawal), newest first. */
        public List<Map<String, Object>> records = new ArrayList<>();
        /** The identity authentication as submitted (IdentityInfo keys), and the reviewer's remark. */
        public Map<String, Object> identity = new java.util.LinkedHashMap<>();
        /** E-sign states as MerchantInfo carries them: realNameState "1" = verified, signAgreementState "2" = signed. */
        public String realNameState = "0";
        public String signAgreementState = "0";
        /** "1" offers the quick vehicle authentication by registration code; the car in use and the number of certified cars. */
        public String quickAuth = "0";
        public String carNo = "";
        public String carNum = "0";
        /** Captains and agents: "2" once an identity (responsible party) is bound, and that identity's id. */
        public String bindingState = "0";
        public String driverIdentityId = "";
    }

    public static class Account {
        public String bankCode;
        public String bankName;
        public String subAccount;
        public java.math.BigDecimal available = java.math.BigDecimal.ZERO;
        public java.math.BigDecimal frozen = java.math.BigDecimal.ZERO;
    }

    public List<User> users = new ArrayList<>();
    /** Goods sources, with the keys the app reads (GoodSource: sourceId, startCity, carType, surplusAmount, ...). */
    public List<Map<String, Object>> sources = new ArrayList<>();
    /** Waybills (orders), with the keys the app reads (Order / OrderDetail: orderId, orderState, driverId, ...). */
    public List<Map<String, Object>> waybills = new ArrayList<>();
    /** Messages to users (Info keys: infoId, title, content, time, status "0" unread / "1" read; plus phone, type 1 trade / 2 waybill / 3 other). */
    public List<Map<String, Object>> messages = new ArrayList<>();
    /** Drivers' vehicle links (CarLinkListBean keys: carLinkId, dcId, id, carNo, carType, authState, useState, ...; plus phone, registrationCode). */
    public List<Map<String, Object>> vehicles = new ArrayList<>();
    /** Published goods trades (GoodsTrdeItem keys) and vehicle trades (ShipTrdeItem keys), each with the publisher's phone. */
    public List<Map<String, Object>> goodsTrades = new ArrayList<>();
    public List<Map<String, Object>> vehicleTrades = new ArrayList<>();
    /** Feedback received (phone, type, info, contacts, contactNumber, time), and the supplements sent (phone, kind, urls). */
    public List<Map<String, Object>> feedbacks = new ArrayList<>();
    public List<Map<String, Object>> supplements = new ArrayList<>();
    /** E-sign flows issued (flowId, phone, kind realName / sign, done). */
    public List<Map<String, Object>> esignFlows = new ArrayList<>();
    /** Drivers' receipts of sources awaiting communication (receiveId, sourceId, driverId, receiveState "0" applied / "1" offered by the merchant). */
    public List<Map<String, Object>> receives = new ArrayList<>();
    /** Sources collected by captains (userId, sourceId, agentSourceId). */
    public List<Map<String, Object>> collections = new ArrayList<>();
    /** Empty-vehicle periods (EmptyCarDate keys: id, carNo, shipName, freeTime, freeDays, freePort, destinationPort, ...; plus userId). */
    public List<Map<String, Object>> carFreeTimes = new ArrayList<>();
    /** Captains' and agents' identities (DriverIdentity keys: identityId, name, mobile, identityCard, bankCard, identityState 1 in review / 2 bound / 3 bindable, realNameState, signAgreementState, identity*Url; plus userId). */
    public List<Map<String, Object>> identities = new ArrayList<>();
    /** Agents and captains (agentId) serving drivers or captains (driverId): relationId, linkState 1 invited / 2 bound / 4 rejected / 6 agreed, awaiting review, captainName. */
    public List<Map<String, Object>> agentRelations = new ArrayList<>();
    /** Allotments of a collected source to drivers (distributeId, userId, sourceId, distributeDate, carLinkNo, orderIds, distributePrice). */
    public List<Map<String, Object>> distributions = new ArrayList<>();
    private int lastId = 5000;

    /** JSESSIONID -> user. */
    public final transient Map<String, User> sessions = new HashMap<>();
    /** phone -> the last SMS code sent to it, per purpose ("register:phone", "reset:phone", ...). */
    public final transient Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by name, served back under /files/. */
    public final transient Map<String, byte[]> files = new HashMap<>();

    public static State seeded() throws IOException {
        String path = System.getProperty("server.seed", "stubs/server/seed.json");
        State state = Server.GSON.fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), State.class);
        for (User user : state.users) {
            user.password = Crypto.encodePassword(user.password);
            if (!user.payCode.isEmpty()) {
                user.payCode = Crypto.encodePassword(user.payCode);
            }
        }
        return state;
    }

    public User userByPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** A new id for a record made at run time. */
    public String nextId() {
        return String.valueOf(++lastId);
    }

    public Map<String, Object> find(List<Map<String, Object>> records, String key, String value) {
        for (Map<String, Object> record : records) {
            if (value.equals(String.valueOf(record.get(key)))) {
                return record;
            }
        }
        return null;
    }

    public String newSession(User user) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, user);
        return session;
    }

    public void endSessions(User user) {
        sessions.values().removeIf(u -> u == user);
    }

    public String newCode(String purpose) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        smsCodes.put(purpose, code);
        return code;
    }

    /** A record's value as text; "" when it has none. */
    public static String text(Map<String, Object> record, String key) {
        Object value = record.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** A number written as text; zero when it isn't one. */
    public static java.math.BigDecimal decimal(String text) {
        try {
            return new java.math.BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    public static java.math.BigDecimal number(Map<String, Object> record, String key) {
        return decimal(text(record, key));
    }

    /** A source's remaining quantity (surplusSize, else surplusAmount, else its whole size). */
    public static java.math.BigDecimal surplus(Map<String, Object> source) {
        for (String key : new String[]{"surplusSize", "surplusAmount", "size"}) {
            if (!text(source, key).isEmpty()) {
                return number(source, key);
            }
        }
        return java.math.BigDecimal.ZERO;
    }

    /** A number as the app shows it: no trailing zeros, "0" for zero. */
    public static String plain(java.math.BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
