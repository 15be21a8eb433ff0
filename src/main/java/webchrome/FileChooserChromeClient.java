package webchrome;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tordaro.dri.module.html.ui.WebViewPageActivity;

/**
 * Lets a page of the in-app browser pick files: the system chooser opens for the page's accept
 * types, and the activity hands the result to the page in onActivityResult under requestCode.
 */
public class FileChooserChromeClient extends WebChromeClient {
    public final WebViewPageActivity activity;
    /**
     * FileChooserParams.MODE_OPEN (0) picks one file, MODE_OPEN_MULTIPLE (1) several.
     */
    public final int mode;
    public final int requestCode;

    public FileChooserChromeClient(WebViewPageActivity activity, int mode, int requestCode) {
        this.activity = activity;
        this.mode = mode;
        this.requestCode = requestCode;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (activity.uploadMessageAboveLollipop != null) {
            activity.uploadMessageAboveLollipop.onReceiveValue(null);
        }
        activity.uploadMessageAboveLollipop = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        if (mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
        return true;
    }
}
