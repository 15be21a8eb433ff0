/* Stand-in for Tencent push TPNS (com.tencent.tpns:tpns): a clicked notification; never produced here. */
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
