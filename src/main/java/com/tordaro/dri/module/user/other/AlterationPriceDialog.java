/*
 * Dialog for entering either an assigned freight price (mode "1") or an agency fee (any other
 * mode), chosen with a radio group. onCreateView reads unit, price, goods type, monthly flag, mode
 * and preset values from the arguments, then fills the title, unit label and input. The radio
 * listener keeps agencyFeeMode and the labels in step, and two watchers clean up the input as it
 * is typed. On confirm, onClick checks the number and hands the raw text and current mode to the
 * callback set through setClick.
 */
package com.tordaro.dri.module.user.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.EditTextWatcher;

public class AlterationPriceDialog extends DialogFragment implements View.OnClickListener {

    /**
     * "1" picks the first unit label for moneyUnit; any other value picks the second.
     */
    String monthly = "";
    /**
     * Empty means no unit is known, so the unit label, the preset input and the header are never
     * filled.
     */
    String unitflag = "";
    String price = "";
    EditText etGuige;
    String moneyUnit = "";

    RadioGroup rg_daili;
    RadioButton rb_help_fenpei;
    RadioButton rb_help_daili;
    /**
     * Set by setClick and called in onClick without a check, so it must be set before the user can
     * confirm.
     */
    private setOnClick setOnClick;
    TextView mTvPriceUnit ;
    String goodsType = "";
    /**
     * "1" means assigned price and any other value means agency fee. It stays "1" when the
     * argument is missing, is rewritten by the radio listener, and is returned on confirm.
     */
    String agencyFeeMode = "1";
    String AgencyFee = "";
    TextView tv_agent_title;
    String distributePrice = "";
    TextView mTvShipName;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle argument = getArguments();
        if (argument != null) {
            if (argument.containsKey("unit")) {
                unitflag = argument.getString("unit");
            }
            if (argument.containsKey("price")) {
                price = argument.getString("price");
            }
            if (argument.containsKey("goodsType")) {
                goodsType = argument.getString("goodsType");
            }
            if (argument.containsKey("monthly")){
                monthly = argument.getString("monthly");
            }
            if (argument.containsKey("agencyFeeMode")) {
                agencyFeeMode = argument.getString("agencyFeeMode");
            }
            if (argument.containsKey("AgencyFee")) {
                AgencyFee = argument.getString("AgencyFee");
            }
            if (argument.containsKey("distributePrice")) {
                distributePrice = argument.getString("distributePrice");
            }
        }
        // The window wraps its content and is centred. An empty ColorDrawable replaces the default
        // background, so only the inflated layout shows.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.dialog_alteration_price, null);
        rg_daili = view.findViewById(R.id.rg_daili);
        rb_help_fenpei = view.findViewById(R.id.rb_help_fenpei);
        rb_help_daili = view.findViewById(R.id.rb_help_daili);
        tv_agent_title = view.findViewById(R.id.tv_agent_title);
        mTvPriceUnit = view.findViewById(R.id.mTv_price_unit);
        mTvShipName = view.findViewById(R.id.tv_alteration_price);
        etGuige = view.findViewById(R.id.et_price);
        if (monthly.equals("1")){
            moneyUnit = "积分";
        }else{
            moneyUnit = "元";
        }
        // Any mode other than exactly "1" checks the agency-fee button.
        if (TextUtils.equals(agencyFeeMode,"1")){
            rb_help_fenpei.setChecked(true);
            rb_help_daili.setChecked(false);
            tv_agent_title.setText("分配运价");
        }else {
            rb_help_fenpei.setChecked(false);
            rb_help_daili.setChecked(true);
            tv_agent_title.setText("代理费");
        }

