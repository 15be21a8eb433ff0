/*
 * Lists bank accounts on the withdraw screen, one row per BankBean showing the bank name followed
 * by ": " and its available balance. setBankList replaces the list and redraws all rows, and
 * getItemCount returns 0 until a list is given.
 */
package com.tordaro.dri.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordaro.dri.R;
import com.tordaro.dri.module.my.entity.BankBean;

import java.util.List;

/**
 * 提现的适配器
 * 银行卡的列表适配器
 */
public class WithdrawMoneyAdapter extends RecyclerView.Adapter<WithdrawMoneyAdapter.WithdrawViewHolder> {

    public Context context;
    public List<BankBean> bankList;

    public WithdrawMoneyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
        // Joining with "" turns the balance into text whatever its type before it reaches setText.
        holder.balanceView.setText("" + bankList.get(position).getAvailableBalance());
        // The ": " suffix separates the bank name from the balance shown beside it.
        holder.bankNameView.setText(bankList.get(position).getBankName() + ": ");
    }

    @NonNull
    @Override
    public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_withdraw_money_bank_list, parent, false);
        return new WithdrawViewHolder(v);
    }

    public void setBankList(List<BankBean> bankList) {
        this.bankList = bankList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list and a null list both give 0 rows; a non-empty list gives its size.
        return (bankList == null || bankList.size() == 0) ? 0 : bankList.size();
    }

    public class WithdrawViewHolder extends RecyclerView.ViewHolder {

        public TextView balanceView;
        public TextView bankNameView;

        public WithdrawViewHolder(View itemView) {
            super(itemView);

            balanceView = itemView.findViewById(R.id.tv_available_balance);
            bankNameView = itemView.findViewById(R.id.tv_bank_name);
        }

    }
}
