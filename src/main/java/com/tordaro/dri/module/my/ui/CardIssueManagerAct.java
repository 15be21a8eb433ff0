/*
 * Paged list of receipt rules. requestData posts the current page and page size to the rule-list
 * endpoint and passes the returned list to onDataLoaded, or null on errors, and createAdapter
 * fills each row from a Rule's name and four settings. Tapping a row opens AddCardIssueAct with
 * that Rule in a Bundle for editing, and the add button opens the same form empty.
 */
package com.tordaro.dri.module.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseListActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.my.entity.Rule;
import com.tordaro.dri.module.my.entity.RuleData;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.api.ApiEndpoints;
import callback.ResponseCallback;
import adapter.ItemAdapter;
import adapter.ViewHolder;

import okhttp3.Call;

public class CardIssueManagerAct extends BaseListActivity<Rule> {
    @Override
    public int getLayoutResId() {
        return R.layout.act_card_issue_rule;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "收单规则";
    }

    @Override
    public Type getItemType() {
        // No item type is supplied; the callback is typed as CommonResponse<RuleData> and passes
        // getList to onDataLoaded directly.
        return null;
    }

    /**
     * Wired by CardIssueManagerAct_ViewBinding, which calls this from a debouncing click listener
     * on btn_add.
     */
    @OnClick(R.id.btn_add)
    public void add() {
        // No extras are passed, so the form opens with currentRule null and saves a new rule.
        ActivityNavigator.start(CardIssueManagerAct.this, AddCardIssueAct.class);
    }


    @Override
    public ItemAdapter createAdapter() {
        // Rows show the same four settings as the edit form, weightTolerate, sourcegoodsPrice,
        // weightPrice and reset, as text with no formatting.
        ItemAdapter<Rule> adapter = new ItemAdapter<Rule>
                (R.layout.item_card_issue_rule) {
            @Override
            public void convert(ViewHolder helper,
                          Rule item, int position) {
                helper
                        .setText(R.id.tv_name,
                                item.getRuleName());
                helper
                        .setText(R.id.tv_kdrrl,
                                item.getWeightTolerate() );
                helper
                        .setText(R.id.tv_hwdw,
                                item.getSourcegoodsPrice());
                helper
                        .setText(R.id.tv_kddjsz,
                                item.getWeightPrice());
                helper
                        .setText(R.id.tv_ml,
                                item.getReset() );
            }
        };
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The whole Rule at the tapped position is passed on, so the form can prefill every field
        // and send its ruleId back when saving.
        Rule item = (Rule) adapter
                .getItem(position);

        Bundle params = new Bundle();
        // The key "rule" must match the key AddCardIssueAct.initParams looks up, or the form opens
        // empty.
        params.putSerializable("rule", item);
        ActivityNavigator
                .startWithBundle(
                        CardIssueManagerAct.this,
                        AddCardIssueAct.class, params);
    }

    @Override
    public void setupDivider() {
        // Converts 12 dp to pixels: density 2.0 gives 24 px and 3.0 gives 36; the cast truncates,
        // so 2.625 × 12 = 31.5 becomes 31.
        try {
            float density = getResources()
                    .getDisplayMetrics().density;
            listView.setDividerHeight((int) (density * 12));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void requestData() {

        // page and pageSize come from the base list activity and are both sent as decimal strings.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageSize", String
                .valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils.post().url
                        (ApiEndpoints.GET_RECEIPT_RULE_LIST), params)
                .execute(new ResponseCallback<CommonResponse<RuleData>>
                        (this) {
                    @Override
                    public void onResponse(
                            CommonResponse<RuleData> response,
                            int id) {
                        response.toString();
                        if (!response.isSuccess()) {
                            try {
                                RuleData data = response.getData();
                                // A null data object skips onDataLoaded entirely, while an
                                // exception while reading it is passed on as onDataLoaded(null),
                                // the same as a network error in onError.
                                if (data != null) {
                                    onDataLoaded(data.getList());
                                }
                            } catch (Exception ex) {
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        onDataLoaded(null);
                    }
                });
    }
}
