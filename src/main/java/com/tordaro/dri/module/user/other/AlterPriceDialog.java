/*
 * Shows a centered dialog where the user picks one of two fee modes and types a positive amount,
 * then passes the text and the mode to a PriceListener. onCreateView reads the unit, original
 * price, goods type, monthly flag, mode and prefill amounts from the arguments bundle. It then
 * builds the unit label and fills the views. The radio listener keeps agencyFeeMode and the labels
 * in step as the user switches modes. onClick checks the entry against that shared mode and the
 * original price before it dismisses the dialog and calls back.
 */
package com.tordaro.dri.module.user.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.EditTextWatcher;
import com.tordaro.dri.common.utils.ToastUtils;

public class AlterPriceDialog extends DialogFragment implements View.OnClickListener {

    /**
     * 代理方式选择
     */
    public RadioGroup agencyRadioGroup;
    /**
     * 货物/科目
     */
    public TextView alterationPriceText;
    /**
     * 是否是积分
     */
    public String monthly = "";
    /**
     * 单位
     */
    public String unit = "";
    /**
     * 运价
     */
    public String price = "";
    /**
     * 货物/科目
     */
    public String goodsType = "";
    /**
     * 帮助分配 1, 帮助代理 2
     */
    public String agencyFeeMode = "1";
    /**
     * 代理费
     */
    public String agencyFee = "";
    /**
     * 价格单位
     */
    public TextView priceUnitText;
    /**
     * Set in onCreateView to one of two labels, depending on whether monthly equals "1". It is
     * used both alone and as the prefix of label + "/" + unit.
     */
    public String priceUnitLabel = "";
    /**
     * 输入的价格
     */
    public EditText priceEdit;
    /**
     * 代理title
     */
    public TextView agentTitle;
    /**
     * 本单分配运价
     */
    public String distributePrice = "";
    /**
     * 帮助分配
     */
    public RadioButton helpFenpeiRadio;
    /**
     * 帮助代理
     */
    public RadioButton helpDailiRadio;

    /**
     * Must be called before the confirm button is tapped. onClick invokes the listener once for
     * each accepted entry, after the dialog has been dismissed.
     */
    public void setCallback(PriceListener callback) {
        this.callback = callback;
    }

    public PriceListener callback;

    public interface PriceListener {
        /**
         * Receives the raw entered text, not a parsed number. The mode is the one current at
         * confirm time, which is the bundle's value if the user never switched.
         */
        void onConfirm(String price, String agencyFeeMode);
    }


