/*
 * Centered dialog for entering one of two price kinds, chosen by a radio group: "1" for the
 * assigned rate and "2" for the driver-service fee. onCreateView reads shipName, unit, price and
 * roleNum from the arguments, prefills the field and the unit label, and wires the controls.
 * onClick validates the typed amount and, only when it passes, hides the keyboard, dismisses and
 * hands price and type to the PriceListener. The radio listener and the unit label share
 * priceType, unit and unitNames, so the unit shown follows the checked button. The ship-name row
 * only forwards taps to the listener.
 */
package com.tordaro.dri.module.user.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.EditTextWatcher;
import com.tordaro.dri.common.utils.ToastUtils;

import java.util.Objects;

public class ModifyPriceDialog extends DialogFragment implements View.OnClickListener {

    public RadioGroup agentGroup;

    public RadioButton assignRadio, agentRadio;

    public TextView priceTitle, priceUnit, shipNameText;// 运价单位
    public EditText priceEdit;
    public RelativeLayout shipNameLayout;

    /**
     * These default to empty strings, and those defaults stay in place when an argument key is
     * absent, so the later isEmpty and equals checks have a value to test.
     */
    public String shipName = "";
    public String unit = "";
    public String price = "";
    public String roleNum = "";// 角色
    /**
     * Filled only when unit is non-empty, by splitting on "/": "yuan/ton" gives {"yuan", "ton"}.
     * Only the first piece is ever shown, and only while the type-2 button is checked.
     */
    public String[] unitNames;// 运费单位
    public View view;
    public LinearLayout contentLayout;
    /**
     * Only the radio-group listener changes this. Until a button is checked it stays "1", so the
     * empty-field message and the upper-limit check treat the entry as an assigned rate.
     */
    public String priceType = "1";// 价格类型 （1：分配运价  2：司机服务方运费 ）

    public PriceListener listener;

    /**
     * Without a listener, confirm still validates and dismisses, and ship-name taps do nothing.
     */
    public void setListener(PriceListener priceListener) {
        listener = priceListener;
    }

    public interface PriceListener {
        /**
         * 价格确定键点击 回调
         *
         * @param price     输入的价格
         * @param priceType 价格类型 （1：分配运价 ； 2：司机服务方运费 ）
         */
        void onPriceConfirm(String price, String priceType);

        void onShipNameClick();
    }

