/* Stand-in for the iflashbuy library's UpdateAppDialog (com.iflashbuy.library.widget): shows the update notes; "later" sends what=8192, "update" sends what=12288 with the apk url to the caller's Handler. */
package com.iflashbuy.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UpdateAppDialog extends Dialog {

    /** Sent when the user puts the update off. */
    public static final int MSG_UPDATE_LATER = 0x2000;
    /** Sent, with the apk url as obj, when the user starts the update. */
    public static final int MSG_UPDATE_NOW = 0x3000;

    /**
     * With force set the dialog can't be put off or cancelled.
     */
    public UpdateAppDialog(Context context, String updateContent, final boolean force, final String url, final Handler handler) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(!force);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth((int) (260 * density));

        TextView title = new TextView(context);
        title.setText("发现新版本");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(title);

        TextView content = new TextView(context);
        content.setText(updateContent);
        content.setPadding(0, padding / 2, 0, padding);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (!force) {
            Button later = new Button(context);
            later.setText("以后再说");
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(MSG_UPDATE_LATER);
                    dismiss();
                }
            });
            buttons.addView(later, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Button update = new Button(context);
        update.setText("立即更新");
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(MSG_UPDATE_NOW, url).sendToTarget();
                if (!force) {
                    dismiss();
                }
            }
        });
        buttons.addView(update, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }
}
