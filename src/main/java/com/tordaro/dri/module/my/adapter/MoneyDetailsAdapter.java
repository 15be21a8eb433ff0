/*
 * Lists bank accounts for the funds detail page, one row per BankBean showing the bank name,
 * available and frozen balances and a marker on the default bank. Each bound row stores its
 * position as the item view's tag, and the view holder's click handler reads that tag back and
 * passes it to the registered OnItemClickListener. setBankList swaps in a new list and redraws
 * every row.
 */
package com.tordaro.dri.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordaro.dri.R;
import com.tordaro.dri.module.my.entity.BankBean;

import java.util.List;

/**
 * 我的钱包-资金明细
 */
public class MoneyDetailsAdapter extends RecyclerView.Adapter<MoneyDetailsAdapter.MoneyDetailsViewHolder> {

    public Context context;
    public OnItemClickListener listener;
    /**
     * Stays null until setBankList is called; getItemCount then reports 0 so nothing is bound.
     */
    public List<BankBean> bankList;

    public MoneyDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MoneyDetailsViewHolder holder, int position) {
        holder.bankNameView.setText(bankList.get(position).getBankName());
        holder.availableBalanceView.setText(bankList.get(position).getAvailableBalance());
        holder.freezeBalanceView.setText(bankList.get(position).getFrozendBalance());
        // Visibility is set in both branches so a reused row never keeps the marker from an
        // earlier bank.
        if (bankList.get(position).isDefaultBank()) {
            holder.defaultImage.setVisibility(View.VISIBLE);
        } else {
            holder.defaultImage.setVisibility(View.GONE);
        }
        // The tag is rewritten on every bind, so a recycled view reports its current position when
        // clicked.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public MoneyDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_money_details, parent, false);
        MoneyDetailsViewHolder holder = new MoneyDetailsViewHolder(view);
        return holder;
    }

    public void setBankList(List<BankBean> bankList) {
        // Keeps the caller's list reference and refreshes all rows rather than computing
        // individual changes.
        this.bankList = bankList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (bankList != null) {
            return bankList.size();
        } else {
            return 0;
        }
    }

    public class MoneyDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView bankNameView;
        public TextView availableBalanceView;
        public TextView freezeBalanceView;
        public ImageView defaultImage;

        public MoneyDetailsViewHolder(View itemView) {
            super(itemView);
            bankNameView = itemView.findViewById(R.id.tv_bank_name_details);
            availableBalanceView = itemView.findViewById(R.id.tv_available_balance);
            freezeBalanceView = itemView.findViewById(R.id.tv_freeze_balance);
            defaultImage = itemView.findViewById(R.id.iv_default);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // setOnItemClickListener must be called before any row is tapped, since the listener
            // is used here directly.
            int position = (int) view.getTag();
            listener.onItemClick(view, position);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
