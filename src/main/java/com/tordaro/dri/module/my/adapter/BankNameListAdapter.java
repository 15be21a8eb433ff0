/*
 * RecyclerView adapter that shows one bank name per row from a list of MoneyDetailsEvent items and
 * reports taps by row position to a registered callback. setData must run before the RecyclerView
 * asks for the item count, since mData starts null. setData only stores the list reference and
 * does not notify the view of the change.
 */
package com.tordaro.dri.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordaro.dri.R;
import com.tordaro.dri.module.my.entity.MoneyDetailsEvent;

import java.util.List;

public class BankNameListAdapter extends RecyclerView.Adapter<BankNameListAdapter.ViewHolder> {
    private List<MoneyDetailsEvent> mData;
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_money_bank_name_list, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<MoneyDetailsEvent> list, Context context) {
        this.mData = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvBankName.setText(mData.get(position).getBankName());
        holder.mTvBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported, and onCallBack must be set
                // before any tap or the click throws a NullPointerException.
                onCallBack.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, and a null list throws here.
        return mData.size() == 0 ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvBankName;

        public ViewHolder(View view) {
            super(view);
            mTvBankName = view.findViewById(R.id.tv_bank_name);
        }
    }

    private onCallBack onCallBack;

    public void setOnCallBack(onCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface onCallBack {
        void onClick(int position);
    }

}
