/*
 * Address picker: the same paged list as the manager screen, plus a search box. Each text change
 * stores the keyword, resets to page 1 and refreshes, and requestData adds a "name" filter when
 * the keyword is non-empty. Tapping a row returns that Address in the "address" extra with
 * RESULT_OK and closes the screen. The add button opens AddAddressAct with request code 1000; a
 * successful add reloads from page 1.
 */
package com.tordaro.dri.module.address.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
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

public class ChooseAddressAct extends BaseListActivity<Address> {
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Starts empty, so the first request carries no name filter.
     */
    public String searchKeyword = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_choose_address_list;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "选择地址";
    }


    @Override
    public void bindViews() {
        super.bindViews();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit, including deletions, fires a new request immediately.
                searchKeyword = editable.toString();
                // Page is reset before refresh so filtered results start from the first page.
                page = 1;
                refresh();

            }
        });
    }


    @OnClick(R.id.btn_add)
    public void add() {
        ActivityNavigator.startForResult(this, AddAddressAct.class, 1000);
    }


    /**
     * Overridden with an empty body, so the base class's loading display does not appear on this
     * screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<Address>(R.layout.item_address) {
            @Override
            public void convert(ViewHolder holder, Address item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_address, item.getAddress());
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
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1000 separates the add screen's reply from any other result; super runs first here.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Resets to page 1 and calls requestData directly, keeping the current search keyword.
            page = 1;
            requestData();
        }
    }

    @Override
    public void setupDivider() {
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) (12 * metrics.density); // 12dp
            listView.setDividerHeight(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        // A null or empty keyword leaves "name" out, so the whole list is returned.
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.put("name", searchKeyword);
        }
        params.put("flag", "0");
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_ADDRESS_LIST),
                params).execute(new ResponseCallback<CommonResponse<AddressData>>(this) {
            @Override
            public void onResponse(CommonResponse<AddressData> response, int id) {
                // Response handling mirrors AddressManagerAct: a null data object skips
                // onDataLoaded, and exceptions become a null load.
                response.toString();
                if (!response.isSuccess()) {
                    try {
                        AddressData data = response.getData();
                        if (data != null) {
                            onDataLoaded(data.getAddressList());
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                onDataLoaded(null);
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's Address is returned as an extra; putExtra accepts it only because Address is
        // Parcelable or Serializable.
        Address address = (Address) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("address", address);
        setResult(RESULT_OK, intent);
        finish();

    }
}
