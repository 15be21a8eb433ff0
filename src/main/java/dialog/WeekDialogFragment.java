package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.module.ship.entity.WeekEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks how many days (1 to 7) the vehicle is free; the number is posted as a WeekEvent.
 */
public class WeekDialogFragment extends DialogFragment {
    public static final String[] DAY_NAMES = {"1天", "2天", "3天", "4天", "5天", "6天", "7天"};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("空车天数")
                .setItems(DAY_NAMES, (dialog, which) -> EventBus.getDefault().post(new WeekEvent(String.valueOf(which + 1))))
                .setNegativeButton("取消", null)
                .create();
    }
}
