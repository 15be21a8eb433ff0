/*
 * Holds the mutable server base URL that requests are built from: a default value, plus a numbered
 * switch that replaces it at run time.
 */
package app.api;

public class ApiConfig {

  public static String baseUrl = "https://api.example/";

  /**
   * Builds a new String from the static field, so it reflects whatever selectEnvironment last
   * assigned.
   */
  public static String getBaseUrl(){
    StringBuffer url = new StringBuffer();
    url.append(baseUrl);
    return url.toString();
  }

  /**
   * 按编号切换服务器地址
   */
  public static void selectEnvironment(int env) {

    // Each check is independent, and any env outside 0 to 7 matches none of them and leaves
    // baseUrl unchanged; 5 and 6 assign the same address.
    if (env == 0) {
      baseUrl = "http://192.168.9.186:7779";
    }
    if (env == 1) {
      baseUrl = "http://192.168.9.202:8088";
    }
    if (env == 2) {
      baseUrl = "http://192.168.9.177:8080";
    }
    if (env == 3) {
      baseUrl = "http://192.168.9.236:8180";
    }
    if (env == 4) {
      baseUrl = "http://192.168.9.220:8811";
    }
    if (env == 5) {
      baseUrl = "http://192.168.9.216:8308";
    }
    if (env == 6) {
      baseUrl = "http://192.168.9.216:8308";
    }
    if (env == 7) {
      baseUrl = "http://test.api.example/";
    }
  }



}
