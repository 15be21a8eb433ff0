/*
 * Hosts the main screen: a bottom bar whose tabs switch between fragments held in one container,
 * with the tab set chosen by whether the stored role equals "4". bindViews builds the fragment
 * array and tab entries, registers a screen-state receiver that opens AlarmHandlerActivity when
 * the screen turns on, and, for a logged-in user, fires the identity, unread-count and merchant
 * requests. onCreate then asks for the running waybill, whose tracking step needs merchantInfo.
 * orderDetailPending links the waybill and merchant responses, whichever comes back first.
 * EventBus subscribers refresh data on login, push-account binding and unread-count updates.
 */
package com.tordaro.dri.module.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.Back2AppEvent;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.entity.BaseEvent;
import com.tordaro.dri.common.entity.BindPushAccountEvent;
import com.tordaro.dri.common.entity.EventType;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.MainThreadHelper;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.main.entity.OrderDetail;
import com.tordaro.dri.module.main.entity.Update;
import com.tordaro.dri.module.main.ui.fragment.GoodsViewPagerFragment;
import com.tordaro.dri.module.main.ui.fragment.MyFragment;
import com.tordaro.dri.module.main.ui.fragment.WayBillManagerFragment;
import com.tordaro.dri.module.my.entity.Info;
import com.tordaro.dri.module.my.entity.UpdateInfoEvent;
import com.tordaro.dri.module.sdk.ShippingNoteInfoReq;
import com.tordaro.dri.module.shipcaptainmain.ui.fragment.AllotFragment;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.other.IdentityCache;
import com.tordaro.dri.screen.AlarmHandlerActivity;
import com.tordaro.dri.screen.LockScreenBroadcastReceiver;
import com.tordaro.dri.widget.bottombar.BottomBar;
import com.tordaro.dri.widget.bottombar.BottomTabEntity;
import com.tordaro.dri.widget.bottombar.TabEntity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.CustomDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiEndpoints;
import app.api.ShippingNoteTracker;
import app.prefs.AppPrefs;

import manager.AccountManager;

import com.tordaro.dri.screen.LockScreenBroadcastReceiver.ScreenStateListener;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.yokeyword.fragmentation.ISupportFragment;

import callback.ResponseCallback;

public class MainActivity extends BaseActivity {
  public final String TAG = "MainActivity";
  /**
   * Registered in bindViews and unregistered in onDestroy; the two calls must stay paired, since
   * unregistering a receiver that was never registered throws IllegalArgumentException.
   */
  public LockScreenBroadcastReceiver lockScreenReceiver;
  @BindView(R.id.main_container)
  FrameLayout mFrameLayout;
  @BindView(R.id.bottom_bar)
  BottomBar mBottomBar;

  /**
   * Null until a merchant-info response with state "1" arrives; loadOrderDetail reads it to decide
   * whether shipping-note tracking can start.
   */
  public MerchantInfo merchantInfo;
  public boolean tabsInitialized = false;
  public Update updateInfo = null;
  /**
   * Set when a waybill response arrives while merchantInfo is still null; the next accepted
   * merchant response clears it and reruns loadOrderDetail.
   */
  private boolean orderDetailPending = false;

  /**
   * Slot 0 is never filled: tab position p shows fragments[p + 1], so the array is one longer than
   * the number of fragments (5 slots for role "4", 4 otherwise).
   */
  public ISupportFragment[] fragments;
  public String[] sectionNames;

  public ArrayList<TabEntity> tabEntities = new ArrayList();
  // 底部导航的选中、未选中图标
  public int[] selectedIcons = new int[]{R.mipmap.suopply_of_goods_blue_ic, R.mipmap.statistics_ic,
          R.mipmap.persongai_center_orange_ic};
  /**
   * Indexed in step with main_sections in bindViews, so this array and selectedIcons need at least
   * as many entries as that string array, or the tab loop throws ArrayIndexOutOfBoundsException.
   */
  public int[] unselectedIcons = new int[]{R.mipmap.supply_of_goods_gray_ic,
          R.mipmap.statistics_gray_ic, R.mipmap.personal_center_ic_gray};
  /**
   * Four-entry counterparts used when the role is "4", indexed in step with
   * ship_captain_main_sections.
   */
  public int[] shipSelectedIcons = new int[]{R.mipmap.suopply_of_goods_blue_ic,
          R.mipmap.allot_ic, R.mipmap.statistics_ic, R.mipmap.persongai_center_orange_ic};
  public int[] shipUnselectedIcons = new int[]{R.mipmap.supply_of_goods_gray_ic,
          R.mipmap.allot_gtay_ic, R.mipmap.statistics_gray_ic, R.mipmap.personal_center_ic_gray};

  public static final String LOCATION_IN_BACKGROUND = "location_in_background";

