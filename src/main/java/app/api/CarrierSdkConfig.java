package app.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.tordaro.dri.module.sdk.SdkCarrierCompanyCoifng;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Settings of the freight-monitoring location SDK: for each carrier company its app security,
 * sender code and whether its waybills are reported. They are read from the asset
 * carrier_sdk.json, a JSON array of SdkCarrierCompanyCoifng objects
 * (carrierCompnayName, appSecurity, enterpriseSenderCode, isUpload); a company not listed there
 * reports nothing.
 */
public class CarrierSdkConfig {
    private static final String CONFIG_ASSET = "carrier_sdk.json";

    public static SdkCarrierCompanyCoifng getCarrier(Context context, String carrierCompanyName) {
        SdkCarrierCompanyCoifng[] carriers;
        try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_ASSET), StandardCharsets.UTF_8)) {
            carriers = new Gson().fromJson(reader, SdkCarrierCompanyCoifng[].class);
        } catch (Exception e) {
            return null;
        }
        if (carriers != null) {
            for (SdkCarrierCompanyCoifng carrier : carriers) {
                if (carrierCompanyName.equals(carrier.getCarrierCompanyName())) {
                    return carrier;
                }
            }
        }
        return null;
    }

    /**
     * The SDK environment: "debug" for a debuggable build, else "release".
     */
    public static String getBuildType(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    /**
     * The app id the SDK knows this app by: its package, in either environment.
     */
    public static String getPackageForBuild(String buildType) {
        return "com.tordaro.dri";
    }
}
