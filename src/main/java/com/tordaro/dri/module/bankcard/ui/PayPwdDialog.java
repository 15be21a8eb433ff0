/*
 * Bottom-anchored keypad dialog that collects a six-digit pay password, shows one star per entered
 * digit, and sends the code for checking once the sixth digit is in. password is its only input
 * state: appendDigit and the delete handler grow and shrink it and keep the six indicator views
 * matched to its length. When the server accepts the code, the dialog posts a PwdEvent on the
 * default EventBus and closes, and the screen that opened it acts on that event. The dialog also
 * serves as its request callback's BaseView and forwards loading and dismiss calls to the current
 * activity.
 */
package com.tordaro.dri.module.bankcard.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.data.network.HttpResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BaseView;
import com.tordaro.dri.module.bankcard.entity.PwdEvent;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import app.api.ApiEndpoints;

import manager.AccountManager;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import callback.ResponseCallback;

import crypto.PasswordEncoder;

public class PayPwdDialog extends DialogFragment implements BaseView {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_pw1)
    TextView tvPw1;
    @BindView(R.id.tv_pw2)
    TextView tvPw2;
    @BindView(R.id.tv_pw3)
    TextView tvPw3;
    @BindView(R.id.tv_pw4)
    TextView tvPw4;
    @BindView(R.id.tv_pw5)
    TextView tvPw5;
    @BindView(R.id.tv_pw6)
    TextView tvPw6;

    /**
     * Set in onCreateView and released in onDestroyView; the binding can be unbound only once.
     */
    public Unbinder unbinder;

    /**
     * Digits entered so far, from zero to six characters; cancel clears it.
     */
    public String password = "";
    public String firstPassword = "";
    public String tempPassword = "";

    @Override
    public boolean isActivityAlive() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去掉Dialog默认的Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉Dialog默认的边框
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 设置位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // wrap_content 高度设置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Anchors the full-width dialog to the bottom edge of the screen, where the keypad sits.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // A ColorDrawable with no color set is transparent, so only the layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        // Inflated without a parent because the dialog window supplies the layout parameters set
        // above.
        View view = inflater.inflate(R.layout.dialog_pay_pwd_layout, null);
        // Fills the @BindView fields and wires the keypad clicks; the fields are null until this
        // runs.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    /**
     * Clears the typed digits before dismissing, so nothing is sent.
     */
    @OnClick(R.id.tv_cancel)
    public void ontv_10Clicked(View view) {
        //取消
        this.password = "";
        dismiss();
    }

    @OnClick(R.id.tv_0)
    public void ontv_11Clicked(View view) {
        appendDigit("0");
    }

    /**
     * Clears the star of the last entered digit, whose indicator number equals the current length,
     * then drops that digit. For "123", tvPw3 is cleared and password becomes "12"; with nothing
     * entered, no view changes and password stays empty.
     */
    @OnClick(R.id.tv_delete)
    public void ontv_12Clicked(View view) {
        //删除
        final int n = this.password.length();
        if (n == 6) {
            this.tvPw6.setText("");
        }
        if (n == 5) {
            this.tvPw5.setText("");
        }
        if (n == 4) {
            this.tvPw4.setText("");
        }
        if (n == 3) {
            this.tvPw3.setText("");
        }
        if (n == 2) {
            this.tvPw2.setText("");
        }
        if (n == 1) {
            this.tvPw1.setText("");
        }
        if ((n - 1) > 0) {
            this.password = this.password.substring(0, n - 1);
        } else {
            this.password = "";
        }
    }

    @OnClick(R.id.tv_1)
    public void ontv_1Clicked(View view) {
        appendDigit("1");
    }

    @OnClick(R.id.tv_2)
    public void ontv_2Clicked(View view) {
        appendDigit("2");
    }

    @OnClick(R.id.tv_3)
    public void ontv_3Clicked(View view) {
        appendDigit("3");
    }

    @OnClick(R.id.tv_4)
    public void ontv_4Clicked(View view) {
        appendDigit("4");
    }

    @OnClick(R.id.tv_5)
    public void ontv_5Clicked(View view) {
        appendDigit("5");
    }

    @OnClick(R.id.tv_6)
    public void ontv_6Clicked(View view) {
        appendDigit("6");
    }

    @OnClick(R.id.tv_7)
    public void ontv_7Clicked(View view) {
        appendDigit("7");
    }

    @OnClick(R.id.tv_8)
    public void ontv_8Clicked(View view) {
        appendDigit("8");
    }

    @OnClick(R.id.tv_9)
    public void ontv_9Clicked(View view) {
        appendDigit("9");
    }

    /**
     * Ignores input once six digits are held. The switch uses the length before appending, so a
     * new digit lights indicator length + 1; when that length was 5, the sixth digit completes the
     * code and submitPassword runs. password stays at six characters afterwards, so after a
     * rejected code further digits are ignored until delete or cancel shortens it.
     */
    public void appendDigit(String n) {
        final int length = this.password.length();
        if (length == 6) {
            return;
        }
        this.password += n;
        switch (length) {
            case 0: {
                this.tvPw1.setText("*");
                break;
            }
            case 1: {
                this.tvPw2.setText("*");
                break;
            }
            case 2: {
                this.tvPw3.setText("*");
                break;
            }
            case 3: {
                this.tvPw4.setText("*");
                break;
            }
            case 4: {
                this.tvPw5.setText("*");
                break;
            }
            case 5: {
                this.tvPw6.setText("*");
                break;
            }
        }
        if (length == 5) {
            submitPassword(this.password);
        }
    }

    /**
     * Sends the password, passed through PasswordEncoder.encode, as the "code" parameter to
     * CHECK_PAY_CODE, with this dialog as the callback's BaseView. State "1" posts a new PwdEvent
     * and then dismisses. Any other state shows the server's info text in a long toast, and
     * network errors are ignored.
     */
    public void submitPassword(String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", PasswordEncoder.encode(password));
        OkHttpUtils.post().url(ApiEndpoints.CHECK_PAY_CODE).params(params)
                .build().execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                if (!response.isSecret()) {
                    Commonbase commonbase = response.getData();
                    if (commonbase != null && "1".equals(commonbase.getState())) {

                        // 完成操作发送eventbus事件
                        PwdEvent event = new PwdEvent();
                        EventBus.getDefault().post(event);
                        PayPwdDialog.this.dismiss();
                    } else if (commonbase != null) {
                        Toast.makeText(PayPwdDialog.this.getActivity(), commonbase.getInfo(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void showMessage(String s) {
    }

    /**
     * Forwards to the activity that AccountManager reports as current, which must be a
     * BaseActivity for the cast to succeed.
     */
    @Override
    public void dismissDialog() {
        ((BaseActivity) AccountManager.AccountManagerHolder.instance.getCurrentActivity()).dismissDialog();
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void onHttpResponse(HttpResponse response) {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void complete() {

    }

    @Override
    public void showLoading() {
        // Hides the soft keyboard from whichever view of the host activity has focus; with no
        // focused view nothing happens.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Like dismissDialog, this depends on the current activity being a BaseActivity.
     */
    @Override
    public void hideLoading() {
        ((BaseActivity) AccountManager.AccountManagerHolder.instance.getCurrentActivity()).hideLoading();
    }
}
