package com.norbedex.edu.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravadex.norbedex.basemodule.util.YDToastUtil;

import cn.hungbot.mingdegk.edu.R;

/**
 * Asks for a code to redeem: a recharge card's (EXCHANGE_TYPE_MONEY) or a coupon's
 * (EXCHANGE_TYPE_COUPON). An entered code goes to the listener; an empty one is refused here.
 */
public class CardExchangeDialog extends DialogFragment {
    public enum ExchangeType {
        EXCHANGE_TYPE_MONEY,
        EXCHANGE_TYPE_COUPON
    }

    public interface OnExchangeListener {
        void exchange(String code);
    }

    private static final String KEY_TYPE = "exchange_type";
    private OnExchangeListener mListener;

    public static CardExchangeDialog newInstance(ExchangeType type) {
        CardExchangeDialog dialog = new CardExchangeDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnExchangeListener(OnExchangeListener listener) {
        mListener = listener;
    }

    public void show(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, "CardExchangeDialog");
        }
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_card_exchange, container, false);
        boolean money = getArguments() == null
                || getArguments().getSerializable(KEY_TYPE) != ExchangeType.EXCHANGE_TYPE_COUPON;
        TextView title = view.findViewById(R.id.tv_exchange_title);
        final EditText code = view.findViewById(R.id.et_exchange_code);
        title.setText(money ? "充值卡充值" : "兑换优惠券");
        code.setHint(money ? "请输入充值卡卡号" : "请输入优惠券兑换码");
        view.findViewById(R.id.bt_exchange_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.bt_exchange_ok).setOnClickListener(v -> {
            String text = code.getText().toString().trim();
            if (text.isEmpty()) {
                YDToastUtil.showStringToast(requireContext(), "请输入兑换码");
                return;
            }
            if (mListener != null) {
                mListener.exchange(text);
            }
        });
        return view;
    }
}
