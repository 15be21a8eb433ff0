/*
 * Runs the wallet flows end to end against the test server: balance and fund details, withdrawals
 * by pay password or SMS code, trade and point records, setting, changing and resetting the pay
 * password, and binding and unbinding bank cards. Static helpers walk the UI as a user would, from
 * the main screen's last tab to the wallet, then to the withdraw form and its check screen, each
 * step starting the next activity from the Intent the previous one fired. Tests then read the
 * server's State under its lock to confirm balances, records, cards and stored pay codes. Where a
 * screen must be paused, resumed or recreated, Robolectric ActivityControllers are kept so the
 * test drives that lifecycle itself.
 */
package com.tordaro.dri.module.my.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.main.ui.fragment.MyFragment;
import com.tordaro.dri.widget.board.Keyboard;
import com.tordaro.dri.widget.board.PayEditText;
import com.tordaro.dri.common.utils.MoneyFormatter;
import android.widget.ListView;
import crypto.PasswordEncoder;

import org.junit.Test;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.module.bankcard.ui.AddBankCardAct;
import com.tordaro.dri.module.bankcard.ui.BankCardManagerAct;
import com.tordaro.dri.module.bankcard.ui.PayPwdDialog;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.Map;

import app.prefs.AppPrefs;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs D22-D25, from 我的 → 我的钱包: balance and fund details, records, withdrawal, pay password. */
public class MyWalletActTest extends AppTest {

    /** Logs in, opens the main screen's 我的 tab and taps 我的钱包. */
    static MyWalletAct openWallet(String phone) {
        // Unwraps the controller for tests that never drive the wallet's lifecycle.
        return openWalletScreen(phone).get();
    }

