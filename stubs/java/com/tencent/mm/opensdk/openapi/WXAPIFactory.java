/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk, wechat-sdk-android) and for the
 * WeChat app behind it. The real SDK can't complete a payment here: there is no WeChat app, and
 * its classes fail verification under Robolectric. This one acts as a WeChat that can pay and
 * whose user cancels: sendReq(PayReq) answers as WeChat does, by starting the app's
 * <package>.wxapi.WXPayEntryActivity with the answer, which handleIntent hands to the activity's
 * IWXAPIEventHandler. The answer is errCode -2 (cancelled) unless a test has set [wechatUser].
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.function.ToIntFunction;

public final class WXAPIFactory {

    /** The user in WeChat: gets each payment request and gives WeChat's errCode. Cancels. */
    public static volatile ToIntFunction<PayReq> wechatUser = req -> BaseResp.ErrCode.ERR_USER_CANCEL;

    private static final String COMMAND = "_wxapi_command_type";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        /** A WeChat that supports payment (5.0 and up is 0x22000001). */
        @Override
        public int getWXAppSupportAPI() {
            return 0x28000000;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) return false;
            PayReq pay = (PayReq) req;
            ComponentName entry = payEntry();
            if (entry == null) return false;
            int errCode = wechatUser.applyAsInt(pay);
            Intent answer = new Intent().setComponent(entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX)
                    .putExtra(ERR_CODE, errCode);
            // WeChat answers later, on the app's main thread
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }

        /** The app's activity named <package>.wxapi.WXPayEntryActivity, as WeChat looks it up. */
        private ComponentName payEntry() {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities == null) return null;
                for (ActivityInfo info : activities) {
                    if (info.name.endsWith(".wxapi.WXPayEntryActivity")) {
                        return new ComponentName(context.getPackageName(), info.name);
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return null;
        }
    }
}
