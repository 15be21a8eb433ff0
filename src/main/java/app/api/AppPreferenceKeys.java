/*
 * Names the preference keys for the stored user info and for the date the update dialog was last
 * shown.
 */
package app.api;

public class AppPreferenceKeys {

  public static final String USER_INFO_KEY = "UserInfo"; //用户信息
  public static final String UPDATE_DIALOG_LAST_DATE_KEY = "UpdateDialogShowLastDate"; //升级弹窗最后显示日期
}
