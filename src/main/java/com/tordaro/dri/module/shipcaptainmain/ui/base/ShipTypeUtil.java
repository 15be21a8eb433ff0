/*
 * Maps a numeric kind code string to a fixed Chinese display name through a single switch, with a
 * default label for any code it does not list.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.base;

public class ShipTypeUtil {
    public static String getCarTypeName(String carKindCode){
        String carKindName="";
        // Switching on a null String throws NullPointerException. Code "7" has no case, so it gets
        // the default label like any other unlisted code.
        switch (carKindCode){
            case "1":
                carKindName="普通货车";
                break;
            case "2":
                carKindName="集装箱车";
                break;
            case "3":
                carKindName="滚装车";
                break;
            case "4":
                carKindName="载驳货车";
                break;
            case "5":
                carKindName="散货车";
                break;
            case "6":
                carKindName="兼用车";
                break;
            case "8":
                carKindName="自卸车";
                break;
            case "9":
                carKindName="多用途车";
                break;
            case "10":
                carKindName="干货车";
                break;
            default:
                carKindName="未定义";
                break;
        }
        return carKindName;
    }
}
