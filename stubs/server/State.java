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
}