  /**
   * Slot indexes into fragments; TAB_INDEX_0 is also passed to startFragmentsForResult while slot
   * 0 itself stays empty.
   */
  public static final int TAB_INDEX_0 = 0;
  public static final int TAB_INDEX_1 = 1;
  public static final int TAB_INDEX_2 = 2;
  public static final int TAB_INDEX_3 = 3;
  public static final int TAB_INDEX_4 = 4;


  @Override
  public int getLayoutResId() {
    return R.layout.activity_main;
  }

  @Override
  public CharSequence getToolbarTitle() {
    return "";
  }

  @Override
  public void initParams() {
  }

  @Override
  public void initComponents() {
    super.initComponents();
  }

  @Override
  public void bindViews() {
    super.bindViews();
    // Role "4" needs five slots (four fragments plus the unused slot 0); every other role gets
    // four.
    if ("4".equals(AppPrefs.getRole())) {
      fragments = new ISupportFragment[5];
    } else {
      fragments = new ISupportFragment[4];
    }
    // 锁屏 广播注册
    lockScreenReceiver = new LockScreenBroadcastReceiver(new ScreenStateListener() {
      @Override
      public void onUserPresent() {
        //用户解锁屏幕
        String tag = MainActivity.this.TAG;
      }

      @Override
      public void onScreenOn() {
        //屏幕已点亮
        String tag = MainActivity.this.TAG;
        //闹钟弹框
        Intent intent = new Intent(MainActivity.this.context, AlarmHandlerActivity.class);
        // Each SCREEN_ON broadcast launches AlarmHandlerActivity again; the NEW_TASK flag makes
        // Android place it by task affinity instead of simply on top of this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity.this.startActivity(intent);
      }

      @Override
      public void onScreenOff() {
        //屏幕已关闭
        String tag = MainActivity.this.TAG;
      }
    });
    // The three actions match the three listener callbacks; SCREEN_ON and SCREEN_OFF are only
    // delivered to receivers registered in code like this one, not through the manifest.
    IntentFilter mScreenStateIntentFilter = new IntentFilter();
    mScreenStateIntentFilter.addAction("android.intent.action.SCREEN_OFF");
    mScreenStateIntentFilter.addAction("android.intent.action.SCREEN_ON");
    mScreenStateIntentFilter.addAction("android.intent.action.USER_PRESENT");
    registerReceiver(lockScreenReceiver, mScreenStateIntentFilter);


    if ("4".equals(AppPrefs.getRole())) {
      fragments[TAB_INDEX_1] = new GoodsViewPagerFragment(0);
      fragments[TAB_INDEX_2] = new AllotFragment();
      sectionNames = getResources().getStringArray(R.array.ship_captain_main_sections);
      // Only the last tab gets true as the fourth BottomTabEntity argument; with four section
      // names, tabs 0 to 2 get false and tab 3 gets true.
      for (int i = 0; i < sectionNames.length; i++) {
        if (i == sectionNames.length - 1) {
          tabEntities.add(new BottomTabEntity(sectionNames[i],
                  shipSelectedIcons[i], shipUnselectedIcons[i], true));
        } else {
          tabEntities.add(new BottomTabEntity(sectionNames[i],
                  shipSelectedIcons[i], shipUnselectedIcons[i], false));
        }
      }
      // Slots 3 and 4 are filled after the tab loop; what matters is that slots 1 to 4 are all set
      // before startFragmentsForResult reads them.
      fragments[TAB_INDEX_3] = new WayBillManagerFragment(0);
      fragments[TAB_INDEX_4] = new MyFragment();
    } else {
      fragments[TAB_INDEX_1] = new GoodsViewPagerFragment(0);
      fragments[TAB_INDEX_2] = new WayBillManagerFragment(0);
      sectionNames = getResources().getStringArray(R.array.main_sections);
      for (int i = 0; i < sectionNames.length; i++) {
        if (i == sectionNames.length - 1) {
          tabEntities.add(new BottomTabEntity(sectionNames[i],
                  selectedIcons[i], unselectedIcons[i], true));
        } else {
          tabEntities.add(new BottomTabEntity(sectionNames[i],
                  selectedIcons[i], unselectedIcons[i], false));
        }
      }
      fragments[TAB_INDEX_3] = new MyFragment();
    }

    //添加Fragment
    if ("4".equals(AppPrefs.getRole())) {
      // Slot 0 is left out, so the first fragment passed is fragments[1]; TAB_INDEX_0 goes along
      // as the int argument.
      startFragmentsForResult(R.id.main_container, TAB_INDEX_0,
              fragments[TAB_INDEX_1], fragments[TAB_INDEX_2], fragments[TAB_INDEX_3]
              , fragments[TAB_INDEX_4]);
    } else {
      startFragmentsForResult(R.id.main_container, TAB_INDEX_0,
              fragments[TAB_INDEX_1], fragments[TAB_INDEX_2], fragments[TAB_INDEX_3]);
    }

    mBottomBar.setTabEntities(tabEntities);
    mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {

      @Override
      public void onTabSelected(int position, int prePosition) {

        // Tab positions start at 0 while slots start at 1: moving from tab 0 to tab 2 shows
        // fragments[3] and hides fragments[1].
        showHideFragment(fragments[position + 1], fragments[prePosition + 1]);
        // 底部分类切换
        TabSelectedEvent event = new TabSelectedEvent(position);
        // Posted after the fragment swap, so subscribers see the new position once the visible
        // fragment has changed.
        EventBus.getDefault().post(event);
      }

      @Override
      public void onTabUnselected(int position) {
      }

      @Override
      public void onTabReselected(int position) {
      }
    });
    if (!tabsInitialized) {
      tabsInitialized = true;
    }
    // Logged-out users get the tabs but no network loads; onLoginEvent calls loadAllUserInfo
    // later.
    if (!AppPrefs.isLoggedIn()) return;
    loadAllUserInfo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBindPushAccountEvent(BindPushAccountEvent event) {
    registerPushAccount(event.getAccount());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBack2AppEvent(Back2AppEvent event) {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The waybill response may come back before or after the merchant-info response;
    // orderDetailPending covers the case where it comes first.
    loadOrderDetail();
  }

  @Override
  public void onRestart() {
    super.onRestart();
  }


  @Override
  public void onDestroy() {
    // Unregisters the receiver from bindViews before the base teardown runs.
    unregisterReceiver(lockScreenReceiver);
    super.onDestroy();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      // super.onKeyDown is skipped for back, so the default back handling does not run and the
      // activity stays open unless the dialog's confirm button is pressed.
      case KeyEvent.KEYCODE_BACK:
        showExitDialog();
        return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginEvent(LoginEvent event) {
    loadAllUserInfo();
  }


  @Override
  public void onResume() {
    super.onResume();
    // Each resume posts a CLOSE event carrying this class's local name, then an UpdateInfoEvent,
    // which upInfoState here subscribes to in order to reload the unread count.
    EventBus.getDefault().post(new BaseEvent(EventType.CLOSE, 1, getLocalClassName()));
    EventBus.getDefault().post(new UpdateInfoEvent());
  }


  /**
   * 注册推送帐号
   *
   * @param account 推送帐号
   */
  public void registerPushAccount(String account) {
    HashMap<String, String> params = new HashMap<>();
    params.put("account", account);
    params.put("appid", "YOUR_APP_ID");
    params.put("venderid", "YOUR_VENDER_ID");
    // RequestSigner.sign works on the same map later handed to params(), so it must run before
    // build().
    PostFormBuilder buidler = OkHttpUtils.post().url(ApiEndpoints.BIND_PUSH_ACCOUNT);
    RequestSigner.sign(params);
    buidler.params(params).build().execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponse(CommonResponse<Commonbase> response, int id) {
        response.toString();
        // Responses for which isSecret returns true are dropped with no further handling, and
        // network errors are ignored, so the stored push account stays unchanged in both cases.
        if (response.isSecret()) {
          return;
        }
        Commonbase data = response.getData();
        if (data != null) {
          if ("1".equals(data.getState())) {
            AppPrefs.setPushAccount(account);
          }
        }
        // The push account is stored only when the response carries state "1".
      }
    });
  }

