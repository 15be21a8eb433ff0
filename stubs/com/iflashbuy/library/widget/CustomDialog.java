/* Stand-in for the iflashbuy library's CustomDialog (com.iflashbuy.library.widget): a plain Dialog with a message, an optional item list and up to three buttons, built by its Builder. */
package com.iflashbuy.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog extends Dialog {

    public interface OnListItemClickListener {
        void onListItemClick(int position, CustomDialog dialog);
    }

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private String positiveButtonText;
        private String negativeButtonText;
        private String neutralButtonText;
        private DialogInterface.OnClickListener positiveButtonListener;
        private DialogInterface.OnClickListener negativeButtonListener;
        private DialogInterface.OnClickListener neutralButtonListener;
        private String[] listItems;
        private OnListItemClickListener listItemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * A null text leaves the button out.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButtonText(String text, DialogInterface.OnClickListener listener) {
            this.neutralButtonText = text;
            this.neutralButtonListener = listener;
            return this;
        }

        public Builder setList(Context context, String[] items, OnListItemClickListener listener) {
            this.listItems = items;
            this.listItemClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            int padding = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            root.setMinimumWidth(dp(260));

            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                messageView.setGravity(Gravity.CENTER);
                messageView.setPadding(0, dp(8), 0, dp(16));
                root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            if (listItems != null) {
                for (int i = 0; i < listItems.length; i++) {
                    final int position = i;
                    TextView itemView = new TextView(context);
                    itemView.setText(listItems[i]);
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    itemView.setGravity(Gravity.CENTER);
                    itemView.setPadding(0, dp(12), 0, dp(12));
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listItemClickListener != null) {
                                listItemClickListener.onListItemClick(position, dialog);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    root.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            addButton(dialog, buttons, negativeButtonText, negativeButtonListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, neutralButtonText, neutralButtonListener, DialogInterface.BUTTON_NEUTRAL);
            addButton(dialog, buttons, positiveButtonText, positiveButtonListener, DialogInterface.BUTTON_POSITIVE);
            if (buttons.getChildCount() > 0) {
                root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            dialog.setContentView(root);
            return dialog;
        }

        /**
         * A button with no listener just closes the dialog.
         */
        private void addButton(final CustomDialog dialog, LinearLayout buttons, String text, final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
