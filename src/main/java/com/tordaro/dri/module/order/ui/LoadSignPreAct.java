/*
 * Collects container and seal numbers for one or two containers before the loading sign step.
 * initParams reads orderId and containerCount from the intent extras. bindViews shows the
 * single-container or the two-container form according to containerCount. The sign button checks
 * each required field in order and starts LoadSignAct with orderId, containerCard and sealCard,
 * then closes this screen. For two containers, each value is the two entries joined by a comma.
 */
package com.tordaro.dri.module.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;

/**
 * @Package: com.tordaro.dri.module.order.ui
 * @Description: 填写订单集装箱信息
 */
public class LoadSignPreAct extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.imgv_right)
    ImageView imgvRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_single)
    LinearLayout llSingle;

    @BindView(R.id.et_gh)
    EditText etGh;
    @BindView(R.id.et_fth)
    EditText etFth;

    @BindView(R.id.tv_gh_flag)
    TextView tvGhFlag;

    @BindView(R.id.tv_fth_flag)
    TextView tvFthFlag;


    @BindView(R.id.ll_double)
    LinearLayout llDouble;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.et_gh1)
    EditText etGh1;
    @BindView(R.id.et_fth1)
    EditText etFth1;

    @BindView(R.id.tv_gh1_flag)
    TextView tvGh1Flag;

    @BindView(R.id.tv_fth1_flag)
    TextView tvFth1Flag;

    @BindView(R.id.et_gh2)
    EditText etGh2;
    @BindView(R.id.et_fth2)
    EditText etFth2;

    @BindView(R.id.tv_gh2_flag)
    TextView tvGh2Flag;

    @BindView(R.id.tv_fth2_flag)
    TextView tvFth2Flag;

    public String orderId;
    public String containerCount;

    @Override
    public int getLayoutResId() {
        return R.layout.act_load_sign_jzx;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "填写信息";
    }

    @Override
    public void initParams() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            containerCount = getIntent().getExtras().getString("containerCount");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Only "1" shows the single form. Any other value, including "2" or null, shows the
        // two-container form.
        if ("1".equalsIgnoreCase(containerCount)) {
            llSingle.setVisibility(View.VISIBLE);
            llDouble.setVisibility(View.GONE);
        } else {
            llSingle.setVisibility(View.GONE);
            llDouble.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_sign)
    public void onViewClicked() {
        // Both values start empty. If containerCount is neither "1" nor "2", no field is checked
        // and empty strings are forwarded.
        String container = "";
        String seal = "";
        if ("1".equalsIgnoreCase(containerCount)) {
            container = EditTextUtils.getTrimmedText(etGh);
            if (TextUtils.isEmpty(container)) {
                showToast("请填写集装箱柜号");
                return;
            }

            // The container number format is checked by RegularExpression.isGH. The toast
            // describes it as four letters followed by seven digits.
            if (!RegularExpression.isGH(container)) {
                showToast("请填写前4位字母与后7位数字组合柜号");
                return;
            }

            seal = EditTextUtils.getTrimmedText(etFth);
            if (TextUtils.isEmpty(seal)) {
                showToast("请填写集装箱封条号");
                return;
            }

            // The seal format is checked by RegularExpression.isFTH. The toast describes it as 6
            // to 8 digits or letters.
            if (!RegularExpression.isFTH(seal)) {
                showToast("请填写6至8位数字或英文封条号");
                return;
            }
        } else if ("2".equalsIgnoreCase(containerCount)) {
            // Fields are checked in the order container 1, seal 1, container 2, seal 2. The first
            // failure shows its toast and returns, so nothing is forwarded.
            String container1 = EditTextUtils.getTrimmedText(etGh1);
            if (TextUtils.isEmpty(container1)) {
                showToast("请填写集装箱柜号1");
                return;
            }

            if (!RegularExpression.isGH(container1)) {
                showToast("请填写前4位字母与后7位数字组合柜号");
                return;
            }

            String seal1 = EditTextUtils.getTrimmedText(etFth1);
            if (TextUtils.isEmpty(seal1)) {
                showToast("请填写集装箱封条号1");
                return;
            }

            if (!RegularExpression.isFTH(seal1)) {
                showToast("请填写6至8位数字或英文封条号");
                return;
            }

            String container2 = EditTextUtils.getTrimmedText(etGh2);
            if (TextUtils.isEmpty(container2)) {
                showToast("请填写集装箱柜号2");
                return;
            }

            if (!RegularExpression.isGH(container2)) {
                showToast("请填写前4位字母与后7位数字组合柜号2");
                return;
            }

            // For example, "ABCD1234567" and "EFGH7654321" become "ABCD1234567,EFGH7654321". The
            // seal numbers are joined the same way below.
            container = container1 + "," + container2;
            String seal2 = EditTextUtils.getTrimmedText(etFth2);
            if (TextUtils.isEmpty(seal2)) {
                showToast("请填写集装箱封条号2");
                return;
            }

            if (!RegularExpression.isFTH(seal2)) {
                showToast("请填写6至8位数字或英文封条号2");
                return;
            }

            seal = seal1 + "," + seal2;
        }

        // LoadSignAct is also started from InputLoadWeightAct with different keys. From here it
        // receives only orderId, containerCard and sealCard.
        Bundle b = new Bundle();
        b.putString("orderId", orderId);
        b.putString("containerCard", container);
        b.putString("sealCard", seal);
        ActivityNavigator.startActivity(context, LoadSignAct.class, b);
        // finish() removes this screen, so going back from LoadSignAct does not return to the
        // form.
        finish();
    }
}