    /**
     * Returns the controller so a caller can pause and resume the wallet to make it load its data
     * again.
     */
    static ActivityController<MyWalletAct> openWalletScreen(String phone) {
        // The Intent returned by logIn is what starts the main screen.
        MainActivity main = start(MainActivity.class, logIn(phone, "driver123"));
        MyFragment me = null;
        // Scans every attached fragment and keeps the last MyFragment found; the assert below
        // fails the test when there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                me = (MyFragment) fragment;
            }
        }
        assertNotNull(me);
        // the last tab is 我的
        ViewGroup tabs = main.findViewById(R.id.entrance_bar);
        // performClick returns true only when a click listener handled the tap, so the assert also
        // checks that the tab reacts.
        assertTrue(tabs.getChildAt(tabs.getChildCount() - 1).performClick());
        String userId;
        synchronized (SERVER.state) {
            // Resolved once under the lock so the wait below compares against a fixed id.
            userId = SERVER.state.userByPhone(phone).userId;
        }
        // The wallet row is tapped only after the app has stored this user's merchant info,
        // matched by driver id.
        waitFor("the user info", () -> AppPrefs.getMerchant() != null && userId.equals(AppPrefs.getMerchant().getDriverId()));
        assertTrue(me.getView().findViewById(R.id.rl_wallet).performClick());
        // Builds the wallet from the Intent the row tap fired; setup takes it through create,
        // start and resume.
        return Robolectric.buildActivity(MyWalletAct.class, nextStarted(main)).setup();
    }

    /** Taps the pay password on the app's keypad. */
    static void typePin(Activity screen, int keyboardId, String pin) {
        Keyboard keyboard = screen.findViewById(keyboardId);
        for (char digit : pin.toCharArray()) {
            // '1' to '9' map to keypad positions 0 to 8 and '0' to 10, e.g. '5' gives 4 and '0'
            // gives 10; no digit maps to position 9.
            int position = digit == '0' ? 10 : digit - '1';
            // Clicks go through views built by the adapter, so the keypad needs no layout pass;
            // the position doubles as the item id.
            keyboard.performItemClick(keyboard.getAdapter().getView(position, null, keyboard), position, position);
        }
    }

    /** From the wallet: 提现, the first business bank, the amount, then the pay password. */
    static WithdrawCodeAct withdraw(MyWalletAct wallet, String amount, String pin) {
        WithdrawCodeAct code = withdrawalCheck(wallet, amount);
        // A null check screen means the form refused the amount; then no pin is typed and null is
        // returned.
        if (code != null) {
            typePin(code, R.id.sign_keyboardView_pay, pin);
        }
        return code;
    }

    /** From the wallet: 提现, the first business bank, the amount; returns the check screen, or null when refused. */
    static WithdrawCodeAct withdrawalCheck(MyWalletAct wallet, String amount) {
        click(wallet, R.id.rl_tx);
        WithdrawMoneyAct withdraw = start(WithdrawMoneyAct.class, nextStarted(wallet));
        // Waits for both the bank names and the default card, since the bank picker below needs
        // the names to choose from.
        waitFor("the banks and the card", () -> !withdraw.bankNames.isEmpty() && withdraw.selectedCard != null);
        click(withdraw, R.id.ll_bank);
        // Confirms the bank picker as it opens, and the next line expects that choice to be 工商银行.
        assertTrue(withText(withdraw.getWindow().getDecorView(), "确定").performClick());
        assertEquals("工商银行", ((TextView) withdraw.findViewById(R.id.tv_select_bank)).getText().toString());
        type(withdraw, R.id.et_money, amount);
        click(withdraw, R.id.btn_update);
        Intent next = shadowNext(withdraw);
        // Null here means the form refused the amount and started nothing.
        if (next == null) {
            return null;
        }
        return start(WithdrawCodeAct.class, next);
    }

    private static Intent shadowNext(Activity activity) {
        // Drains the main looper first so a start posted by the click has been recorded.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Gives the user's account for a bank code, or null when none matches; every caller here holds
     * the state lock.
     */
    private static State.Account account(String phone, String bankCode) {
        for (State.Account account : SERVER.state.userByPhone(phone).accounts) {
            if (account.bankCode.equals(bankCode)) {
                return account;
            }
        }
        return null;
    }

    @Test
    public void withdrawingLowersTheBalanceAndAddsARecord() {
        MyWalletAct wallet = openWallet("13800000123");
        // This user starts with 1800.00 shown; contentEquals compares with the CharSequence
        // directly.
        waitFor("the balance", () -> "1800.00元".contentEquals(((TextView) wallet.findViewById(R.id.tv_money)).getText()));

        WithdrawCodeAct code = withdraw(wallet, "500", "123456");
        waitFor("the withdrawal", code::isFinishing);
        assertEquals("提现申请已提交", latestToast());
        synchronized (SERVER.state) {
            // Taking 500 from the ICBC account leaves 1000.00, so that account held 1500.00
            // available before.
            assertEquals(new BigDecimal("1000.00"), account("13800000123", "ICBC").available);
            // The newest record is read at index 0 and is expected to carry type "7" for this
            // withdrawal.
            Map<String, Object> record = SERVER.state.userByPhone("13800000123").records.get(0);
            assertEquals("7", record.get("type"));
            assertEquals("500.00", record.get("money"));
            assertEquals("工商银行", record.get("bizBankName"));
        }
    }

    @Test
    public void aWithdrawalOverTheBalanceOrWithAWrongPayPasswordIsRefused() {
        MyWalletAct wallet = openWallet("13800000123");
        // 1600 exceeds the 1500.00 this card can give, so no check screen opens and the form shows
        // a toast instead.
        assertEquals(null, withdraw(wallet, "1600", "123456"));
        assertEquals("提现金额大于该卡可提现金额", latestToast());

        BigDecimal before;
        synchronized (SERVER.state) {
            // Saved so the refused attempt below can be shown to leave the balance as it was.
            before = account("13800000123", "ICBC").available;
        }
        // A valid amount with the wrong pin reaches the check screen and is refused there.
        WithdrawCodeAct code = withdraw(wallet, "100", "654321");
        waitFor("the refusal", () -> "支付密码错误".equals(latestToast()));
        assertFalse(code.isFinishing());
        // The screen stays open with the pin box cleared, and the account's available balance is
        // unchanged.
        assertEquals("", code.sign_payEditText_pay.getText());
        synchronized (SERVER.state) {
            assertEquals(before, account("13800000123", "ICBC").available);
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletAndTheFundDetailsShowTheBalanceAfterAWithdrawal() {
        // Kept as a controller so the wallet can be paused and resumed after the withdrawal.
        ActivityController<MyWalletAct> screen = openWalletScreen("13800000122");
        MyWalletAct wallet = screen.get();
        waitFor("the balance", () -> "1800.00元".equals(text(wallet.getWindow().getDecorView(), R.id.tv_money)));
        // This user starts with 1800.00 available and 200.00 frozen.
        assertEquals("¥200.00", text(wallet.getWindow().getDecorView(), R.id.tv_frozen_money));

        // 300.5 is withdrawn, so the balance should become 1800.00 − 300.50 = 1499.50.
        WithdrawCodeAct code = withdraw(wallet, "300.5", "123456");
        waitFor("the withdrawal", code::isFinishing);
        // Pausing and resuming makes the wallet load the balance again and show the new figure.
        screen.pause().resume();
        waitFor("the new balance", () -> "1499.50元".equals(text(wallet.getWindow().getDecorView(), R.id.tv_money)));

        // On the wallet, img_back opens the fund details screen started from its Intent.
        click(wallet, R.id.img_back);
        MoneyDetailsActivity details = start(MoneyDetailsActivity.class, nextStarted(wallet));
        RecyclerView list = details.findViewById(R.id.mRlMoneyDetails);
        waitFor("the accounts", () -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the RecyclerView by hand makes findViewByPosition return a
        // bound row, since the test does not lay it out otherwise.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("工商银行", text(first, R.id.tv_bank_name_details));
        // The ICBC account's 1500.00 less 300.50 gives 1199.50, while the frozen 200.00 is
        // unchanged.
        assertEquals("1199.50", text(first, R.id.tv_available_balance));
        assertEquals("200.00", text(first, R.id.tv_freeze_balance));
    }

    @Test
    public void theTradeRecordsShowTheWithdrawalUnderAllAndWithdrawals() {
        MyWalletAct wallet = openWallet("13800000128");
        WithdrawCodeAct code = withdraw(wallet, "250", "123456");
        waitFor("the withdrawal", code::isFinishing);

        click(wallet, R.id.rl_recode);
        TradeRecordAct2 records = start(TradeRecordAct2.class, nextStarted(wallet));
        // Four tabs: the tests use 0 for all records, 1 for cash freight and 3 for withdrawals.
        assertEquals(4, records.fragments.size());
        ListView all = records.fragments.get(0).getView().findViewById(R.id.listView);
        // Waits for at least three rows, with the new withdrawal expected first.
        waitFor("all records", () -> all.getAdapter() != null && all.getAdapter().getCount() >= 3);
        View newest = all.getAdapter().getView(0, null, all);
        assertEquals("250.00元", text(newest, R.id.tv_money));
        assertEquals("提现(工商银行)", text(newest, R.id.tv_name));
        // A fresh withdrawal is shown as still being processed.
        assertEquals("处理中", text(newest, R.id.tv_state));

        records.vpMain.setCurrentItem(3);
        // Draining the looper after paging lets the selected fragment create its view before it is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView withdrawals = records.fragments.get(3).getView().findViewById(R.id.listView);
        waitFor("the withdrawals", () -> withdrawals.getAdapter() != null && withdrawals.getAdapter().getCount() == 1);
        records.vpMain.setCurrentItem(1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView cash = records.fragments.get(1).getView().findViewById(R.id.listView);
        // The cash freight tab holds one record for this user.
        waitFor("the cash freight", () -> cash.getAdapter() != null && cash.getAdapter().getCount() == 1);
        assertEquals("现结运费(工商银行)", text(cash.getAdapter().getView(0, null, cash), R.id.tv_name));

        click(wallet, R.id.rl_point_record);
        PointDetailAct points = start(PointDetailAct.class, nextStarted(wallet));
        ListView pointList = points.fragments.get(0).getView().findViewById(R.id.listView);
        // This user has three point records on the first tab.
        waitFor("the point records", () -> pointList.getAdapter() != null && pointList.getAdapter().getCount() == 3);
    }

    @Test
    public void theTradeRecordTabsKeepTheirTypeWhenTheScreenTurns() {
        MyWalletAct wallet = openWallet("13800000128");
        click(wallet, R.id.rl_recode);
        ActivityController<TradeRecordAct2> controller = Robolectric.buildActivity(TradeRecordAct2.class, nextStarted(wallet)).setup();
        // recreate destroys the activity and builds a new one, as a screen rotation would, so the
        // tabs must restore their type.
        controller.recreate();
        TradeRecordAct2 records = controller.get();
        records.vpMain.setCurrentItem(1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // this finds the fragment the framework restored for position 1.
        Fragment cashTab = records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpMain + ":1");
        ListView cash = cashTab.getView().findViewById(R.id.listView);
        waitFor("the cash freight", () -> cash.getAdapter() != null && cash.getAdapter().getCount() > 0);
        // Exactly one row, the same cash freight record as without the recreate, shows the tab
        // kept its type.
        assertEquals(1, cash.getAdapter().getCount());
        assertEquals("现结运费(工商银行)", text(cash.getAdapter().getView(0, null, cash), R.id.tv_name));
    }

    private static String payCode(String phone) {
        synchronized (SERVER.state) {
            // The server stores the pay password in encoded form; tests compare it with
            // PasswordEncoder.encode of the typed pin.
            return SERVER.state.userByPhone(phone).payCode;
        }
    }

    /** Types the new pay password twice on the input screen. */
    private static void setTwice(SettingPayPwdInputAct input, String pin) {
        TextView title = input.findViewById(R.id.tv_input_title);
        typePin(input, R.id.keyboardView_pay, pin);
        // Waits for the confirmation prompt and an emptied box before typing the same pin again.
        waitFor("the confirmation", () -> "请再次确认密码".contentEquals(title.getText())
                && ((PayEditText) input.findViewById(R.id.PayEditText_pay)).getText().isEmpty());
        typePin(input, R.id.keyboardView_pay, pin);
        // The screen finishing means the new pay password was accepted.
        waitFor("the new pay password", input::isFinishing);
    }

    /** From the wallet, through the SMS code, to the screen that sets a new pay password. */
    private static SettingPayPwdInputAct newPayPassword(MyWalletAct wallet, String phone) {
        click(wallet, R.id.rl_pay);
        PayPwdAct pay = start(PayPwdAct.class, nextStarted(wallet));
        // For this user the row that sets a pay password is shown.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_pay_pwd).getVisibility());
        click(pay, R.id.rl_pay_pwd);
        SettingPayPwdAct sms = start(SettingPayPwdAct.class, nextStarted(pay));
        click(sms, R.id.btnCode);
        // Once sent, the SMS code can be read from the server under "paycode:" + phone.
        waitFor("the SMS code", () -> smsCode("paycode:" + phone) != null);
        type(sms, R.id.etCode, smsCode("paycode:" + phone));
        click(sms, R.id.btnUpdate);
        return start(SettingPayPwdInputAct.class, nextStarted(sms));
    }

    @Test
    public void settingThenChangingThePayPassword() {
        MyWalletAct wallet = openWallet("13800000124");
        SettingPayPwdInputAct input = newPayPassword(wallet, "13800000124");
        setTwice(input, "135790");
        // The stored value is the encoded form of the pin typed twice.
        assertEquals(PasswordEncoder.encode("135790"), payCode("13800000124"));
        // The cached merchant info now reports pay code state "1".
        assertEquals("1", AppPrefs.getMerchant().getPayCodeState());

        click(wallet, R.id.rl_pay);
        PayPwdAct pay = start(PayPwdAct.class, nextStarted(wallet));
        // With a pay password set, the row that changes it is shown.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_update_pay_pwd).getVisibility());
        click(pay, R.id.rl_update_pay_pwd);
        SettingPayPwdInputAct change = start(SettingPayPwdInputAct.class, nextStarted(pay));
        TextView title = change.findViewById(R.id.tv_input_title);
        // Changing starts by asking for the old pay password.
        assertEquals("请输入原支付密码，以验证身份", title.getText().toString());
        typePin(change, R.id.keyboardView_pay, "135790");
        // The old pin is accepted when the title moves on to asking for the new one.
        waitFor("the old pay password accepted", () -> "请输入支付密码".contentEquals(title.getText()));
        setTwice(change, "246800");
        assertEquals(PasswordEncoder.encode("246800"), payCode("13800000124"));
    }

    @Test
    public void aMistypedConfirmationAsksForThePayPasswordAgain() {
        SettingPayPwdInputAct input = newPayPassword(openWallet("13800000145"), "13800000145");
        TextView title = input.findViewById(R.id.tv_input_title);
        PayEditText pin = input.findViewById(R.id.PayEditText_pay);
        typePin(input, R.id.keyboardView_pay, "135790");
        waitFor("the confirmation", () -> "请再次确认密码".contentEquals(title.getText()) && pin.getText().isEmpty());
        typePin(input, R.id.keyboardView_pay, "246800");
        // A differing second entry is refused with a toast and the box is cleared.
        waitFor("the mismatch", () -> "确认密码输入错误，请重新输入！".equals(latestToast()) && pin.getText().isEmpty());

        // the mistyped one again: it is a new first entry, not a matching confirmation
        typePin(input, R.id.keyboardView_pay, "246800");
        // Either outcome ends the wait, so the asserts below decide which one happened.
        waitFor("the screen's answer", () -> input.isFinishing() || "请再次确认密码".contentEquals(title.getText()) && pin.getText().isEmpty());
        assertEquals("", payCode("13800000145"));
        // The screen is still open and nothing was stored for this user.
        assertFalse(input.isFinishing());
    }

    @Test
    public void aForgottenPayPasswordIsResetWithTheIdNumber() {
        MyWalletAct wallet = openWallet("13800000121");
        click(wallet, R.id.rl_pay);
        PayPwdAct pay = start(PayPwdAct.class, nextStarted(wallet));
        click(pay, R.id.rl_forget_pay_pwd);
        ForgetPayPwdAct forget = start(ForgetPayPwdAct.class, nextStarted(pay));
        // Seventeen digits, one short of an 18-digit ID number, are refused at once without
        // waiting.
        type(forget, R.id.et_idcard, "11010119900307123");
        click(forget, R.id.btn_next);
        assertEquals("身份证号码不正确", latestToast());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        type(forget, R.id.et_idcard, "110101199001011237");
        click(forget, R.id.btn_next);
        // A well-formed number that does not match the user's verified identity is refused after a
        // wait.
        waitFor("the refusal", () -> "身份证号码与实名认证信息不符".equals(latestToast()));
        synchronized (SERVER.state) {
            // After that refusal no SMS code is issued under "payid:" + phone.
            assertEquals(null, SERVER.state.smsCodes.get("payid:13800000121"));
        }
        // The matching number moves on to the screen that sets the new pay password.
        type(forget, R.id.et_idcard, "110101199003071233");
        click(forget, R.id.btn_next);
        SettingPayPwdInputAct input = start(SettingPayPwdInputAct.class, nextStarted(forget));
        setTwice(input, "112233");
        assertEquals(PasswordEncoder.encode("112233"), payCode("13800000121"));
    }

    private static java.util.List<Map<String, Object>> cards(String phone) {
        synchronized (SERVER.state) {
            // Copies the list inside the lock so callers can inspect it after the lock is
            // released.
            return new java.util.ArrayList<>(SERVER.state.userByPhone(phone).bankCards);
        }
    }

    /** Taps the digits on the unbinding dialog's keypad. */
    private static void typeOnDialog(PayPwdDialog dialog, String pin) {
        // Indexed by digit value, so keys[d] is the view for digit d, e.g. '7' − '0' = 7 picks
        // R.id.tv_7.
        int[] keys = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9};
        for (char digit : pin.toCharArray()) {
            assertTrue(dialog.getView().findViewById(keys[digit - '0']).performClick());
            // Drains the looper after each tap so the dialog handles one digit before the next.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addingThenUnbindingABankCard() {
        MvpApp.portalOnBaseUrl = true;
        MyWalletAct wallet = openWallet("13800000125");
        click(wallet, R.id.rl_bank);
        BankCardManagerAct manager = start(BankCardManagerAct.class, nextStarted(wallet));
        ListView list = manager.findViewById(R.id.listView);
        click(manager, R.id.btn_add);
        Intent add = nextStarted(manager);
        AddBankCardAct form = start(AddBankCardAct.class, add);
        // The number ending in 2 is refused with a toast and nothing is bound; the same number
        // ending in 1 is accepted.
        type(form, R.id.et_cardnum, "6222 0210 0012 3456 782");
        type(form, R.id.et_bank, "工商银行");
        click(form, R.id.btn_confirm);
        waitFor("the card check", () -> "该卡号异常！".equals(latestToast()));
        assertTrue(cards("13800000125").isEmpty());
        type(form, R.id.et_cardnum, "6222 0210 0012 3456 781");
        click(form, R.id.btn_confirm);
        waitFor("the card bound", form::isFinishing);
        // Stored without the spaces typed into the form.
        assertEquals("6222021000123456781", cards("13800000125").get(0).get("cardNo"));
        // Hands the manager the add screen's OK result directly, since the test started that
        // screen itself; the manager then reloads its list.
        org.robolectric.Shadows.shadowOf(manager).receiveResult(add, Activity.RESULT_OK, null);
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("工商银行", text(row, R.id.tv_bank));
        // The row shows the number masked, starting with "6222  ****" and ending with "781".
        assertTrue(text(row, R.id.tv_cardnum).startsWith("6222  ****"));
        assertTrue(text(row, R.id.tv_cardnum).endsWith("781"));

        click(manager, R.id.tv_right);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The unbinding dialog is found by its fragment tag after the looper has run.
        PayPwdDialog dialog = (PayPwdDialog) manager.getSupportFragmentManager().findFragmentByTag("payPwdDialog");
        assertNotNull(dialog);
        typeOnDialog(dialog, "654321");
        waitFor("the wrong pay password refused", () -> "支付密码错误".equals(latestToast()));
        // The wrong pin leaves the card bound.
        assertEquals(1, cards("13800000125").size());
        // Six delete taps clear the six digits of the wrong pin before the right one is typed.
        for (int i = 0; i < 6; i++) {
            assertTrue(dialog.getView().findViewById(R.id.tv_delete).performClick());
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        typeOnDialog(dialog, "123456");
        // The card is gone from the server and from the manager's list.
        waitFor("the card unbound", () -> cards("13800000125").isEmpty() && list.getAdapter().getCount() == 0);
        assertEquals("解绑成功", latestToast());
    }

    @Test
    public void theCardPickedForAWithdrawalStaysPickedWhenTheScreenComesBack() {
        MyWalletAct wallet = openWallet("13800000122");
        click(wallet, R.id.rl_tx);
        // Kept as a controller so the screen can be paused and resumed around picking a card.
        ActivityController<WithdrawMoneyAct> screen = Robolectric.buildActivity(WithdrawMoneyAct.class, nextStarted(wallet)).setup();
        WithdrawMoneyAct withdraw = screen.get();
        waitFor("the banks and the card", () -> !withdraw.bankNames.isEmpty() && withdraw.selectedCard != null);
        // The default card is shown as its bank and last four digits.
        assertEquals("工商银行(0122)", text(withdraw.getWindow().getDecorView(), R.id.tv_bank));

        // the card row opens the cards: add a second one there and pick it
        click(withdraw, R.id.tv_bank);
        Intent toCards = nextStarted(withdraw);
        BankCardManagerAct manager = start(BankCardManagerAct.class, toCards);
        ListView list = manager.findViewById(R.id.listView);
        click(manager, R.id.btn_add);
        Intent add = nextStarted(manager);
        AddBankCardAct form = start(AddBankCardAct.class, add);
        type(form, R.id.et_cardnum, "6217 0000 1234 5678 907");
        type(form, R.id.et_bank, "建设银行");
        click(form, R.id.btn_confirm);
        waitFor("the card bound", form::isFinishing);
        org.robolectric.Shadows.shadowOf(manager).receiveResult(add, Activity.RESULT_OK, null);
        waitFor("both cards", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Picks row 1, the newly added card.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        // back on the withdraw screen, which reloads the cards as it resumes
        screen.pause();
        org.robolectric.Shadows.shadowOf(withdraw).receiveResult(toCards, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(manager).getResultIntent());
        screen.resume();
        // Waits until the HTTP client has no calls running, so the card reload has finished before
        // the label is read.
        waitFor("the cards reloaded", () -> com.iflashbuy.library.net.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // 8907 are the last four digits of 6217000012345678907.
        assertEquals("建设银行(8907)", text(withdraw.getWindow().getDecorView(), R.id.tv_bank));

        click(withdraw, R.id.ll_bank);
        assertTrue(withText(withdraw.getWindow().getDecorView(), "确定").performClick());
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.btn_update);
        // The check screen's Intent carries the full number of the picked card.
        assertEquals("6217000012345678907", nextStarted(withdraw).getStringExtra("cardNo"));
    }

    @Test
    public void withdrawingWithTheSmsCodeInsteadOfThePayPassword() {
        MyWalletAct wallet = openWallet("13800000129");
        // Reaches the check screen without typing a pin, to take the SMS route instead.
        WithdrawCodeAct check = withdrawalCheck(wallet, "120");
        click(check, R.id.ll_sms_code);
        WithdrawPwdAct sms = start(WithdrawPwdAct.class, nextStarted(check));
        click(sms, R.id.btnCode);
        waitFor("the SMS code", () -> smsCode("withdraw:13800000129") != null);
        // Types a code that surely differs from the one issued: 111111 if the issued code is
        // 000000, otherwise 000000.
        type(sms, R.id.etCode, "000000".equals(smsCode("withdraw:13800000129")) ? "111111" : "000000");
        click(sms, R.id.btnUpdate);
        waitFor("the wrong code refused", () -> "您输入验证码有误,请确认后重新提交".equals(latestToast()));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        type(sms, R.id.etCode, smsCode("withdraw:13800000129"));
        click(sms, R.id.btnUpdate);
        waitFor("the withdrawal", sms::isFinishing);
        synchronized (SERVER.state) {
            // 1380.00 after 120.00 means this ICBC account held 1500.00 available before.
            assertEquals(new BigDecimal("1380.00"), account("13800000129", "ICBC").available);
            assertEquals("120.00", SERVER.state.userByPhone("13800000129").records.get(0).get("money"));
        }
    }

    @Test
    public void theWithdrawalFormChecksTheBankAndTheAmount() {
        MyWalletAct wallet = openWallet("13800000123");
        click(wallet, R.id.rl_tx);
        WithdrawMoneyAct withdraw = start(WithdrawMoneyAct.class, nextStarted(wallet));
        waitFor("the banks and the card", () -> !withdraw.bankNames.isEmpty() && withdraw.selectedCard != null);
        type(withdraw, R.id.et_money, "100");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(withdraw, R.id.btn_update);
        // An amount without a chosen business bank is refused.
        assertEquals("请选择要提现的业务银行", latestToast());

        click(withdraw, R.id.ll_bank);
        assertTrue(withText(withdraw.getWindow().getDecorView(), "确定").performClick());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        type(withdraw, R.id.et_money, "300.567");
        // Input keeps two decimals, so 300.567 is held as 300.56.
        assertEquals("300.56", text(withdraw.getWindow().getDecorView(), R.id.et_money));
        type(withdraw, R.id.et_money, ".5");
        // A leading point gets a zero, so .5 becomes 0.5.
        assertEquals("0.5", text(withdraw.getWindow().getDecorView(), R.id.et_money));
        type(withdraw, R.id.et_money, "0.00");
        click(withdraw, R.id.btn_update);
        // 0.00 is refused as not above zero.
        assertEquals("提现金额应大于0", latestToast());

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(withdraw, R.id.tv_all);
        synchronized (SERVER.state) {
            // tv_all fills in the card's whole available amount as BigDecimal.toPlainString writes
            // it.
            assertEquals(account("13800000123", "ICBC").available.toPlainString(), text(withdraw.getWindow().getDecorView(), R.id.et_money));
        }
        // None of the refused attempts started the check screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(withdraw).getNextStartedActivity());
    }
}
