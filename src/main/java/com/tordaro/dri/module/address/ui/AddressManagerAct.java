/*
 * Paged list of saved addresses, built on BaseListActivity. requestData posts the base class's
 * page and pageSize with flag "0" to the address list endpoint and passes the returned list to
 * onDataLoaded. The add button opens AddAddressAct with request code 100, and a RESULT_OK reply
 * calls refresh so the new entry appears. Each Address is drawn into an item_address row by the
 * adapter.
 */
package com.tordaro.dri.module.address.ui;

import android.content.Intent;
import android.util.DisplayMetrics;

import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.address.entity.Address;
import com.tordaro.dri.module.address.entity.AddressData;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import app.api.ApiEndpoints;

import callback.ResponseCallback;

import okhttp3.Call;

public class AddressManagerAct extends BaseListActivity<Address> {
    @Override
    public int getLayoutResId() {
        return R.layout.act_address_list;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "常用地址";
    }


    @Override
    public void bindViews() {
        super.bindViews();

    }


    @OnClick(R.id.btn_add)
    public void add() {
        ActivityNavigator.startForResult(this, AddAddressAct.class, 100);
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<Address>(R.layout.item_address) {
            @Override
            public void convert(ViewHolder holder, Address item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_address, item.getAddress());
                // Contact and phone share one text view, separated by three spaces.
                holder.setText(R.id.tv_contact, item.getContact() + "   " + item.getPhone());
            }
        };
    }


    @Override
    public Type getItemType() {
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only an OK result from the add screen triggers a reload; other results fall through to
        // super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                refresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void setupDivider() {
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // dp to px conversion: density 2.0 gives 24 px, and density 1.5 gives 18; the cast
            // truncates any fraction.
            int height = (int) (12 * metrics.density); // 12dp
            listView.setDividerHeight(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestData() {
        HashMap<String, String> params = new HashMap<>();
        // page and pageSize are base-class fields sent as decimal strings.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        params.put("flag", "0");
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_ADDRESS_LIST),
                params).execute(new ResponseCallback<CommonResponse<AddressData>>(this) {
            @Override
            public void onResponse(CommonResponse<AddressData> response, int id) {
                response.toString();
                if (!response.isSuccess()) {
                    try {
                        AddressData data = response.getData();
                        if (data != null) {
                            // When data is null, onDataLoaded is not called at all for this
                            // response.
                            onDataLoaded(data.getAddressList());
                        }
                    } catch (Exception e) {
                        // An exception while reading the data is reported as a null load, the same
                        // as a network error.
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure is handed to onDataLoaded as null data.
                onDataLoaded(null);
            }
        });
    }
}
