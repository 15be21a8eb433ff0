/*
 * Lists the accounts saved in the local UserInfo SQLite table and lets the user switch to, add or
 * delete one. requestData reads every row into accountList and hands it to onDataLoaded, and
 * onResume calls refresh so the list is rebuilt each time the screen returns. Tapping a row other
 * than the current one calls loginAccount, which posts an RSA-encrypted form, decrypts the reply
 * with the key made for that request, writes session data to AppPrefs, updates the row and posts a
 * LoginEvent. Deleting goes through a confirm dialog and sends the user to LoginActivity when the
 * current account is removed.
 */
package com.tordaro.dri.module.my.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.encrypt.RSAManager;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.shipcaptainmain.other.listview.SwipeListView;
import com.tordaro.dri.module.user.entity.LoginBean;
import com.tordaro.dri.module.user.entity.User;
import com.tordaro.dri.module.user.ui.LoginActivity;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.iflashbuy.library.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiEndpoints;
import app.api.ShippingNoteTracker;
import callback.ResponseCallback;
import crypto.CryptUtils;
import image.ImageLoader2;
import adapter.ItemAdapter;
import adapter.ViewHolder;
import app.prefs.AppPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AccountManagementActivity
        extends BaseListActivity<LoginBean> {

    @BindView(R.id.listView)
    SwipeListView listView;
    @BindView(3121)
    Button mButAdd;
    /**
     * Writable handle opened in the constructor; requestData queries it and the delete dialog
     * removes rows through it, while loginAccount fetches its own handle for the update.
     */
    public SQLiteDatabase database;
    /**
     * Reused on every load: requestData clears it before refilling, so the same list object is
     * passed to onDataLoaded each time.
     */
    public List<LoginBean> accountList; // 详细数据
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;
    /**
     * Static, so other classes can read it after this screen closes; set to true after any
     * successful login response, and nothing in this class sets it back to false.
     */
    public static boolean accountSwitched = false;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_management;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "轻触列表以切换账号";
    }

    /**
     * MvpApp.dbHelper must already exist when the activity is constructed, since the database is
     * opened here before any lifecycle method runs.
     */
    public AccountManagementActivity() {
        database = MvpApp.dbHelper.getWritableDatabase();
        accountList = new ArrayList<LoginBean>();
    }


    @Override
    public void initParams() {

    }

    @Override
    public void initComponents() {
        super.initComponents();
        // Load-more is off because requestData reads the whole table in one pass, so there are no
        // further pages to fetch.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Opens LoginActivity with type "1" and relogin true; when the user comes back, onResume
        // reloads the list from the table.
        mButAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AccountManagementActivity.this,
                        LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "1");
                intent.putExtra("relogin", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public ItemAdapter createAdapter() {
        ItemAdapter<LoginBean> adapter1 = new ItemAdapter<LoginBean>(R.layout.item_login_manage) {
            @Override
            public void convert(ViewHolder helper, final LoginBean bean, final int
                    position) {
                helper.setText(R.id.tv_user_name, bean.getName());
                helper.setText(R.id.tv_phone, bean.getUserName());
                CircleImageView civ = (CircleImageView) helper
                        .getView(R.id.iv_photo);

                // The default photo serves both as the placeholder and as the error image, so a
                // null or broken headUrl still shows a picture.
                RequestOptions options = RequestOptions.placeholderOf(R.mipmap.my_photo).error(R.mipmap.my_photo);

                ImageLoader2.with(AccountManagementActivity.this)
                        .load(bean.getHeadUrl())
                        .apply(options).
                        into(civ);

                TextView tv = (TextView) helper
                        .getView(R.id.tv_status);
                LinearLayout lin_content = (LinearLayout) helper
                        .getView(R.id.ll_driver);
                // The current account is the row whose userName equals the name saved in AppPrefs:
                // it gets the check background and empty text, and other rows get a white
                // background.
                if (bean.getUserName().equals(AppPrefs.getUserName())) {
                    tv.setBackgroundResource(R.mipmap.good);
                    tv.setText("");
                } else {
                    tv.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                lin_content.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 切换登录的帐号
                        if (!bean.getUserName().equals(
                                AppPrefs.getUserName())) {
                            // Tapping the current account does nothing; any other row logs in with
                            // its stored password, and resetTracking runs right away, before the
                            // login reply arrives.
                            loginAccount(bean.getUserName(), bean
                                    .getPassword());
                            ShippingNoteTracker.resetTracking();
                        }
                    }
                });

                Button button = (Button) helper
                        .getView(R.id.btn_delete);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is looked up by the position captured when the row was bound;
                        // notifyDataChanged runs as soon as the dialog is shown, while the list
                        // itself changes only when the positive button calls refresh.
                        LoginBean applicantBean = (LoginBean) adapter
                                .getItem(position);
                        showDeleteDialog(applicantBean);
                        adapter.notifyDataChanged();
                    }
                });

            }
        };

        return adapter1;
    }

    @Override
    public Type getItemType() {
        // No item type is supplied; requestData builds LoginBean objects itself from cursor
        // columns.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up accounts added or changed while another screen was
        // in front, such as after the add button's LoginActivity.
        refresh();
    }

    @Override
    public void requestData() {
        // 清除数据
        if (accountList != null) {
            accountList.clear();
        }
        Cursor cursor = null;

        // 查询数据
        cursor = database.query("UserInfo", null, null, null,
                null, null, null);
        // moveToFirst returns false on an empty table, so no rows are added and onDataLoaded
        // receives an empty list.
        if (cursor.moveToFirst()) {
            do {
                // Values are looked up by column name, so the column order in the table does not
                // matter; the constructor takes userName, password, headurl, name in that order.
                LoginBean loginBean = new LoginBean(
                        cursor.getString(cursor.getColumnIndex("userName")),
                        cursor.getString(cursor.getColumnIndex("password")),
                        cursor.getString(cursor.getColumnIndex("headurl")),
                        cursor.getString(cursor.getColumnIndex("name"))
                );
                accountList.add(loginBean);
            } while (cursor.moveToNext());
        }
        // The cursor is closed once every row has been copied into a LoginBean, so nothing built
        // here keeps it open.
        cursor.close();

        if (accountList != null) {
            onDataLoaded(accountList);
        }
    }

    /**
     * Signs in as a stored account without the login screen. It fills the a/b/c template with the
     * userName plus a fixed suffix, the password and a freshly generated key, encrypts the whole
     * string with RSAManager, and posts it as auth together with a fixed validateCode.
     */
    public void loginAccount(final String userName,
                             final String password) {

        dismissDialog();
        HashMap<String, String> params = new HashMap<String, String>();

        // A new key for each call; the callback captures this local, so each reply is decrypted
        // with the key sent in its own request.
        String key = CryptUtils.generateKey();

        // 进行加密，并转成String
        String formValue = "a=%1$s&b=%2$s&c=%3$s";
        try {
            formValue = String
                    .format(formValue, userName + "_20102011",
                            password, key);
            RSAManager manager = new RSAManager(this);
            formValue = manager.encrypt(formValue.getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String validate = "2121";

        SignedPostRequests.signAndBuild(params,
                PostParams.buildPostWithParams(params,
                        "auth", formValue, "validateCode",
                        validate).url(ApiEndpoints.LOGIN), params)
                .execute(new ResponseCallback<CommonResponse<String>>
                        (null) {
                    @Override
                    public void onResponse(
                            CommonResponse<String> response, int id) {
                        // Success path: data is decrypted with the request's key and parsed by
                        // Gson into a User.
                        if (response.isSuccess()) {
                            String data = CryptUtils.decrypt(response
                                    .getData(), key);
                            User user = new Gson()
                                    .fromJson(data,
                                            User.class);
                            if (user != null) {
                                // Every session field is replaced from the decrypted user, and
                                // userName is set to the name that was tapped rather than one
                                // taken from the reply.
                                AppPrefs
                                        .setSessionId(user
                                                .getJsessionId());
                                AppPrefs.setAesSecret(user
                                        .getSecretKey());
                                AppPrefs
                                        .setRole(user.getRoleNum());
                                AppPrefs.setAuthState(user
                                        .getAuthState());
                                AppPrefs.setLoginStatus(true);
                                // 设置UserName
                                AppPrefs.setUserName(userName);

                                // Copies the reply's photo URL and login name into the tapped row,
                                // matched on userName, so the list shows them after the refresh
                                // below.
                                SQLiteDatabase db = MvpApp.dbHelper.getWritableDatabase();
                                ContentValues values = new ContentValues();
                                values.put("headurl", user.getHeadUrl());
                                values.put("name", user.getLoginName());
                                db.update("UserInfo", values, "userName=?", new String[]{userName});

                                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());

                            } else {
                                Toast(response.getCode() + ":" + response.getData());
                                ((MvpApp) MvpApp.getApp()).logout(); // error
                            }
                            // Both run for any successful response; the redraw moves the check
                            // mark to the account whose name was just saved in AppPrefs.
                            accountSwitched = true;
                            AccountManagementActivity.this.refresh();
                        } else {
                            // Failure path: the code and data are shown, then a status of "error"
                            // logs out, while any other status shows errorMessage.
                            Toast(response.getCode() + ":" + response.getData());
                            if ("error".equals(response.status)) { // error
                                ((MvpApp) MvpApp.getApp()).logout();
                            } else {
                                showToast(response.errorMessage);
                            }
                        }
                        // Loading is hidden on both response branches and in onError, which does
                        // nothing else.
                        hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        hideLoading();
                    }
                });

    }


    public final void onAccountCleared() {

    }

    /**
     * Asks before deleting; only the positive button changes anything, and the negative one just
     * closes the dialog.
     */
    public final void showDeleteDialog(final LoginBean bean) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(
                getContext());
        builder.setMessage("温馨提示\n您是否确定删除该账号？");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The current name is read before the row is deleted, then compared with
                        // the deleted row's name.
                        String userName = AppPrefs.getUserName();
                        database.delete("UserInfo", "userName = ?", new String[]{bean.getUserName()});
                        AccountManagementActivity.this.refresh();
                        // Deleting the logged-in account clears the login status and stored
                        // password and opens LoginActivity with type "1" but no relogin flag;
                        // deleting any other account only refreshes the list.
                        if (userName.equals(bean.getUserName())) {

                            AppPrefs.setLoginStatus(false);
                            AppPrefs.setEncryptedPassword("");

                            Intent intent = new Intent();
                            intent.setClass(AccountManagementActivity.this,
                                    LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("type", "1");
                            startActivity(intent);

                        }
                    }
                });
        builder.create().show();
    }
}
