package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.WarnEvent;

import java.util.List;

/**
 * Reminder rows (dataRemind list) on the home and waybill screens: title and content of each
 * reminder.
 */
public class WarnAdapter extends BaseQuickAdapter<WarnEvent.DataRemindListBean, BaseViewHolder> {

    /**
     * The third argument is the default-argument mask the callers were built with; it selects
     * nothing here.
     */
    public WarnAdapter(int layoutResId, List<WarnEvent.DataRemindListBean> data, int mask) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WarnEvent.DataRemindListBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
    }
}
