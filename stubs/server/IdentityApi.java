/*
 * The backend replacement's identity endpoints (jobs D21, D27): the avatar, the identity
 * authentication (submitted with its uploaded pictures and put in review, or the quick one by a
 * vehicle's registration code), the identity read back (putIdentity, for AccountApi's
 * user/getIdentityInfo), and the bank-card check the app makes at
 * its outside address (validateAndCacheCardInfo.json, reached through MvpApp's host setting).
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class IdentityApi {

    /** Card BINs (the card number's first six digits) of the banks the check knows, with their codes. */
    private static final String[][] BINS = {
            {"622202", "ICBC"}, {"622208", "ICBC"}, {"621226", "ICBC"}, {"621700", "CCB"}, {"436742", "CCB"},
            {"622848", "ABC"}, {"621660", "BOC"}, {"622588", "CMB"}, {"621483", "CMB"}, {"622262", "COMM"},
            {"621799", "PSBC"}};

    /** The pictures of the authentication: the form's key and the picture's name. */
    private static final String[][] PICTURES = {{"idCardFontUrl", "身份证正面"}, {"idCardBackUrl", "身份证反面"},
            {"driverLicenseOriginalUrl", "驾驶证正本"}, {"driverLicenseCopyUrl", "驾驶证副页"},
            {"userQualificationUrl", "从业资格证"}, {"headUrl", "头像"}};

    private final State state;

    public IdentityApi(Server server) {
        this.state = server.state;
        server.route("user/uploadImgUrl", r -> {
            State.User user = r.requireUser();
            String url = r.get("imgUrl");
            if (uploaded(url) == null) {
                throw new Server.Fail("请先上传头像");
            }
            user.headUrl = url;
            return Server.ok("头像已更新");
        });
        server.route("user/submitAuthInfo", this::submit);
        server.route("user/quickRegist", this::quickRegister);
        server.route("validateAndCacheCardInfo.json", r -> new Server.Raw(cardCheck(r.get("cardNo"))));
    }

    /** The name of an uploaded file that a path or URL points at, or null. */
    private String uploaded(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        return !name.isEmpty() && state.files.containsKey(name) ? name : null;
    }

    /** What the card-info service answers: the bank's code for a known, well-formed card. */
    static Map<String, Object> cardCheck(String cardNo) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("key", cardNo);
        reply.put("stat", "ok");
        String bank = bankOf(cardNo);
        reply.put("validated", bank != null);
        if (bank != null) {
            reply.put("bank", bank);
            reply.put("cardType", "DC");
            reply.put("messages", new Object[0]);
        } else {
            Map<String, String> message = new LinkedHashMap<>();
            message.put("errorCodes", "CARD_BIN_NOT_MATCH");
            message.put("name", "cardNo");
            reply.put("messages", new Object[]{message});
        }
        return reply;
    }

    /** The bank of a card number that has 16-19 digits, passes the Luhn check and has a known BIN. */
    static String bankOf(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
            return null;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        if (sum % 10 != 0) {
            return null;
        }
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                return bin[1];
            }
        }
        return null;
    }

    /** Checks what both forms of the authentication share and that the user may submit one now. */
    private void checkForm(State.User user, Server.Request r) {
        if ("1".equals(user.authState)) {
            throw new Server.Fail("您已完成身份认证");
        }
        if ("3".equals(user.authState)) {
            throw new Server.Fail("身份认证审核中，请勿重复提交");
        }
        if (r.get("name").trim().isEmpty()) {
            throw new Server.Fail("请输入姓名");
        }
        if (!r.get("idCardNo").matches("[1-9]\\d{16}[0-9Xx]")) {
            throw new Server.Fail("请输入正确的身份证号码");
        }
        if (bankOf(r.get("bankCard")) == null || r.get("bankName").isEmpty()) {
            throw new Server.Fail("该卡号异常！");
        }
    }

    /** Keeps the form's identity fields on the user. */
    private void keep(State.User user, Server.Request r) {
        user.name = r.get("name").trim();
        user.idCardNo = r.get("idCardNo").toUpperCase();
        user.identity.put("name", user.name);
        user.identity.put("idCardNo", user.idCardNo);
        user.identity.put("bankCard", r.get("bankCard"));
        user.identity.put("bankName", r.get("bankName"));
        user.identity.put("remark", "");
    }

    /** The authentication with its pictures: kept, and put in review (authState 3). */
    private Object submit(Server.Request r) {
        State.User user = r.requireUser();
        checkForm(user, r);
        boolean captain = "4".equals(user.roleNum);
        for (String[] picture : PICTURES) {
            String path = r.get(picture[0]);
            // the ID card's two sides always; the driving licence and qualification for all but captains (role 4)
            boolean required = picture[0].startsWith("idCard") || (!captain && !"headUrl".equals(picture[0]));
            if (path.isEmpty() ? required : uploaded(path) == null) {
                throw new Server.Fail("请上传" + picture[1]);
            }
        }
        keep(user, r);
        for (String[] picture : PICTURES) {
            user.identity.put(picture[0], r.get(picture[0]));
        }
        if (!r.get("headUrl").isEmpty()) {
            user.headUrl = r.get("headUrl");
        }
        user.authState = "3";
        return Server.ok("提交成功，请等待审核");
    }

    /** The quick authentication: a vehicle's registration code proves the driver, who is certified at once. */
    private Object quickRegister(Server.Request r) {
        State.User user = r.requireUser();
        checkForm(user, r);
        Map<String, Object> vehicle = state.find(state.vehicles, "registrationCode", r.get("registrationCode"));
        if (vehicle == null || !r.get("carNo").equalsIgnoreCase(String.valueOf(vehicle.get("carNo")))) {
            throw new Server.Fail("车牌号与注册码不匹配");
        }
        if (!"".equals(vehicle.get("phone")) && !user.phone.equals(vehicle.get("phone"))) {
            throw new Server.Fail("该车辆已被其他司机绑定");
        }
        keep(user, r);
        // the driver now drives that vehicle
        vehicle.put("phone", user.phone);
        vehicle.put("name", user.name);
        vehicle.put("useState", "1");
        user.identity.put("carNo", vehicle.get("carNo"));
        user.carNo = String.valueOf(vehicle.get("carNo"));
        user.carNum = "1";
        user.authState = "1";
        return Server.ok("认证成功");
    }

    /** The keys of IdentityInfo that the screens read as text (each …Url also as …RelativeUrl). */
    private static final String[] IDENTITY_KEYS = {"name", "idCardNo", "bankCard", "bankName", "remark", "headUrl", "idCardFontUrl",
            "idCardBackUrl", "idCardHandUrl", "driverLicenseOriginalUrl", "driverLicenseCopyUrl", "userQualificationUrl"};

    /**
     * Adds to IdentityInfo the submitted identity: its fields, its pictures as addresses to show and as stored paths;
     * every key it lacks is sent as "".
     */
    static void putIdentity(Map<String, Object> data, State.User user, String baseUrl) {
        data.put("driverId", user.userId);
        data.put("idCardNo", user.idCardNo);
        data.put("realNameState", user.realNameState);
        data.put("signAgreementState", user.signAgreementState);
        for (Map.Entry<String, Object> entry : user.identity.entrySet()) {
            String key = entry.getKey();
            String value = String.valueOf(entry.getValue());
            if (key.endsWith("Url")) {
                data.put(key.replace("Url", "RelativeUrl"), value);
                data.put(key, value.isEmpty() || value.startsWith("http") ? value : baseUrl + "files/" + value.substring(value.lastIndexOf('/') + 1));
            } else {
                data.put(key, value);
            }
        }
        for (String key : IDENTITY_KEYS) {
            data.putIfAbsent(key, "");
            if (key.endsWith("Url")) {
                data.putIfAbsent(key.replace("Url", "RelativeUrl"), "");
            }
        }
    }
}
