/*
 * Shows one order's history as a vertical timeline. loadData posts the signed orderId to the
 * order-logs endpoint. On an accepted reply it copies the logs into a new list, inserting an extra
 * in-transit entry before each loading check-in, and hands that list to renderData. The adapter
 * turns each entry's type code into a fixed Chinese label and a marker icon. Loading and unloading
 * check-ins get an underlined link that opens that entry's image, and createTime is split into a
 * day label and an HH:mm label.
 */
package com.tordaro.dri.module.order.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.tordaro.dri.R;
import com.tordaro.dri.common.adapter.BaseRecyclerAdapter;
import com.tordaro.dri.common.adapter.SmartViewHolder;
import app.api.ApiEndpoints;
import com.tordaro.dri.common.data.network.CommonCallback;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.ResourceBitmaps;
import com.tordaro.dri.module.order.entity.LogsData;
import com.tordaro.dri.module.order.entity.WaybillLog;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WaybillTimeLineFragment extends BaseListFragment<WaybillLog> {
    /**
     * Starts empty and is replaced only when the arguments bundle holds an "orderId" key.
     * Otherwise the empty string is sent as the request parameter.
     */
    String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timeline;
    }

    @Override
    public BaseRecyclerAdapter<WaybillLog> createAdapter() {
        return new BaseRecyclerAdapter<WaybillLog>(R.layout.item_waybill_logs) {
            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, final WaybillLog waybillLog, final int position) {
                String type = waybillLog.getType();
                // Position 0 is the top row of the rendered list. After expansion in loadData,
                // that can be the inserted type "9" entry when the first server log is a loading
                // check-in.
                boolean isFirst = position == 0; //第一个
                TimelineView mTimelineView = (TimelineView) holder.findViewById(R.id.time_marker);
                // Types "1" to "7" and "9" use the highlighted icon variant only on the first row.
                // Any type outside "1"–"9" sets neither the label nor the marker.
                if ("1".equals(type)) { //"1" 代表发布运单
                    holder.text(R.id.tv_log, "企业发布货源");
                    if (isFirst) {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("2".equals(type)) { //"2" 代表司机接单
                    holder.text(R.id.tv_log, "司机接单");
                    if (isFirst) {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("3".equals(type)) {// "3" 代表确认司机接单
                    holder.text(R.id.tv_log, "企业确认司机接单");
                    if (isFirst) {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }

                } else if ("4".equals(type)) { //"4" 代表司机装货签到
                    holder.text(R.id.tv_log, "司机装货签到");
                    if (isFirst) {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("5".equals(type)) { //"5" 代表司机卸货签到
                    holder.text(R.id.tv_log, "司机卸货签到");
                    if (isFirst) {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }

                } else if ("6".equals(type)) { //"6" 代表企业已签收
                    holder.text(R.id.tv_log, "企业已签收");
                    if (isFirst) {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("7".equals(type)) { //"7" 代表企业支付运费
                    holder.text(R.id.tv_log, "企业支付运费");
                    if (isFirst) {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_two_select));
                    } else {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_two));
                    }
                } else if ("8".equals(type)) {//"8" 代表运单完成
                    holder.text(R.id.tv_log, "运单完成");
                    if (isFirst) {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_end));
                    } else {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_end));
                    }
                } else if ("9".equals(type)) {//"9" 代表运输中
                    holder.text(R.id.tv_log, "运输中");
                    if (isFirst) {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        mTimelineView.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                }

                // createTime must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the error is
                // logged and the month and time texts are cleared.
                String date = waybillLog.getCreateTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
//划线
                ((AppCompatTextView) holder.findViewById(R.id.tv_link)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
//抗锯齿
                 ((AppCompatTextView) holder.findViewById(R.id.tv_link)).getPaint().setAntiAlias(true);
                // Only loading ("4") and unloading ("5") check-ins get the image link. The
                // inserted type "9" entry carries a copied imgUrl but never shows it.
                if ("4".equals(type) || "5".equals(type)) {
                    ((AppCompatTextView) holder.findViewById(R.id.tv_link)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) holder.findViewById(R.id.tv_link)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                            ImageInfo info = new ImageInfo();
                            // A null imgUrl becomes an empty string for both the thumbnail and the
                            // large image. The preview always receives a list of exactly one
                            // ImageInfo under the key "IMAGE_INFO".
                            info.setThumbnailUrl(waybillLog.getImgUrl() == null ? "" : waybillLog.getImgUrl());
                            info.setBigImageUrl(waybillLog.getImgUrl() == null ? "" : waybillLog.getImgUrl());
                            imageInfo.add(info);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
                            ActivityNavigator.open(getActivity(), ImagePreviewActivity.class, bundle);
                        }
                    });

                } else {
                    ((AppCompatTextView) holder.findViewById(R.id.tv_link)).setVisibility(View.GONE);
                }
                try {
                    Date convertedCurrentDate = sdf.parse(date);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    // Date.getMonth is zero-based, hence the +1. %2$2d pads the day to two
                    // characters with a space. A createTime with month field 03, day field 5 and
                    // time 08:07:09 shows "3月 5日" and "08:07".
                    holder.text(R.id.tv_month, String.format("%1$d月%2$2d日", (convertedCurrentDate.getMonth() + 1), convertedCurrentDate.getDate()));
                    holder.text(R.id.tv_time, simpleDateFormat.format(convertedCurrentDate));
                } catch (Exception e) {
                    Log.e("exception", "exception", e);
                    holder.text(R.id.tv_month, "");
                    holder.text(R.id.tv_time, "");
                }
            }
        };
    }

    @Override
    public void loadData() {
        if (getArguments() != null && getArguments().containsKey("orderId")) {
            orderId = getArguments().getString("orderId");
        }
        // The single orderId parameter is passed through RequestSigner.sign before posting, and
        // the signed map is what the server receives.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        OkHttpUtils.post().url(ApiEndpoints.GET_ORDER_LOGS).params(RequestSigner.sign(map)).build().execute(new CommonCallback<CommonResponse<LogsData>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure is only logged. The list is left as it was.
                Log.e("response", "e", e);
            }

            @Override
            public void onResponse(CommonResponse<LogsData> datas, int id) {
                Log.e("response", datas.toString());
                // Continues only when isScecret() is false and, below, when data is non-null with
                // state "1". In any other case renderData is not called and the list keeps its
                // previous contents.
                if (!datas.isScecret()) {
                    LogsData data = datas.getData();
                    if (data != null && "1".equals(data.state)) {
                        List<WaybillLog> logs = data.logs;
                        // A fresh list, so the expansion never changes the server's list. If logs
                        // is null, an empty list is still rendered.
                        List<WaybillLog> list = new ArrayList<>();
                        if(logs !=null ){
                            for (int i = 0; i < logs.size(); i++) {
                                WaybillLog waybillLog = logs.get(i);
                                // a loading check-in is preceded by an extra "in transit" (type 9) entry
                                if("4".equalsIgnoreCase(waybillLog.getType())){
                                    // The synthetic entry copies every displayed field, including
                                    // createTime, so it shows the same time as the check-in it
                                    // precedes. For example, server types [2, 4, 5] render as [2,
                                    // 9, 4, 5].
                                    WaybillLog yunshuzhong =new WaybillLog();
                                    yunshuzhong.setType("9");
                                    yunshuzhong.imgUrl = waybillLog.imgUrl;
                                    yunshuzhong.longitude = waybillLog.longitude;
                                    yunshuzhong.latitude = waybillLog.latitude;
                                    yunshuzhong.createTime = waybillLog.createTime;
                                    yunshuzhong.des = waybillLog.des;
                                    yunshuzhong.driverName = waybillLog.driverName;
                                    yunshuzhong.mobile = waybillLog.mobile;
                                    yunshuzhong.merchantName = waybillLog.merchantName;
                                    yunshuzhong.loadAddress = waybillLog.loadAddress;
                                    yunshuzhong.unloadAddress = waybillLog.unloadAddress;
                                    list.add(yunshuzhong);
                                    list.add(waybillLog);
                                }else{
                                    list.add(waybillLog);
                                }
                            }
                        }
                        renderData(list);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
