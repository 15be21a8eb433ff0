/*
 * Drives the scanner reached from the goods tab without a camera: qrPicture renders a text as a QR
 * image file, scanWith logs in, opens the scanner, taps its album button and answers the picker
 * with that file, and scanFromAlbum waits for the screen the decoded text leads to. Each test
 * scans a different text, a merchant code, a source code, a leader's code or a source in transit,
 * and checks the intent extras, the screen opened and what SERVER.state holds afterwards. Native
 * graphics mode gives the scanner real pixels to decode.
 */
package com.tordaro.dri.module.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.goods.ui.GoodsDetailAct;
import com.tordaro.dri.module.goods.ui.ScannerGoodsListAct;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.ui.fragment.GoodsViewPagerFragment;
import com.tordaro.dri.module.my.ui.ScannerActivty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job B10, from the goods tab's scan icon: a QR picture from the album leads to a merchant's goods, to a source or to a leader's source. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQrTest extends AppTest {

    static {
        // Set in a static initializer, so the flag holds before the first test of this class
        // starts any activity.
        MvpApp.portalOnBaseUrl = true;
    }

    /** A QR code PNG of the text, the way a phone's album holds it. */
    private static String qrPicture(String text) throws Exception {
        // Encoding at 300 by 300 gives a matrix with one cell per pixel of the image drawn from
        // it.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // True cells become black and the rest white, the dark-on-light pattern a QR
                // decoder reads.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // A temporary file, removed when the JVM exits, stands for the photo's place in the album.
        File file = File.createTempFile("album-qr", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // The absolute path is what the picker result carries in its SELECTED_PHOTOS list.
        return file.getAbsolutePath();
    }

    /** Opens the scanner from the goods tab and picks the picture from the album; returns the screen it leads to. */
    private static Intent scanFromAlbum(String phone, String qrText) throws Exception {
        ScannerActivty scanner = scanWith(phone, qrText);
        Intent[] lead = new Intent[1];
        waitFor("the screen the code leads to", () -> {
            // Each poll takes the next started intent; one without a component or for
            // PhotoPickerActivity is passed over, so only the screen the code leads to ends the
            // wait.
            Intent started = shadowOf(scanner).getNextStartedActivity();
            if (started != null && started.getComponent() != null && !started.getComponent().getClassName().endsWith("PhotoPickerActivity")) {
                lead[0] = started;
            }
            // Once an intent is kept, lead[0] stays set even if later polls find nothing.
            return lead[0] != null;
        });
        return lead[0];
    }

    private static ScannerActivty scanWith(String phone, String qrText) throws Exception {
        MainActivity main = start(MainActivity.class, logIn(phone, "driver123"));
        waitFor("the goods tab", () -> GoodsHallTest.fragment(main.getSupportFragmentManager(), GoodsViewPagerFragment.class) != null);
        GoodsViewPagerFragment goods = GoodsHallTest.fragment(main.getSupportFragmentManager(), GoodsViewPagerFragment.class);
        // iv_scaner is the goods tab's scan icon, which starts the scanner.
        goods.getView().findViewById(R.id.iv_scaner).performClick();
        Intent next = nextStarted(main);
        assertEquals(ScannerActivty.class.getName(), next.getComponent().getClassName());
        ScannerActivty scanner = start(ScannerActivty.class, next);
        // The view labelled "相册" is the album button; its click starts the photo picker for a
        // result.
        assertTrue(withText(scanner.getWindow().getDecorView(), "相册").performClick());
        // The picker was started for a result, so its intent is read from that record to answer it
        // below.
        Intent album = shadowOf(scanner).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(qrPicture(qrText));
        // Answers the picker with RESULT_OK and a list holding the one picture path, which the
        // scanner then decodes.
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        return scanner;
    }

    @Test
    public void aMerchantCodeListsTheMerchantsGoods() throws Exception {
        Intent lead = scanFromAlbum("13800000105", "https://huoyunjh.example/qr?code=M1002");
        assertEquals(ScannerGoodsListAct.class.getName(), lead.getComponent().getClassName());
        // The merchant code from the scanned text is passed on as the extra "code".
        assertEquals("M1002", lead.getStringExtra("code"));
        ScannerGoodsListAct list = start(ScannerGoodsListAct.class, lead);
        List<String> expected = new ArrayList<>();
        // Builds the expected list from SERVER.state in its own order, keeping only M1002's
        // sources with surplusSize above zero; a surplus of "0" parses to 0.0 and is left out.
        synchronized (SERVER.state) {
            for (java.util.Map<String, Object> source : SERVER.state.sources) {
                if ("M1002".equals(source.get("merchantCode")) && Double.parseDouble(String.valueOf(source.get("surplusSize"))) > 0) {
                    expected.add(String.valueOf(source.get("sourceId")));
                }
            }
        }
        // Without source 2008 the expected list could be empty and an empty screen would pass, so
        // its presence is checked first.
        assertTrue(expected.contains("2008"));
        // Waits for the count, then compares row by row, so the screen must keep the server's
        // order.
        waitFor("the merchant's goods", () -> list.adapter != null && list.adapter.getCount() == expected.size());
        for (int i = 0; i < list.adapter.getCount(); i++) {
            assertEquals(expected.get(i), ((GoodSource) list.adapter.getItem(i)).getSourceId());
        }
    }

    @Test
    public void theCallIconOfAMerchantsSourceDialsItsLoadingPhone() throws Exception {
        // The permissions are granted up front so the call icon's tap is not held by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.defaultPermissions());
        ScannerGoodsListAct list = start(ScannerGoodsListAct.class, scanFromAlbum("13800000105", "https://huoyunjh.example/qr?code=M1002"));
        waitFor("the merchant's goods", () -> list.adapter != null && list.adapter.getCount() > 0);
        // Builds row 0 from the adapter and taps the call icon inside it.
        list.adapter.getView(0, null, list.listView).findViewById(R.id.iv_call).performClick();
        Intent call = nextStarted(list);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the first source's load phone behind "tel:".
        assertEquals("tel:" + ((GoodSource) list.adapter.getItem(0)).getLoadPhone(), call.getDataString());
    }

    @Test
    public void aSourceCodeOpensTheSourceToTakeIt() throws Exception {
        // HS_ followed by a source id opens that source's detail with the id as extra.
        Intent lead = scanFromAlbum("13800000105", "HS_2005");
        assertEquals(GoodsDetailAct.class.getName(), lead.getComponent().getClassName());
        assertEquals("2005", lead.getStringExtra("sourceId"));
        GoodsDetailAct detail = start(GoodsDetailAct.class, lead);
        // HY20262005 is the number the detail shows once source 2005 has loaded; contentEquals
        // compares it with the view's CharSequence directly.
        waitFor("the source", () -> "HY20262005".contentEquals(((TextView) detail.findViewById(R.id.tv_number)).getText()));
    }

    @Test
    public void aLeadersCodeTakesTheSourceUnderTheLeader() throws Exception {
        // A comma-separated leader's code naming source 2004 and leader 1141, with its
        // agentSourceId and receiveId fields left blank; it leads to the same detail screen with
        // leaderId set.
        Intent lead = scanFromAlbum("13800000153", "HSL,sourceId-2004,agentSourceId-,receiveId-,leaderId-1141");
        assertEquals(GoodsDetailAct.class.getName(), lead.getComponent().getClassName());
        assertEquals("1141", lead.getStringExtra("leaderId"));
        GoodsDetailAct detail = start(GoodsDetailAct.class, lead);
        waitFor("the source", () -> "HY20262004".contentEquals(((TextView) detail.findViewById(R.id.tv_number)).getText()));
        // Taking the source from this detail must make a waybill for driver 1153 on source 2004.
        click(detail, R.id.btn_add);
        java.util.Map<String, Object>[] waybill = new java.util.Map[1];
        // The waybill appears only after the request completes, so the lookup is polled, each time
        // under the lock.
        waitFor("the waybill", () -> {
            synchronized (SERVER.state) {
                for (java.util.Map<String, Object> one : SERVER.state.waybills) {
                    if ("1153".equals(one.get("driverId")) && "2004".equals(one.get("sourceId"))) {
                        waybill[0] = one;
                    }
                }
            }
            return waybill[0] != null;
        });
        // The leader from the code is recorded as the waybill's carrierDriverId.
        assertEquals("1141", waybill[0].get("carrierDriverId"));
    }

    @Test
    public void theCodeOfASourceInTransitSignsItsUnloading() throws Exception {
        // Source 2007 is already in transit for this driver, and the scan shows a dialog instead
        // of starting a screen, so scanWith is used without waiting for an intent.
        scanWith("13800000105", "HS_2007");
        // The dialog is matched by its text "确认货物数量", so an unrelated dialog does not end the
        // wait.
        waitFor("the count of the goods asked", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认货物数量") != null);
        // The test presses btn_skip and goes on without entering a count.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_skip).performClick();
        waitFor("the unloading signed", () -> {
            synchronized (SERVER.state) {
                // orderState "3" on waybill 6105 marks it unloaded, the same value WaybillTabTest
                // sets to move a waybill to the completed list.
                return "3".equals(SERVER.state.find(SERVER.state.waybills, "orderId", "6105").get("orderState"));
            }
        });
        // Passes only when the latest dialog shows "卸货成功".
        waitFor("the success", () -> withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "卸货成功") != null);
    }
}
