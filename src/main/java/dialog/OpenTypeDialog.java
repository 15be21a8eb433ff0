/*
 * A list dialog asking whether to add a driver or a fleet captain. The tapped row's index picks
 * the value in TYPE_VALUES that goes to openTypeListener; the cancel button just dismisses.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks whom to add: a driver ("1") or a fleet captain ("2"); the choice goes to openTypeListener.
 */
public class OpenTypeDialog extends DialogFragment {
    public static final String[] TYPE_NAMES = {"司机", "车队长"};
    /**
     * Parallel to TYPE_NAMES: the row at index which yields TYPE_VALUES[which], e.g. the second
     * row gives "2".
     */
    public static final String[] TYPE_VALUES = {"1", "2"};

    public interface OnOpenTypeSelectedListener {
        void onOpenTypeSelected(String openType);
    }

    public OnOpenTypeSelectedListener openTypeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("请选择添加类型")
                .setItems(TYPE_NAMES, (dialog, which) -> {
                    // With no listener set, the choice is dropped and the dialog still closes.
                    if (openTypeListener != null) {
                        openTypeListener.onOpenTypeSelected(TYPE_VALUES[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