  //刷新会员身份
  public void loadIdentityInfo() {
    // Uses the default-parameter request; an accepted response is saved three ways: the whole
    // record in AppPrefs, a copy in the IdentityCache singleton, and the auth state as its own
    // preference.
    DefaultPostRequests
            .buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_IDENTITY_INFO))
            .execute(new ResponseCallback<CommonResponse<IdentityInfo>>(this) {


              @Override
              public void onError(Call call, Exception e, int id) {

              }


              @Override
              public void onResponse(CommonResponse<IdentityInfo> response, int id) {
                response.toString();
                if (response.isSecret()) {
                  return;
                }
                IdentityInfo data = response.getData();
                if (data != null) {
                  AppPrefs.setIdentityInfo(data);
                  IdentityCache.Holder.INSTANCE.copyFrom(data);
                  AppPrefs.setAuthState(data.getAuthState());
                }
              }
            });
  }

  /**
   * Starts shipping-note tracking for the running waybill only when the response has a non-empty
   * order id, MainThreadHelper.invalidId is -1, and the merchant's roleNum is "2".
   */
  public final void loadOrderDetail() {

    HashMap<String, String> params = new HashMap<>();
    SignedPostRequests
            .signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_RUNNING_WAYBILL_DETAIL), params)
            .execute(new ResponseCallback<CommonResponse<OrderDetail>>(this) {

              @Override
              public void onError(Call call, Exception e, int id) {

              }

              @Override
              public void onResponse(CommonResponse<OrderDetail> response, int id) {
                response.toString();
                if (response.isSecret()) {
                  return;
                }
                OrderDetail data = response.getData();
                // Example: the waybill returns first with merchantInfo still null, so the flag is
                // set and nothing starts; when merchant info with state "1" arrives,
                // loadMerchantInfoData reruns this method, which now sees merchantInfo and checks
                // roleNum.
                if (data != null && !TextUtils.isEmpty(data.getOrderId())
                        && MainThreadHelper.invalidId == -1) {
                  if (merchantInfo == null) {
                    orderDetailPending = true;
                  }
                  if (merchantInfo != null && TextUtils.equals("2", merchantInfo.getRoleNum())
                  ) {
                    // Copies code, vehicle, driver, area codes, coordinates, city names and
                    // carrier from the waybill; authAndStart runs first, then reauthShippingNote
                    // with the same request.
                    ShippingNoteInfoReq req = new ShippingNoteInfoReq();
                    req.setShippingNoteNumber(data.getCode());
                    req.setVehicleNumber(data.getCarNo());
                    req.setDriverName(data.getDistributeLinkName());
                    req.setStartCountrySubdivisionCode(data.getLoadAreaCode());
                    req.setEndCountrySubdivisionCode(data.getUnLoadAreaCode());
                    req.setStartLatitude(data.getLoadLatitude());
                    req.setStartLongitude(data.getLoadLongitude());
                    req.setEndLatitude(data.getUnloadLatitude());
                    req.setEndLongitude(data.getUnloadLongitude());
                    req.setStartLocationText(data.getStartCity());
                    req.setEndLocationText(data.getEndCity());
                    req.setCarrierCompanyName(data.getCarrierCompanyName());

                    ShippingNoteTracker.authAndStart(getApplication(), req);
                    ShippingNoteTracker.reauthShippingNote(getApplication(), req);
                  }
                }
              }
            });


  }

  /**
   * Fetches the unread message count; with state "1" it is stored in the default MMKV instance
   * under "infoCount" and the bottom bar is asked to refresh its badge.
   */
  public void loadInfoCount() {
    HashMap<String, String> params = new HashMap<>();
    PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.GET_UNREAD_INFO_COUNT);
    RequestSigner.sign(params);
    builder.params(params).build().execute(new ResponseCallback<CommonResponse<Info>>(this) {
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponse(CommonResponse<Info> response, int id) {
        response.toString();
        if (response.isSecret()) {
          return;
        }
        Info data = response.getData();
        if (data != null && "1".equals(data.getState())) {
          MMKV.defaultMMKV().encode("infoCount", data.getInfoCount());
          // The response is handled asynchronously, so the bound bar is checked before use.
          if (mBottomBar != null) {
            mBottomBar.updateBadge();
          }
        }
      }
    });
  }


  //加载商户信息，刷新商户状态
  public void loadMerchantInfoData() {
    // Logged-out calls return before any request is sent.
    if (!AppPrefs.isLoggedIn()) return;
    DefaultPostRequests
            .buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_USER_INFO))
            .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, context) {


              @Override
              public void onError(Call call, Exception e, int id) {

              }

              @Override
              public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                response.toString();
                if (response.isSecret()) {
                  return;
                }
                MerchantInfo data = response.getData();
                // Only state "1" updates merchantInfo and prefs; any other state keeps the
                // previous value and leaves orderDetailPending set, so a waiting waybill is not
                // retried.
                if (data != null && "1".equals(data.state)) {
                  merchantInfo = data;
                  AppPrefs.setMerchant(data);
                  // Clearing the flag before the call limits the rerun to once per pending
                  // waybill.
                  if (orderDetailPending) {
                    orderDetailPending = false;
                    loadOrderDetail();
                  }
                }
              }
            });


  }

  //更新通知消息数量
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void upInfoState(UpdateInfoEvent event) {
    loadInfoCount();
  }

  /**
   * Sends the three requests back to back without waiting; their callbacks run independently in
   * whatever order the responses arrive.
   */
  public void loadAllUserInfo() {
    loadIdentityInfo();
    loadInfoCount();
    loadMerchantInfoData();
  }

  /**
   * Confirm dismisses the dialog, finishes the activity and then logs out through AccountManager;
   * cancel only dismisses.
   */
  public final void showExitDialog() {
    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
    builder.setMessage("温馨提示\n是否确定退出？");
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
        AccountManager.Holder.INSTANCE.logout();
      }
    });
    builder.create().show();
  }
}