    /**
     * Closes the soft keyboard through the edit text's window token. getActivity must be non-null
     * here, so this only works while the fragment is attached.
     */
    public void hideKeyboard() {
        if (priceEdit != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(priceEdit.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button registers this listener, so no other id reaches this method.
        if (R.id.tv_confirm == v.getId()) {
            String priceGet = priceEdit.getText().toString();
            // An empty field shows a prompt worded for the current mode and leaves the dialog
            // open.
            if (TextUtils.isEmpty(priceGet)) {
                if (TextUtils.equals(agencyFeeMode, "1")) {
                    ToastUtils.showToast(getActivity(), "请输入分配运价", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToast(getActivity(), "请输入司机服务方运费", Toast.LENGTH_SHORT);

                }
                return;
            }
            // The checks run in order: the text must parse, must be above zero, and in mode "1"
            // must not exceed the original price. With price "100", an entry of "120" is rejected
            // in mode "1" but passes in mode "2", and "abc" lands in the catch.
            double priceGetD = 0;
            try {
                priceGetD = Double.valueOf(priceGet);
                if (priceGetD <= 0) {
                    ToastUtils.showToast(getActivity(), "请输入大于0的数", Toast.LENGTH_LONG);
                    return;
                } else if (TextUtils.equals(agencyFeeMode, "1") && !TextUtils.isEmpty(price) && Double.valueOf(priceGet) > Double.valueOf(price)) {
                    ToastUtils.showToast(getActivity(), "分配的运价高于原本运价", Toast.LENGTH_LONG);
                    return;
                }
            } catch (Exception e) {
                ToastUtils.showToast(getActivity(), "请输入有效的运价", Toast.LENGTH_LONG);
                return;
            }
            // The keyboard is hidden while the edit text is still in the dialog window. The dialog
            // then closes, and the listener gets the original untrimmed text.
            hideKeyboard();
            dismiss();
            callback.onConfirm(priceGet, agencyFeeMode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar. This has to happen before the dialog's content is set, which is
        // why it runs first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Each key is read only if present, so an absent key keeps its field default: an empty
        // string, or "1" for the mode. The fee key is spelled "AgencyFee" with a capital A.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("unit")) {
                unit = bundle.getString("unit");
            }
            if (bundle.containsKey("price")) {
                price = bundle.getString("price");
            }
            if (bundle.containsKey("goodsType")) {
                goodsType = bundle.getString("goodsType");
            }
            if (bundle.containsKey("monthly")) {
                monthly = bundle.getString("monthly");
            }
            if (bundle.containsKey("agencyFeeMode")) {
                agencyFeeMode = bundle.getString("agencyFeeMode");
            }
            if (bundle.containsKey("AgencyFee")) {
                agencyFee = bundle.getString("AgencyFee");
            }
            if (bundle.containsKey("distributePrice")) {
                distributePrice = bundle.getString("distributePrice");
            }
        }
        // Zero decor padding, wrap-content size, center gravity and a transparent ColorDrawable
        // background leave the look of the dialog to the inflated layout.
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        win.setBackgroundDrawable(new ColorDrawable());

        // Inflated with no parent, so the root's XML layout params are not applied; the window
        // settings above size the dialog instead.
        View root = inflater.inflate(R.layout.dialog_alteration_price, null);

        agencyRadioGroup = root.findViewById(R.id.rg_daili);
        helpFenpeiRadio = root.findViewById(R.id.rb_help_fenpei);
        helpDailiRadio = root.findViewById(R.id.rb_help_daili);
        agentTitle = root.findViewById(R.id.tv_agent_title);
        priceUnitText = root.findViewById(R.id.mTv_price_unit);
        alterationPriceText = root.findViewById(R.id.tv_alteration_price);
        priceEdit = root.findViewById(R.id.et_price);
        // monthly must be non-null at this point. "1" selects the points label and any other value
        // selects the currency label.
        if (monthly.equals("1")) {
            priceUnitLabel = "积分";
        } else {
            priceUnitLabel = "元";
        }
        //2是代理分配
        if (TextUtils.equals(agencyFeeMode, "1")) {
            helpFenpeiRadio.setChecked(true);
            helpDailiRadio.setChecked(false);
            agentTitle.setText("分配运价");
        } else {
            helpFenpeiRadio.setChecked(false);
            helpDailiRadio.setChecked(true);
            agentTitle.setText("司机服务方运费");
        }
        // Prefill happens only when a unit was supplied. Modes "1" and "2" both prefill
        // distributePrice; only a mode that is neither of them falls through to agencyFee.
        if (!TextUtils.isEmpty(unit)) {
            if (helpFenpeiRadio.isChecked()) {
                priceUnitText.setText(priceUnitLabel + "/" + unit);
                priceEdit.setText(distributePrice);
            } else if (helpDailiRadio.isChecked()) {
                priceUnitText.setText(priceUnitLabel);
                if (TextUtils.equals(agencyFeeMode, "2")) {
                    priceEdit.setText(distributePrice);
                } else {
                    priceEdit.setText(agencyFee);
                }
            }
        }
        // Registered after the initial setChecked calls, so the preset state does not fire it.
        // alterationPriceText is therefore first written only when the user switches modes.
        agencyRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_help_fenpei == checkedId) {
                    agentTitle.setText("分配运价");
                    agencyFeeMode = "1";
                } else if (R.id.rb_help_daili == checkedId) {
                    agentTitle.setText("司机服务方运费");
                    agencyFeeMode = "2";
                }
                // Labels are rebuilt from whichever button is checked. With goodsType G, price 80
                // and unit t, mode 1 shows G/80<label>/t and mode 2 shows G/80<label>.
                if (!TextUtils.isEmpty(unit)) {
                    if (helpFenpeiRadio.isChecked()) {
                        priceUnitText.setText(priceUnitLabel + "/" + unit);
                        alterationPriceText.setText(goodsType + "/" + price + priceUnitLabel + "/" + unit);
                    } else if (helpDailiRadio.isChecked()) {
                        priceUnitText.setText(priceUnitLabel);
                        alterationPriceText.setText(goodsType + "/" + price + priceUnitLabel);
                    }
                }
            }
        });
        priceEdit.addTextChangedListener(new EditTextWatcher(priceEdit));
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // 去掉整数部分多余的前导 0
            @Override
            public void afterTextChanged(Editable s) {
                // Strips one leading zero unless the text is just "0" or starts with "0.". setText
                // re-enters this watcher, so "007" becomes "07" and then "7", while "0.5" and "0"
                // stay as they are.
                String afterText = s.toString();
                if (afterText.startsWith("0")) {
                    if (afterText.length() >= 2 && !afterText.startsWith("0.")) {
                        afterText = afterText.substring(1);
                        priceEdit.setText(afterText);
                        // Moves the cursor to the end after the rewrite, because setText on an
                        // EditText leaves it at the start.
                        priceEdit.setSelection(afterText.length());
                        return;
                    }
                }
            }
        });

        // 确认
        root.findViewById(R.id.tv_confirm).setOnClickListener(this);
        return root;
    }
}
