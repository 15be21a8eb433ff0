/*
 * Shows a swipeable run of full-screen guide images and then leaves for the login screen.
 * bindViews builds one ImageView per entry of GUIDE_IMAGES, hands the list to GuidePagerAdapter
 * and sizes the start button to half the screen width. A tap on the last image, or a drag over
 * that image or over the button, stores the current version code through AppPrefs.setGuideVersion
 * and then calls goToLogin. goToLogin starts LoginActivity and finishes this screen. The back key
 * is ignored here.
 */
package com.tordaro.dri.module.startup.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.user.ui.LoginActivity;
import com.iflashbuy.library.utils.XStatusBarHelper;
import com.iflashbuy.library.utils.system.AppUtil;

import adapter.GuidePagerAdapter;
import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments: 引导页
 */
public class StartGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The array order sets the page order, and only the page built from the final entry gets the
     * tap and drag handlers.
     */
    public static final int[] GUIDE_IMAGES = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};

    public ViewPager viewPager;
    public LinearLayout guideLayout;
    public Button startButton;

    public List<View> pageViews;
    public GuidePagerAdapter pagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_start_guide;
    }

    @Override
    public void bindViews() {
        XStatusBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent));
        XStatusBarHelper.forceFitsSystemWindows(this);
        XStatusBarHelper.immersiveStatusBar(this, 0);
        super.bindViews();
        viewPager = (ViewPager) findView(R.id.viewpager);
        guideLayout = (LinearLayout) findView(R.id.llyt_guide);
        startButton = (Button) findView(R.id.btn_start);

        // Half the display width in pixels: a 1080 px wide screen gives a 540 px button. The cast
        // below needs the button's parent to be a RelativeLayout, or it throws ClassCastException.
        int wi = (getResources().getDisplayMetrics().widthPixels) / 2;
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) startButton.getLayoutParams();
        ll.width = wi;
        startButton.setLayoutParams(ll);
        startButton.setOnTouchListener(touchListener);

        pageViews = new ArrayList<>();
        // One LayoutParams instance is shared by every page, so every page fills the pager.
        final LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < GUIDE_IMAGES.length; i++) {
            final ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setImageResource(GUIDE_IMAGES[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(imageView);

            // Only the last page can leave the guide, so earlier pages are plain swipeable images.
            if (i == GUIDE_IMAGES.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //存储当前应用版本号
                        AppPrefs.setGuideVersion(AppUtil.getVersionCode(StartGuideActivity.this) + "");
                        goToLogin();
                    }
                });

                imageView.setOnTouchListener(touchListener);
            }

            pagerAdapter = new GuidePagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(this);
        }
    }

    /**
     * The body is empty, so pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressedSupport() {

    }

    /**
     * Finishing after the start removes this screen, so pressing back on the login screen does not
     * return to the guide.
     */
    public void goToLogin() {
        ActivityNavigator.startActivity(StartGuideActivity.this, LoginActivity.class);
        finish();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Shared by the start button and the last image. Any ACTION_MOVE saves the version code and
     * goes to login, while ACTION_DOWN and ACTION_UP do nothing.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    // One gesture delivers many moves; only the first one goes on to login.
                    if (isFinishing()) {
                        break;
                    }
                    //存储当前应用版本号
                    AppPrefs.setGuideVersion(AppUtil.getVersionCode(StartGuideActivity.this) + "");
                    goToLogin();
                    break;
                }
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP: {
                    break;
                }
            }
            // The event is not consumed, so a tap without movement still reaches the last image's
            // click listener.
            return false;
        }
    };

}
