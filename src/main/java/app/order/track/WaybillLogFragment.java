/*
 * Shows the delivery timeline of one waybill as a list. loadData reads orderId from the fragment
 * arguments and posts it as a signed request to the order-logs endpoint. On a successful reply
 * whose state is "1", it passes the log entries to renderData from BaseListFragment, after
 * inserting a synthetic type "9" entry before each type "4" entry. The adapter built in
 * createAdapter binds each entry: it maps the type code to a fixed label and a timeline marker
 * icon, highlights the first row, offers an image preview for types "4" and "5", and splits
 * createTime into a day label and a clock time.
 */
package app.order.track;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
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
import java.util.Map;

import adapter.ItemAdapter;
import adapter.ViewHolder;
import app.api.ApiEndpoints;
import callback.ResponseCallback;
import okhttp3.Call;

/**
 * 运单物流动态
 */
public class WaybillLogFragment extends BaseListFragment<WaybillLog> {

    /**
     * Order whose logs are fetched; it stays empty unless the arguments carry an "orderId" key, in
     * which case loadData overwrites it on every call.
     */
    public String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timeline;
    }

    @Override
    public ItemAdapter<WaybillLog> createAdapter() {
        // convert runs for every bound row. tv_link visibility and the two date texts are set on
        // both branches, so a recycled row never keeps those values from an earlier item. An
        // unknown type code sets neither the label nor the marker.
        return new ItemAdapter<WaybillLog>(R.layout.item_waybill_logs) {
            @Override
            public void convert(ViewHolder holder, final WaybillLog item, int position) {

                String state = item.getType();

                // Only position 0 gets the _select variant of its marker icon; in a list of six
                // rows, row 0 is highlighted and rows 1 to 5 use the plain icon.
                boolean isActive = position == 0;

                TimelineView timeMarker = holder.getView(R.id.time_marker);

                // Codes "1" to "6" and "9" use the icon_order_one pair and "7" uses
                // icon_order_two. "8" loads icon_order_end whether the row is active or not.
                if("1".equals(state)){
                    holder.setText(R.id.tv_log, "企业发布货源");
                    if (isActive) {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                }else if("2".equals(state)){
                    holder.setText(R.id.tv_log, "司机接单");
                    if (isActive) {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                }else if("3".equals(state)){
                    holder.setText(R.id.tv_log, "企业确认司机接单");
                    if (isActive) {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                }else if("4".equals(state)){
                    holder.setText(R.id.tv_log, "司机装货签到");
                    if (isActive) {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                }else if("5".equals(state)){
                    holder.setText(R.id.tv_log, "司机卸货签到");
                    if (isActive) {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                }else if("6".equals(state)){
                    holder.setText(R.id.tv_log, "企业已签收");
                    if (isActive) {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                }else if("7".equals(state)){
                    holder.setText(R.id.tv_log, "企业支付运费");
                    if (isActive) {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_two_select));
                    } else {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_two));
                    }
                }else if("8".equals(state)){
                    holder.setText(R.id.tv_log, "运单完成");
                    if (isActive) {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_end));
                    } else {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_end));
                    }
                }else if("9".equals(state)){
                    // Type "9" is the entry that loadData inserts before each type "4" log.
                    holder.setText(R.id.tv_log, "运输中");
                    if (isActive) {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceBitmaps.loadMarker(getActivity(), R.drawable.icon_order_one));
                    }
                }

                String createTime = item.getCreateTime();

                // createTime must match this pattern exactly for parse to succeed. setFlags below
                // replaces every paint flag with UNDERLINE_TEXT_FLAG, so anti-aliasing has to be
                // switched back on afterwards; the two calls must stay in this order.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                ((AppCompatTextView) holder.getView(R.id.tv_link)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                ((AppCompatTextView) holder.getView(R.id.tv_link)).getPaint().setAntiAlias(true);//抗锯齿

                // The link shows only for types "4" and "5"; the inserted "9" copy carries the
                // same imgUrl but keeps the link hidden. Tapping opens ImagePreviewActivity with a
                // one-element list that uses imgUrl as both the thumbnail and the large image.
                if("4".equals(state) || "5".equals(state)){
                    ((AppCompatTextView) holder.getView(R.id.tv_link)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) holder.getView(R.id.tv_link)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!TextUtils.isEmpty(item.getImgUrl())) {
                                List<ImageInfo> infoList = new ArrayList<>();
                                ImageInfo info = new ImageInfo();
                                info.thumbnailUrl = item.getImgUrl();
                                info.bigImageUrl = item.getImgUrl();
                                infoList.add(info);
                                Bundle bundle = new Bundle();
                                // The list is passed under the key "IMAGE_INFO"; the cast holds
                                // because infoList was created as an ArrayList.
                                bundle.putParcelableArrayList("IMAGE_INFO", (ArrayList<? extends Parcelable>) infoList);
                                ActivityNavigator.startActivity(getActivity(),
                                        ImagePreviewActivity.class, bundle
                                );
                            }else {
                                getBaseActivity().showToastWithDuration("暂无磅单信息，请联系客服处理", 1);
                            }
                        }
                    });
                }else {
                    ((AppCompatTextView) holder.getView(R.id.tv_link)).setVisibility(View.GONE);
                }

                // If createTime is null or does not match the pattern, parse throws and
                // tv_month and tv_time are cleared.
                try {
                    Date date = sdf.parse(createTime);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                    // Date.getMonth is zero-based, hence the +1. %2$2d pads the day to width two
                    // with a space, so month 3 day 5 yields "3月 5日" and day 15 yields "3月15日".
                    holder.setText(R.id.tv_month, String.format("%1$d月%2$2d日", date.getMonth() + 1, date.getDate()));
                    // sdf2 keeps only hours and minutes, so a time of 14:07:09 is shown as 14:07.
                    holder.setText(R.id.tv_time, sdf2.format(date));
                } catch (Exception e) {
                    holder.setText(R.id.tv_month, "");
                    holder.setText(R.id.tv_time, "");
                }
            }
        };
    }

    /**
     * Row taps do nothing; the only interactive element in a row is tv_link.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void loadData() {
        if (getArguments() != null && getArguments().containsKey("orderId")) {
            orderId = getArguments().getString("orderId");
        }
        // The map is passed twice to signAndBuild, once as the values to sign and once alongside
        // the request builder.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                        .url(ApiEndpoints.GET_ORDER_LOGS)
                , params).execute(new ResponseCallback<CommonResponse<LogsData>>(this) {
            @Override
            public void onResponse(CommonResponse<LogsData> response, int id) {
                response.toString();
                // Error replies and replies whose state is not "1" leave the list as it was,
                // because renderData is not called in either case.
                if (!response.isError()) {
                    try {
                        LogsData data = response.getData();
                        if (data != null && "1".equals(data.state)) {

                            List<WaybillLog> logs = data.logs;

                            List<WaybillLog> logsNew = new ArrayList<>();

                            // A null logs list still reaches renderData, as an empty list.
                            if(logs != null){
                                for (int i = 0; i < logs.size(); i++) {
                                    WaybillLog log = logs.get(i);
                                    // 装货签到前插入一条"运输中"记录
                                    if("4".equalsIgnoreCase(log.getType())){
                                        WaybillLog log_new = new WaybillLog();
                                        log_new.type = "9";

                                        log_new.imgUrl = log.imgUrl;
                                        log_new.longitude = log.longitude;
                                        log_new.latitude = log.latitude;
                                        log_new.createTime = log.createTime;
                                        log_new.des = log.des;
                                        log_new.driverName = log.driverName;
                                        log_new.mobile = log.mobile;
                                        log_new.merchantName = log.merchantName;
                                        log_new.loadAddress = log.loadAddress;
                                        log_new.unloadAddress = log.unloadAddress;
                                        logsNew.add(log_new);
                                        logsNew.add(log);
                                    }else {
                                        logsNew.add(log);
                                    }
                                }
                            }

                            renderData(logsNew);
                        }
                    } catch (Exception e) {
                        // Any exception thrown while reading or rebuilding the logs hands null to
                        // renderData instead of a partial list.
                        renderData(null);
                    }
                }
            }

            // onError does nothing, so a failed request leaves the current list as it is.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
