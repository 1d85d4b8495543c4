/*
 * Requests the device OAID through MdidSdkHelper.InitSdk, using the shared
 * EventDataManager.mContext. When the listener's supplier reports support, the OAID is written to
 * EventDataManager.cacheUtils under the "__oaid" key. The integer InitSdk returns is only logged,
 * so callers get nothing back and must read the cache.
 */
package com.zenratra.sdk.dataacqu.utils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.zenratra.sdk.dataacqu.LogUtils;
import com.zenratra.sdk.dataacqu.manager.EventDataManager;

public class OaidUtils {

    /**
     *  获取OAID
     */
    public static void getOAID() {
        int errCode = MdidSdkHelper.InitSdk(EventDataManager.mContext, true,
                new IIdentifierListener() {
                    @Override
                    public void OnSupport(boolean isSupport,
                                          IdSupplier supplier) {
                        // Returning here leaves any earlier "__oaid" entry unchanged.
                        if (supplier == null || !supplier.isSupported()) {
                            LogUtils.d(" OnSupport idSupplier is null or notSupported.");
                            return;
                        }
                        String oaid = supplier.getOAID();
                        LogUtils.d(" OnSupport \u83B7\u53D6OAID\uFF1A" + oaid);
                        // The OAID is stored without checking its content, replacing any previous
                        // value under this key.
                        EventDataManager.cacheUtils.putString("__oaid", oaid);
                    }
                });
        // Five specific codes each get their own debug message. No branch returns or throws.
        if (errCode == 1008612) {
            LogUtils.d(" \u83B7\u53D6OAID\uFF1A\u4E0D\u652F\u6301\u7684\u8BBE\u5907");
        } else if (errCode == 1008613) {
            LogUtils.d(" \u83B7\u53D6OAID\uFF1A\u52A0\u8F7D\u914D\u7F6E\u6587\u4EF6\u51FA\u9519");
        } else if (errCode == 1008611) {
            LogUtils.d(" \u83B7\u53D6OAID\uFF1A\u4E0D\u652F\u6301\u7684\u8BBE\u5907\u5382\u5546");
        } else if (errCode == 1008614) {
            LogUtils.d(" \u83B7\u53D6OAID\uFF1A\u83B7\u53D6\u63A5\u53E3\u662F\u5F02\u6B65\u7684\uFF0C\u7ED3\u679C\u4F1A\u5728\u56DE\u8C03\u4E2D\u8FD4\u56DE\uFF0C\u56DE\u8C03\u6267\u884C\u7684\u56DE\u8C03\u53EF\u80FD\u5728\u5DE5\u4F5C\u7EBF\u7A0B");
        } else if (errCode == 1008615) {
            LogUtils.d(" \u83B7\u53D6OAID\uFF1A\u53CD\u5C04\u8C03\u7528\u51FA\u9519");
        } else {
            LogUtils.d(" \u83B7\u53D6OAID\uFF1A\u83B7\u53D6\u6210\u529F");
        }
    }
}
