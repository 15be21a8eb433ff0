/*
 * Exercises the waybill detail screen and the screens it opens, against the test server in SERVER
 * and the shadowed location client and freight-monitoring SDK. Before each test the camera,
 * storage, phone and location permissions are granted, GPS is enabled and monitoring is reset;
 * after each test the reported position is cleared. Tests reach a waybill through detail() and
 * drive signing, attachments or changes by tapping views. They answer the photo picker with
 * pickPhoto(), using small JPEGs made by photo(). They then check the server record through
 * waybill() and stored(), and the monitoring through monitored(). Server state is read only under
 * its lock, and waybill() returns a copy so that assertions run outside the lock.
 */
package com.tordaro.dri.module.order.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.amap.api.location.AMapLocationClient;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.GetAndVerifyCodeAct;
import com.tordaro.dri.common.ui.VerifyCodeView;
import com.tordaro.dri.module.main.ui.WaybillTabTest;
import com.tordaro.dri.module.order.other.ConfirmWayBillDialog;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.ShipInfoAct;
import com.tordaro.dri.module.user.other.AlterPriceDialog;
import com.tordaro.dri.module.main.ui.fragment.WayBillManagerFragment;
import com.tordaro.dri.module.user.ui.SuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.api.ShippingNoteTracker;
import picker.PhotoPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C13-C19, from a waybill's detail screen: signing loading and unloading, attachments, cancelling, price changes, progress. */
public class WayBillDetailActTest extends AppTest {

    /**
     * Grants every permission the signing, photo, call and location flows ask for, and turns on
     * the GPS provider in the shadowed LocationManager.
     */
    @Before
    public void grantPermissionsAndGps() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The monitoring as a freshly started app finds it: nothing started, no waybill tracked yet. */
    @Before
    public void freshMonitoring() {
        LocationOpenApi.reset();
        ShippingNoteTracker.resetTracking();
    }

    /** The waybill's note started in the freight-monitoring SDK (and not stopped), with its vehicle. */
    static boolean monitored(String code, String carNo) {
        // A note counts only when both the waybill code and the vehicle number match, so a note
        // started with another vehicle gives false.
        for (ShippingNoteInfo note : LocationOpenApi.getStartedNotes()) {
            if (code.equals(note.getShippingNoteNumber()) && carNo.equals(note.getVehicleNumber())) {
                return true;
            }
        }
        return false;
    }

    @After
    public void noPosition() {
        // Clears the position set by setReportedLocation so that it cannot reach the next test.
        AMapLocationClient.clearReportedLocation();
    }

    /** Logs in and opens the waybill from the list of the 运单 tab; returns its detail screen, once loaded. */
    static WayBillDetailAct detail(String phone, String password, String orderNo, int listed) {
        // The tap on the listed waybill yields the intent that starts the detail screen. The wait
        // ends once orderDetail has been filled by the load.
        WayBillDetailAct detail = start(WayBillDetailAct.class, WaybillTabTest.tapWaybill(WaybillTabTest.waybillTab(phone, password), orderNo, listed));
        waitFor("the waybill detail", () -> detail.orderDetail != null);
        return detail;
    }

    static Map<String, Object> waybill(String orderId) {
        synchronized (SERVER.state) {
            // Copies the waybill's fields while holding the lock, so callers read a snapshot
            // afterwards without it.
            return new java.util.HashMap<>(SERVER.state.find(SERVER.state.waybills, "orderId", orderId));
        }
    }

