/*
 * The backend replacement's wallet endpoints: the user's sub-account balances.
 */
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletApi {

    public WalletApi(Server server) {
        server.route("user/getAllSubAccountInfos", r -> balances(r.requireUser()));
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
}