        // In price mode the input gets distributePrice with a per-unit label. In agency mode it
        // gets distributePrice only when the mode is exactly "2" and AgencyFee otherwise, e.g.
        // mode "3" shows AgencyFee.
        if (!TextUtils.isEmpty(unitflag)) {
            if (rb_help_fenpei.isChecked()) {
                mTvPriceUnit.setText(moneyUnit+"/" + unitflag);
                etGuige.setText(distributePrice);
            } else if (rb_help_daili.isChecked()) {
                mTvPriceUnit.setText(moneyUnit);
                if (TextUtils.equals(agencyFeeMode,"2")){
                    etGuige.setText(distributePrice);
                } else {
                    etGuige.setText(AgencyFee);
                }
            }
        }
        // Switching buttons resets the mode to "1" or "2" but does not refill the input. The
        // header line is written only here, e.g. goods "coal", price "50", unit "t" gives
        // "coal/50" plus moneyUnit plus "/t" in price mode and drops the "/t" in agency mode.
        rg_daili.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_help_daili:
                        tv_agent_title.setText("代理费");
                        agencyFeeMode = "2";
                        break;
                    case R.id.rb_help_fenpei:
                        tv_agent_title.setText("分配运价");
                        agencyFeeMode = "1";
                        break;
                }
                if (!TextUtils.isEmpty(unitflag)) {
                    if (rb_help_fenpei.isChecked()) {
                        mTvPriceUnit.setText(moneyUnit+"/" + unitflag);
                        mTvShipName.setText(goodsType+"/" + price+moneyUnit+"/"+unitflag);
                    }else if (rb_help_daili.isChecked()){
                        mTvPriceUnit.setText(moneyUnit);
                        mTvShipName.setText(goodsType+"/" + price+moneyUnit);
                    }
                }

            }
        });

        // Watchers run in the order they are added, so EditTextWatcher sees each change before the
        // leading-zero handler below.
        etGuige.addTextChangedListener(new EditTextWatcher(etGuige));
        etGuige.addTextChangedListener(new TextWatcher() {

            //在字符串改变之前会调用
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("TAG", "beforeTextChanged: s = " + s + ", start = " + start + ", count = " + count + ", after = " + after);
            }

            //在字符串改变的时候会调用
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("TAG", "onTextChanged: s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
            }

            //在字符串修改完成后调用
            @Override
            public void afterTextChanged(Editable s) {
                Log.d("editTAG", "afterTextChanged: " + s);
                String result = s.toString();
                Log.d("editTAG", "result: " + result);
                //处理首位为 0 的操作
                if (result.startsWith("0")&&result.length()>=2) {
                    //判断是否是0. 开头
                    if (result.startsWith("0.")) {
                        return;
                    }
                    result = result.substring(1);
                    etGuige.setText(result);
                    // setText moves the cursor to the start, so it is put back at the end.
                    etGuige.setSelection(result.length());
                }
            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        String money = etGuige.getText().toString();
        if (resId == R.id.tv_confirm) {
            // The empty-input prompt names the field that matches the current mode.
            if (TextUtils.isEmpty(money)) {
                if (TextUtils.equals(agencyFeeMode,"1")){
                    Toast.makeText(getActivity(), "请输入分配运价", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getActivity(), "请输入代理费", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Any parse failure, of the input or of price, lands in the catch with a generic
            // prompt. A value of 0 or below is rejected.
            try {
                if (Double.valueOf(money) <= 0){
                    Toast.makeText(getActivity(), "请输入大于0的数", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only price mode with a known price has an upper bound, e.g. price "50" rejects
                // "60" but accepts "50".
                if (TextUtils.equals(agencyFeeMode, "1") && !TextUtils.isEmpty(price)){
                    if (Double.valueOf(money) > Double.valueOf(price)) {
                        Toast.makeText(getActivity(), "分配的运价高于原本运价", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), "请输入正确的数", Toast.LENGTH_LONG).show();
                return;
            }

            // The keyboard is hidden while etGuige is still in its window, because its window
            // token is used. The callback gets the unparsed text.
            hideKeyboard();
            dismiss();
            setOnClick.setConfirm(money,agencyFeeMode);
        }
    }



    public void  setClick (AlterationPriceDialog.setOnClick setOnClick){
        this.setOnClick = setOnClick ;
    }

    /**
     * Receives the raw input text and the mode, only after onClick's checks pass.
     */
    public interface setOnClick {
        void setConfirm(String money, String agencyFeeMode);
    }
    public void hideKeyboard() {
        if (etGuige != null) {
            InputMethodManager imm = (InputMethodManager)getActivity(). getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etGuige.getWindowToken(), 0);
        }
    }

}
