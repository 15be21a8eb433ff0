/*
 * The backend replacement's wallet endpoints (jobs D22-D26): the user's sub-account balances, the
 * wallet records by type, withdrawal (behind the pay password or its SMS code, within the balance),
 * the pay password (set, checked, changed, reset through an SMS code or the ID number) and the
 * bank cards (listed, bound, unbound behind the pay password). The user info (AccountApi) carries
 * the pay password's state through putWalletInfo.
 */
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletApi {

    private final State state;

    public WalletApi(Server server) {
        this.state = server.state;
        server.route("user/getAllSubAccountInfos", r -> balances(r.requireUser()));
        server.route("wallet/getTransRecords", this::records);
        server.route("wallet/getPutForwardCode", r -> {
            if (!r.get("mobile").isEmpty() && !r.requireUser().phone.equals(r.get("mobile"))) {
                throw new Server.Fail("请使用本账号的手机号");
            }
            state.newCode("withdraw:" + r.requireUser().phone);
            return Server.ok("验证码已发送");
        });
        server.route("wallet/checkPutForwardCode", r -> {
            checkCode("withdraw:" + r.requireUser().phone, r.get("code"));
            return Server.ok("验证通过");
        });
        server.route("wallet/withdraw", this::withdraw);
        server.route("paycode/getVerifyCode", r -> {
            State.User user = r.requireUser();
            if (!user.phone.equals(r.get("mobile"))) {
                throw new Server.Fail("请使用本账号的手机号");
            }
            state.newCode("paycode:" + user.phone);
            return Server.ok("验证码已发送");
        });
        server.route("paycode/checkSmsCode", r -> {
            checkCode("paycode:" + r.requireUser().phone, r.get("code"));
            return Server.ok("验证通过");
        });
        server.route("paycode/checkIdCard", r -> {
            State.User user = r.requireUser();
            if (user.idCardNo.isEmpty() || !user.idCardNo.equalsIgnoreCase(r.get("idCardNo").trim())) {
                throw new Server.Fail("身份证号码与实名认证信息不符");
            }
            state.smsCodes.put("payid:" + user.phone, "ok");
            return Server.ok("验证通过");
        });
        server.route("paycode/checkPayCode", r -> {
            State.User user = r.requireUser();
            if (user.payCode.isEmpty()) {
                throw new Server.Fail("请先设置支付密码");
            }
            if (!user.payCode.equals(r.get("code"))) {
                throw new Server.Fail("支付密码错误");
            }
            state.smsCodes.put("paycheck:" + user.phone, "ok");
            return Server.ok("验证通过");
        });
        server.route("paycode/setPayCode", this::setPayCode);
        server.route("user/getBankCards", r -> {
            Map<String, Object> data = Server.ok("");
            data.put("cardList", r.requireUser().bankCards);
            return data;
        });
        server.route("user/bindingBankCard", this::bindCard);
        server.route("user/delBankCard", r -> {
            State.User user = r.requireUser();
            Map<String, Object> card = state.find(user.bankCards, "cardId", r.get("cardId"));
            if (card == null) {
                throw new Server.Fail("银行卡不存在");
            }
            spend("paycheck:" + user.phone, "请先验证支付密码");
            user.bankCards.remove(card);
            return Server.ok("解绑成功");
        });
    }

    static Map<String, Object> balances(State.User user) {
        Map<String, Object> data = Server.ok("");
        List<Map<String, Object>> accounts = new ArrayList<>();
        BigDecimal available = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        for (State.Account account : user.accounts) {
            Map<String, Object> bank = new LinkedHashMap<>();
            bank.put("bankCode", account.bankCode);
            bank.put("bankName", account.bankName);
            bank.put("shortBankName", account.bankName);
            bank.put("subAccount", account.subAccount);
            bank.put("availableBalance", account.available.toPlainString());
            bank.put("frozendBalance", account.frozen.toPlainString());
            bank.put("accountBalance", account.available.add(account.frozen).toPlainString());
            bank.put("defaultBank", accounts.isEmpty());
            accounts.add(bank);
            available = available.add(account.available);
            frozen = frozen.add(account.frozen);
        }
        data.put("allSuccess", true);
        data.put("userName", user.name);
        data.put("userCode", user.userId);
        data.put("totalAvailableBalance", available.toPlainString());
        data.put("totalFrozend", frozen.toPlainString());
        data.put("totalBalance", available.add(frozen).toPlainString());
        data.put("userBalances", accounts);
        return data;
    }

    /** Adds to the user info (MerchantInfo) the wallet's states: the pay password's, the balances. */
    static void putWalletInfo(Map<String, Object> data, State.User user) {
        Map<String, Object> balances = balances(user);
        data.put("payCodeState", user.payCode.isEmpty() ? "0" : "1");
        data.put("avaliableBalance", balances.get("totalAvailableBalance"));
        data.put("frozendBalance", balances.get("totalFrozend"));
        data.put("ponitWaitPay", "0");
    }

    private Object records(Server.Request r) {
        State.User user = r.requireUser();
        String type = r.get("type");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> record : user.records) {
            if (type.isEmpty() || "0".equals(type) || type.equals(record.get("type"))) {
                all.add(record);
            }
        }
        return Server.pageReply(all, r);
    }

    /** Withdraws from one sub-account to a bound card, after the pay password or the SMS code was checked. */
    private Object withdraw(Server.Request r) {
        State.User user = r.requireUser();
        if (!"ok".equals(state.smsCodes.get("paycheck:" + user.phone)) && !"ok".equals(state.smsCodes.get("withdraw:" + user.phone))) {
            throw new Server.Fail("请先验证支付密码");
        }
        Map<String, Object> card = state.find(user.bankCards, "cardId", r.get("cardId"));
        if (card == null) {
            throw new Server.Fail("请选择提现银行卡");
        }
        State.Account account = null;
        for (State.Account a : user.accounts) {
            if (a.bankCode.equals(r.get("bankCode"))) {
                account = a;
            }
        }
        if (account == null) {
            throw new Server.Fail("请选择要提现的业务银行");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(r.get("money").trim());
        } catch (NumberFormatException e) {
            throw new Server.Fail("请输入正确的提现金额");
        }
        if (money.signum() <= 0) {
            throw new Server.Fail("提现金额应大于0");
        }
        if (money.compareTo(account.available) > 0) {
            throw new Server.Fail("提现金额大于该卡可提现金额");
        }
        state.smsCodes.remove("paycheck:" + user.phone);
        state.smsCodes.remove("withdraw:" + user.phone);
        account.available = account.available.subtract(money);
        Map<String, Object> record = new LinkedHashMap<>();
        String id = state.nextId();
        Date now = new Date();
        record.put("recordId", id);
        record.put("type", "7");
        record.put("typeStr", "提现");
        record.put("money", money.setScale(2).toPlainString());
        record.put("unit", "元");
        record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        record.put("transNo", "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id);
        record.put("transState", "处理中");
        record.put("opType", "0");
        record.put("bizBankName", account.bankName);
        record.put("cardNo", card.get("cardNo"));
        record.put("userNote", r.get("userNote"));
        user.records.add(0, record);
        return Server.ok("提现申请已提交");
    }

    /** Sets the pay password: the first time after the SMS code, later after the old one, the SMS code or the ID number. */
    private Object setPayCode(Server.Request r) {
        State.User user = r.requireUser();
        String code = r.get("code");
        if (code.isEmpty()) {
            throw new Server.Fail("请输入支付密码");
        }
        String[] proofs = {"paycode:", "paycheck:", "payid:"};
        boolean proven = false;
        for (String proof : proofs) {
            proven |= "ok".equals(state.smsCodes.get(proof + user.phone));
        }
        if (!proven) {
            throw new Server.Fail("请先完成身份验证");
        }
        for (String proof : proofs) {
            state.smsCodes.remove(proof + user.phone);
        }
        user.payCode = code;
        return Server.ok("支付密码设置成功");
    }

    private Object bindCard(Server.Request r) {
        State.User user = r.requireUser();
        String cardNo = r.get("cardNo").replace(" ", "");
        String bank = r.get("bank").trim();
        if (IdentityApi.bankOf(cardNo) == null) {
            throw new Server.Fail("银行卡号不正确");
        }
        if (bank.isEmpty()) {
            throw new Server.Fail("请输入开户银行");
        }
        if (state.find(user.bankCards, "cardNo", cardNo) != null) {
            throw new Server.Fail("该银行卡已绑定");
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("cardId", state.nextId());
        card.put("cardNo", cardNo);
        card.put("bank", bank);
        user.bankCards.add(card);
        return Server.ok("绑定成功");
    }

    /** Checks an SMS code sent for this purpose (sent encoded like a password); a good code is spent to "ok". */
    private void checkCode(String purpose, String given) {
        String code = state.smsCodes.get(purpose);
        if (code == null || "ok".equals(code) || !Crypto.encodePassword(code).equals(given)) {
            throw new Server.Fail("您输入验证码有误,请确认后重新提交");
        }
        state.smsCodes.put(purpose, "ok");
    }

    private void spend(String proof, String refusal) {
        if (!"ok".equals(state.smsCodes.remove(proof))) {
            throw new Server.Fail(refusal);
        }
    }
}
