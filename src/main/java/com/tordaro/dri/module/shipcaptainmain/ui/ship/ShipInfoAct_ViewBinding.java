/*
 * Finds each view that ShipInfoAct annotates in the given root view and stores it in the matching
 * activity field. It attaches a debouncing click listener that calls onMap on the map button.
 * unbind later sets those fields to null and removes the listener. The binding can be released
 * only once: after the first unbind, target is null, and a second call throws.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShipInfoAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as released.
   */
  public ShipInfoAct target;

  /**
   * Holds the map button so unbind can remove its click listener after the activity field is
   * cleared.
   */
  public View btnMapView;

  @UiThread
  public ShipInfoAct_ViewBinding(ShipInfoAct target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipInfoAct_ViewBinding(ShipInfoAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type; the string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarLenght = Utils.findRequiredViewAsType(source, R.id.tv_car_lenght, "field 'tvCarLenght'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.tvZzdw = Utils.findRequiredViewAsType(source, R.id.tv_zzdw, "field 'tvZzdw'", TextView.class);
    target.tvMmsi = Utils.findRequiredViewAsType(source, R.id.tv_mmsi, "field 'tvMmsi'", TextView.class);
    // Found as a plain View first so the same instance can be kept in btnMapView and also cast for
    // the field.
    View view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onMap'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", Button.class);
    btnMapView = view;
    // The debouncing listener drops a click that arrives too soon after another, so rapid taps
    // open the map page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMap();
      }
    });
    target.tvEmptyDate = Utils.findRequiredViewAsType(source, R.id.tv_empty_date, "field 'tvEmptyDate'", TextView.class);
    target.tvEmptyPort = Utils.findRequiredViewAsType(source, R.id.tv_empty_port, "field 'tvEmptyPort'", TextView.class);
    target.tvEmptyPortAddress = Utils.findRequiredViewAsType(source, R.id.tv_empty_port_address, "field 'tvEmptyPortAddress'", TextView.class);
    target.tvGloabPort = Utils.findRequiredViewAsType(source, R.id.tv_gloab_port, "field 'tvGloabPort'", TextView.class);
    target.tvGloabPortAddress = Utils.findRequiredViewAsType(source, R.id.tv_gloab_port_address, "field 'tvGloabPortAddress'", TextView.class);
    target.tvZdzhyq = Utils.findRequiredViewAsType(source, R.id.tv_zdzhyq, "field 'tvZdzhyq'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mLlAgent = Utils.findRequiredViewAsType(source, R.id.mLlAgent, "field 'mLlAgent'", LinearLayout.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
    target.tvAgentNumber = Utils.findRequiredViewAsType(source, R.id.tv_agent_number, "field 'tvAgentNumber'", TextView.class);
    // The tv_shipname view goes to tvCaptainName and tv_captain_name goes to tvCaptainNames;
    // bindDriverInfo relabels these two.
    target.tvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_shipname, "field 'tvCaptainName'", TextView.class);
    target.tvCaptainNames = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'tvCaptainNames'", TextView.class);
    target.mLlAgentNumber = Utils.findRequiredViewAsType(source, R.id.mLlAgentNumber, "field 'mLlAgentNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipInfoAct target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding views after release; reading any of them
    // afterwards gives null.
    target.ivHead = null;
    target.tvName = null;
    target.tvReceipt = null;
    target.tvCarNo = null;
    target.tvCarType = null;
    target.tvCarLenght = null;
    target.tvCk = null;
    target.tvCs = null;
    target.tvA = null;
    target.tvB = null;
    target.tvZzdw = null;
    target.tvMmsi = null;
    target.btnMap = null;
    target.tvEmptyDate = null;
    target.tvEmptyPort = null;
    target.tvEmptyPortAddress = null;
    target.tvGloabPort = null;
    target.tvGloabPortAddress = null;
    target.tvZdzhyq = null;
    target.tvRemark = null;
    target.mScrollView = null;
    target.mLlAgent = null;
    target.tvAgent = null;
    target.tvAgentName = null;
    target.tvAgentPhone = null;
    target.tvAgentNumber = null;
    target.tvCaptainName = null;
    target.tvCaptainNames = null;
    target.mLlAgentNumber = null;

    // Removing the listener stops the button from referencing this binding and, through it, the
    // activity.
    btnMapView.setOnClickListener(null);
    btnMapView = null;
  }
}