    /**
     * priceEdit exists only after onCreateView, hence the null check. The keyboard is closed
     * through the field's window token.
     */
    public void hideKeyboard() {
        if (priceEdit != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(priceEdit.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.tv_confirm == view.getId()) {
            // A blank field shows a message worded for the current price type and returns, so the
            // dialog stays open.
            String priceString = priceEdit.getText().toString();
            if (TextUtils.isEmpty(priceString)) {
                if (TextUtils.equals(priceType, "1")) {
                    ToastUtils.show(getActivity(), "请输入分配运价", 0);
                } else {
                    ToastUtils.show(getActivity(), "请输入司机服务方运费", 0);
                }
                return;
            } else {
                // Rejects zero or negative amounts. For type "1", the amount also may not exceed
                // the original price, so with an original of "100", "120" is refused and "100" is
                // accepted; without an original price that check is skipped. If the typed text
                // fails to parse, a message is shown and the dialog stays open.
                try {
                    if (Double.valueOf(priceString) <= 0) {
                        ToastUtils.show(getActivity(), "请输入大于0的数", 1);
                        return;
                    } else if (TextUtils.equals(priceType, "1") && !TextUtils.isEmpty(price) && Double.valueOf(priceString) > Double.valueOf(price)) {
                        ToastUtils.show(getActivity(), "分配的运价高于原本运价", 1);
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.show(getActivity(), "请输入正确的价格", 1);
                    return;
                }
            }

            // 点击确定后的回调
            hideKeyboard();
            dismiss();
            // 如果设置了监听器,则进行回调
            if (listener != null) {
                // The listener receives the typed text as is, not a parsed number, so "5.50"
                // arrives as "5.50".
                listener.onPriceConfirm(priceString, priceType);
            }
        } else if (R.id.tv_cancel == view.getId()) {
            // 点击取消只需简单dismiss对话框
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this runs before the
        // layout is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉dialog的title
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("shipName")) {
                shipName = bundle.getString("shipName");
            }
            if (bundle.containsKey("unit")) {
                unit = bundle.getString("unit");
                if (!TextUtils.isEmpty(unit)) {
                    // The escaped slash in the regex matches a literal "/".
                    unitNames = unit.split("\\/");
                }
            }
            if (bundle.containsKey("price")) {
                price = bundle.getString("price");
            }

            if (bundle.containsKey("roleNum")) {
                roleNum = bundle.getString("roleNum");
            }
        }

        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Unlike a bottom sheet, this window wraps its content and sits in the middle of the
        // screen.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.dialog_modify_price, null);

        agentGroup = view.findViewById(R.id.rg_daili);
        assignRadio = view.findViewById(R.id.rb_help_fenpei);
        agentRadio = view.findViewById(R.id.rb_help_daili);

        priceTitle = view.findViewById(R.id.tv_title_price);
        priceEdit = view.findViewById(R.id.et_price);
        shipNameLayout = view.findViewById(R.id.mRl_ship_name);

        // The original price is both the prefilled text and the upper limit used for type "1" on
        // confirm.
        priceEdit.setText(price);

        priceUnit = view.findViewById(R.id.mTv_price_unit);
        TextView shipNameTitle = view.findViewById(R.id.mTv_ship_text);
        // Only role "4" relabels the name row; other roles keep the layout's text.
        if (roleNum.equals("4")){
            shipNameTitle.setText("车队名");
        }

        agentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (R.id.rb_help_fenpei == id) {
                    priceTitle.setText("分配运价");
                    priceType = "1";
                } else if (R.id.rb_help_daili == id) {
                    priceTitle.setText("司机服务方运费");
                    priceType = "2";
                }

                // With a unit present, type 1 shows the whole unit and type 2 shows only its first
                // piece: "yuan/ton" shows "yuan/ton" or "yuan".
                if (!TextUtils.isEmpty(unit)) {
                    if (assignRadio.isChecked()) {
                        priceUnit.setText(unit);
                    } else if (agentRadio.isChecked()) {
                        priceUnit.setText(unitNames[0]);
                    }
                }
            }
        });

        // Tapping the unit label moves the cursor to the end of the typed amount.
        priceUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    priceEdit.setSelection(priceEdit.getText().length());
                } catch (Exception e) {
                }
            }
        });


        try {
            // Puts the cursor after the prefilled price so typing appends to it.
            priceEdit.setSelection(price.length());
        } catch (Exception e) {

        }
        priceEdit.addTextChangedListener(new EditTextWatcher(priceEdit));
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Objects.toString(charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Objects.toString(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Objects.toString(editable);
                // This local price shadows the field holding the original price, which is left
                // unchanged.
                String price = editable.toString();

                // One leading zero is dropped per pass unless the text starts with "0.". setText
                // fires this watcher again, so "007" becomes "07" and then "7". "0.5" and a lone
                // "0" are kept.
                if (price.startsWith("0") && price.length() >= 2) {
                    if (!price.startsWith("0.")) { // 去掉开头多余的0
                        price = price.substring(1);
                        priceEdit.setText(price);
                        priceEdit.setSelection(price.length());
                    }
                }
            }
        });

        shipNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row only reports the tap; choosing and showing a new name is left to the
                // listener.
                if (listener != null) {
                    listener.onShipNameClick();
                }
            }
        });

        shipNameText = view.findViewById(R.id.mTv_Ship_Name);


        // Horizontal scrolling keeps a long ship name on one line that can be scrolled, instead of
        // wrapping.
        shipNameText.setMovementMethod(ScrollingMovementMethod.getInstance());
        shipNameText.setHorizontallyScrolling(true);

        // Applies the same unit rule as the radio listener for the initial checked state. If
        // neither button is checked, the label keeps the layout's text.
        if (!TextUtils.isEmpty(unit)) {
            if (assignRadio.isChecked()) {
                priceUnit.setText(unit);
            } else if (agentRadio.isChecked()) {
                priceUnit.setText(unitNames[0]);
            }
        }

        if (!TextUtils.isEmpty(shipName)) {
            shipNameText.setText(shipName);
        }

        // 设置界面的相关控件
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }
}