    /** A small JPEG, as a photo on the phone. */
    static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        // A 16 by 12 RGB image with one coloured pixel. ImageIO.write returns false when no JPEG
        // writer is found, which the assertion turns into a failure.
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xff8800);
        assertTrue(ImageIO.write(image, "jpg", file));
        return file.getPath();
    }

    /** Taps a photo slot, and answers the photo picker it opens with the given photo. */
    static void pickPhoto(Activity screen, int slot, String path) {
        click(screen, slot);
        // The slot's click starts the picker. The result goes back as RESULT_OK with a one-path
        // list under the picker's selected-photos key.
        Intent picker = nextStarted(screen);
        Intent result = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        result.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /**
     * A stored path needs the files/ prefix and must name a file the server holds. For example,
     * files/a.jpg is looked up as key a.jpg, while a null field becomes the string "null" and
     * gives false.
     */
    static boolean stored(Object storedPath) {
        synchronized (SERVER.state) {
            String path = String.valueOf(storedPath);
            return path.startsWith("files/") && SERVER.state.files.containsKey(path.substring("files/".length()));
        }
    }

    @Test
    public void signingLoadingWithTwoPhotosPutsTheWaybillInTransit() throws Exception {
        // The reported position is what the signing records: 31.4012 and 121.4876 come back as the
        // waybill's loading latitude and longitude below.
        AMapLocationClient.setReportedLocation(31.4012, 121.4876, "上海市宝山区");
        WayBillDetailAct detail = detail("13800000112", "driver123", "YD7010", 3);
        assertEquals("装货签到", ((TextView) detail.findViewById(R.id.btn_confirm)).getText().toString());
        // Before loading, the contract row only shows the still-generating toast. After signing,
        // the same tap opens the contract file.
        click(detail, R.id.rl_ht);
        waitFor("no contract before loading", () -> "合同生成中···".equals(latestToast()));
        click(detail, R.id.btn_confirm);
        Intent next = nextStarted(detail);
        assertEquals(LoadSignAct.class.getName(), next.getComponent().getClassName());

        LoadSignAct sign = start(LoadSignAct.class, next);
        // Opening the signing screen shows the contract dialog, and both boxes are ticked before
        // its negative button is clicked.
        Dialog contract = ShadowDialog.getLatestDialog();
        ((CheckBox) contract.findViewById(R.id.ck_hetong1)).setChecked(true);
        ((CheckBox) contract.findViewById(R.id.ck_hetong2)).setChecked(true);
        contract.findViewById(R.id.negativeButton).performClick();
        pickPhoto(sign, R.id.iv_danger_photo, photo("safety"));
        // Each upload is awaited through the URL field it fills before the next step starts.
        waitFor("the safety photo uploaded", () -> !sign.goodsImageUrl.isEmpty());
        pickPhoto(sign, R.id.iv_zm, photo("weighbill"));
        waitFor("the weigh-bill uploaded", () -> !sign.weightImageUrl.isEmpty());
        click(sign, R.id.btn_sign);

        Intent success = nextStarted(sign);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        // Extra type "6" goes to the success screen after a loading signature, and state "2" is
        // the in-transit state that the refused second signing below also expects.
        assertEquals("6", success.getStringExtra("type"));
        Map<String, Object> record = waybill("7010");
        assertEquals("2", record.get("orderState"));
        assertTrue(stored(record.get("goodsImgUrl")));
        assertTrue(stored(record.get("weightUrl")));
        assertEquals("31.4012", record.get("loadSignLatitude"));
        assertEquals("121.4876", record.get("loadSignLongitude"));
        // After loading is signed, the SDK has a started note for this waybill with its vehicle.
        waitFor("the waybill's monitoring started", () -> monitored("YD7010", "沪B71010"));

        click(detail, R.id.rl_ht);
        Intent contractPage = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, contractPage.getAction());
        // The contract now opens as a view intent on this waybill's contract file under the
        // server's base URL.
        assertEquals(SERVER.baseUrl() + "files/contract-7010.txt", contractPage.getDataString());
    }

    @Test
    public void aBatchWaybillAsksForTheLoadedAmountFirst() throws Exception {
        WayBillDetailAct detail = detail("13800000117", "driver123", "YD7012", 3);
        // For this waybill, the confirm button opens the loaded-amount input instead of the
        // signing screen.
        click(detail, R.id.btn_confirm);
        Intent next = nextStarted(detail);
        assertEquals(InputLoadWeightAct.class.getName(), next.getComponent().getClassName());
        InputLoadWeightAct weight = start(InputLoadWeightAct.class, next);
        type(weight, R.id.et_load, "28.5");
        click(weight, R.id.btn_submit);

        LoadSignAct sign = start(LoadSignAct.class, nextStarted(weight));
        // The vehicle number reaches the signing screen through the intent that the weight screen
        // starts.
        assertEquals("沪A71012", sign.carNo);
        pickPhoto(sign, R.id.iv_danger_photo, photo("batch"));
        waitFor("the safety photo uploaded", () -> !sign.goodsImageUrl.isEmpty());
        click(sign, R.id.btn_sign);
        // With only the safety photo, signing asks for confirmation first. Continuing then records
        // amount 28.5 and an empty weigh-bill URL.
        clickOnLatestDialog("继续签到");
        assertEquals(SuccessActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
        Map<String, Object> record = waybill("7012");
        assertEquals("2", record.get("orderState"));
        assertEquals("28.5", record.get("amount"));
        assertEquals("", record.get("weightUrl"));
    }

    @Test
    public void theDispatcherSeesTheDriverOfTheWaybill() {
        WayBillDetailAct detail = detail("13800000113", "agent123", "YD7006", 2);
        click(detail, R.id.rl_ship_name);
        ShipInfoAct driver = start(ShipInfoAct.class, nextStarted(detail));
        // The driver row opens the driver's info, which fills in asynchronously, hence the wait on
        // the name.
        waitFor("the driver's info", () -> "吴师傅".contentEquals(((TextView) driver.findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void signingUnloadingWithTheWeighBillMarksTheWaybillUnloaded() throws Exception {
        WayBillDetailAct detail = detail("13800000116", "driver123", "YD7011", 1);
        assertEquals("卸货签到", ((TextView) detail.findViewById(R.id.btn_confirm)).getText().toString());
        click(detail, R.id.btn_confirm);
        UnLoadSignAct sign = start(UnLoadSignAct.class, nextStarted(detail));
        // Monitoring of this running waybill was already started by logging in, before any signing
        // here.
        waitFor("the running waybill monitored since log-in", () -> monitored("YD7011", "沪B71011"));
        pickPhoto(sign, R.id.iv_zm, photo("unload"));
        waitFor("the weigh-bill uploaded", () -> !sign.weightImageUrl.isEmpty());
        click(sign, R.id.btn_sign);

        Intent success = nextStarted(sign);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        // Type "7" and state "3" mark the unloading signature, after which the waybill's
        // monitoring stops.
        assertEquals("7", success.getStringExtra("type"));
        Map<String, Object> record = waybill("7011");
        assertEquals("3", record.get("orderState"));
        assertTrue(stored(record.get("unloadWeightUrl")));
        waitFor("the waybill's monitoring stopped", () -> !monitored("YD7011", "沪B71011"));
    }

    @Test
    public void attachmentsAddedToAPastWaybillAreSavedAndShown() throws Exception {
        WayBillManagerFragment tab = WaybillTabTest.waybillTab("13800000116", "driver123");
        // The tab's right-hand action opens the history of past waybills, which for this user
        // holds exactly one.
        tab.getView().findViewById(R.id.tv_right).performClick();
        HistoryWayBillAct history = start(HistoryWayBillAct.class, nextStarted(tab.getActivity()));
        ListView list = history.listView;
        assertEquals(List.of("YD7017"), WaybillTabTest.shownOrderNos(list, 1));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = nextStarted(history);
        // The history flag in the intent makes the detail screen offer uploading attachments on
        // its right-hand action.
        assertTrue(opened.getBooleanExtra("isHistory", false));
        WayBillDetailAct detail = start(WayBillDetailAct.class, opened);
        waitFor("the waybill detail", () -> detail.orderDetail != null);
        TextView right = detail.findViewById(R.id.tv_right);
        assertEquals("上传附件", right.getText().toString());
        right.performClick();

        AddAnnexActivity annex = start(AddAnnexActivity.class, nextStarted(detail));
        pickPhoto(annex, R.id.ll_zm, photo("receipt"));
        waitFor("the first attachment uploaded", () -> !annex.zmFile.isEmpty());
        pickPhoto(annex, R.id.ll_fm, photo("ticket"));
        waitFor("the second attachment uploaded", () -> !annex.fmFile.isEmpty());
        click(annex, R.id.btn_next);
        // fileTwo is awaited first, then fileOne is checked, and both must point at files the
        // server holds.
        waitFor("the attachments saved", () -> stored(waybill("7017").get("fileTwo")));
        assertTrue(stored(waybill("7017").get("fileOne")));

        // Reopening with the same intent reloads the detail. The attachment row then shows the
        // saved files: the first as a URL under the server's base, the second image visible and no
        // third.
        WayBillDetailAct again = start(WayBillDetailAct.class, opened);
        waitFor("the waybill detail", () -> again.orderDetail != null);
        click(again, R.id.rl_fj);
        AddAnnexActivity shown = start(AddAnnexActivity.class, nextStarted(again));
        assertEquals(SERVER.baseUrl() + waybill("7017").get("fileOne"), shown.zmUrl);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.iv_fm).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.iv_three).getVisibility());
    }

    @Test
    public void cancellingAPrepaidWaybillNeedsTheRightSmsCode() {
        WayBillDetailAct detail = detail("13800000114", "driver123", "YD7005", 1);
        TextView right = detail.findViewById(R.id.tv_right);
        assertEquals("取消运单", right.getText().toString());
        right.performClick();
        clickOnLatestDialog("确定");
        GetAndVerifyCodeAct verify = start(GetAndVerifyCodeAct.class, nextStarted(detail));
        waitFor("the SMS code", () -> smsCode("cancel:13800000114") != null);
        String code = smsCode("cancel:13800000114");
        // The wrong code is any six digits other than the real one: 111111, or 222222 when 111111
        // happens to be the real code.
        String wrong = code.equals("111111") ? "222222" : "111111";
        VerifyCodeView input = verify.findViewById(R.id.verifyCodeView);
        // Setting a full code submits it without any button. A wrong code leaves the waybill in
        // state "1".
        input.editText.setText(wrong);
        waitFor("the wrong code refused", () -> "您输入验证码有误,请确认后重新提交".equals(latestToast()));
        assertEquals("1", waybill("7005").get("orderState"));

        input.editText.setText(code);
        // The right code cancels the waybill, with success type "4" and state "7".
        Intent success = nextStarted(verify);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("4", success.getStringExtra("type"));
        assertEquals("7", waybill("7005").get("orderState"));
    }

    @Test
    public void theDispatcherOffersTheDriverANewPrice() {
        WayBillDetailAct detail = detail("13800000113", "agent123", "YD7006", 2);
        TextView right = detail.findViewById(R.id.tv_right);
        assertEquals("更多", right.getText().toString());
        right.performClick();
        // The more menu is a popup window whose source-change item opens AlterPriceDialog. The
        // dialog appears only after the main looper runs its pending work.
        detail.popupWindow.getContentView().findViewById(R.id.tv_update_source).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlterPriceDialog dialog = (AlterPriceDialog) detail.getSupportFragmentManager().findFragmentByTag("dialog");
        ((TextView) dialog.getView().findViewById(R.id.et_price)).setText("95");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();

        waitFor("the change sent", () -> "修改成功".equals(latestToast()));
        Map<String, Object> record = waybill("7006");
        assertEquals("1", record.get("otherDistributeIsChange"));
        assertEquals("95", record.get("otherDistributeNewPrice"));
        // 2850.00 is 95 × 30 to two decimals; the same factor 30 gives 3300.00 for 110 and 3750.00
        // for 125 below. distributePrice stays 100, because the offer is stored in separate
        // fields.
        assertEquals("2850.00", record.get("otherDistributeNewFreight"));
        assertEquals("100", record.get("distributePrice"));
    }

    @Test
    public void theDriverConfirmsTheChangeThenReadsTheProgress() {
        WayBillDetailAct detail = detail("13800000112", "driver123", "YD7018", 3);
        // With a change pending, the progress row first shows the confirm dialog, which is found
        // by its tag after the looper idles.
        click(detail, R.id.tv_waybill_process);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ConfirmWayBillDialog confirm = (ConfirmWayBillDialog) detail.getSupportFragmentManager().findFragmentByTag("confirmWayBillDialog");
        assertNotNull("the change is shown to be confirmed", confirm);
        assertNotNull(withText(confirm.getView(), "110.00元/吨"));
        confirm.getView().findViewById(R.id.btn_confirm).performClick();
        waitFor("the change confirmed", () -> "110".equals(waybill("7018").get("distributePrice")));
        assertEquals("3300.00", waybill("7018").get("distributeFreight"));
        assertEquals("0", waybill("7018").get("otherDistributeIsChange"));

        // Once the reloaded detail reports change state "0", the second tap opens the progress
        // screen instead of the dialog.
        waitFor("the detail reloaded", () -> "0".equals(detail.orderDetail.getDistributeChangeState()));
        click(detail, R.id.tv_waybill_process);
        WaybillTrackAct track = start(WaybillTrackAct.class, nextStarted(detail));
        ListView timeline = track.timeLineFragment.listView;
        waitFor("the timeline", () -> timeline.getAdapter() != null && timeline.getAdapter().getCount() == 5);
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < timeline.getAdapter().getCount(); i++) {
            steps.add(((TextView) timeline.getAdapter().getView(i, null, timeline).findViewById(R.id.tv_log)).getText().toString());
        }
        // The timeline lists its five steps newest first, from in transit back to the shipper
        // publishing the goods.
        assertEquals(List.of("运输中", "司机装货签到", "企业确认司机接单", "司机接单", "企业发布货源"), steps);

        click(track, R.id.tv_track);
        // The map tab loads two track points: the first of type "1" and the second at latitude
        // 31.401.
        waitFor("the track on the map", () -> track.trackFragment.locations.size() == 2);
        assertEquals("1", track.trackFragment.locations.get(0).getType());
        assertEquals("31.401", track.trackFragment.locations.get(1).getLatitude());
    }

    @Test
    public void theDriverAcceptsTheShippersChangeOfUnloadingPlaceAndPrice() {
        WayBillDetailAct detail = detail("13800000117", "driver123", "YD7019", 3);
        click(detail, R.id.tv_waybill_process);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ConfirmWayBillDialog confirm = (ConfirmWayBillDialog) detail.getSupportFragmentManager().findFragmentByTag("confirmWayBillDialog");
        assertNotNull("the shipper's change is shown to be confirmed", confirm);
        assertNotNull(withText(confirm.getView(), "苏州市相城区物流港2号库"));
        confirm.getView().findViewById(R.id.btn_confirm).performClick();
        // Accepting sets isChangeUnload back to "0" and writes the new address, contact, price and
        // freight into the waybill.
        waitFor("the change accepted", () -> "0".equals(waybill("7019").get("isChangeUnload")));
        Map<String, Object> record = waybill("7019");
        assertEquals("苏州市相城区物流港2号库", record.get("unloadAddress"));
        assertEquals("赵主管", record.get("unloadContact"));
        assertEquals("125", record.get("price"));
        assertEquals("3750.00", record.get("freight"));

        // nobody was dispatched: the driver row shows the waybill's own driver
        click(detail, R.id.rl_ship_name);
        ShipInfoAct driver = start(ShipInfoAct.class, nextStarted(detail));
        waitFor("the driver's info", () -> "卫师傅".contentEquals(((TextView) driver.findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void signingLoadingTwiceIsRefused() throws Exception {
        logIn("13800000111", "driver123");
        // a signing screen left open for a waybill that is in transit meanwhile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadSignAct.class);
        // Only the order id is passed, as an intent from a screen opened earlier would carry it.
        intent.putExtra("orderId", "7002");
        LoadSignAct sign = start(LoadSignAct.class, intent);
        pickPhoto(sign, R.id.iv_danger_photo, photo("again"));
        waitFor("the safety photo uploaded", () -> !sign.goodsImageUrl.isEmpty());
        pickPhoto(sign, R.id.iv_zm, photo("again-weighbill"));
        waitFor("the weigh-bill uploaded", () -> !sign.weightImageUrl.isEmpty());
        click(sign, R.id.btn_sign);
        // The server refuses because the waybill is not waiting for loading, so its state stays
        // "2" and no goods image is recorded.
        waitFor("the refusal", () -> "运单不是待装货状态，不能装货签到".equals(latestToast()));
        assertEquals("2", waybill("7002").get("orderState"));
        assertEquals(null, waybill("7002").get("goodsImgUrl"));
    }
}
