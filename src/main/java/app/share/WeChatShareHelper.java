/*
 * Wraps the WeChat OpenSDK to share one image to the timeline, keeping the API handle and the
 * pending result callback in static fields. register must run first: it creates api, registers the
 * app id and listens for the SDK refresh broadcast so it can register again. shareImage stores the
 * callback and sends the request. The response arrives later through handleIntent, which forwards
 * it to the caller's handler, maps the error code to the stored callback and then clears that
 * callback.
 */
package app.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppFileUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import sharing.ShareHelper;

/**
 * description: 微信SDK的helper
 */
public class WeChatShareHelper {

    public static final String appId = "YOUR_WECHAT_APP_ID";
    public static final String userOpenId = "YOUR_WECHAT_OPEN_ID";
    public static IWXAPI api;
    public static ShareHelper.ShareCallback shareCallback;

    /**
     * Each call creates a new api and adds another receiver; every receiver reads the static api,
     * so it uses the latest one.
     */
    public static void register(Context context){
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);

        // The three-argument registerReceiver with flags exists from API 26; RECEIVER_EXPORTED
        // lets a broadcast sent by another app reach this receiver.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(appId);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                    Context.RECEIVER_EXPORTED
            );
        } else {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(appId);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    public static void shareImage(Context context,File file, ShareHelper.ShareCallback callback){
        // Only one share can wait for a result, because a second call replaces the callback of the
        // first.
        shareCallback = callback;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher); // 获取默认的缩略图

        WXImageObject imageObject = new WXImageObject();
        // From Android 10 on, the SDK gets a content URI string instead of a file path, and the
        // named package is granted read access to that URI.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            imageObject.imagePath = AppFileUtil.getShareUri(file).toString();
            context.grantUriPermission("com.tencent.mm", AppFileUtil.getShareUri(file), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            imageObject.imagePath = file.getAbsolutePath();
        }


        WXMediaMessage msg = new WXMediaMessage(); // 初始化一个 WXMediaMessage 对象
        msg.mediaObject = imageObject; // 设置文件对象
        msg.setThumbImage(bitmap); // 设置缩略图
        // The bitmap is not used again in this method after setThumbImage, so it is recycled right
        // away.
        bitmap.recycle(); // 回收 bitmap


        SendMessageToWX.Req req = new SendMessageToWX.Req(); // 构造请求对象
        // Every share sends the same transaction tag, so responses cannot be told apart by it.
        req.transaction = "IMG"; // 请求的唯一标识
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline; // 设定请求目标为朋友圈
        req.userOpenId= userOpenId; // 设置应用 openId
        api.sendReq(req); // 发送请求
    }


    public static IWXAPI getApi() {
        return api;
    }

    public static ShareHelper.ShareCallback getShareCallback() {
        return shareCallback;
    }

    public static ShareHelper.ShareCallback setShareCallback(ShareHelper.ShareCallback shareCallback) {
        WeChatShareHelper.shareCallback = shareCallback;
        return shareCallback;
    }

    /**
     * api must already exist from register and handler must be non-null, since both are called
     * without checks.
     */
    public static void handleIntent(Intent intent, IWXAPIEventHandler handler){
        api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                handler.onReq(baseReq);
                Log.e("TAG", "onReq: "+baseReq.transaction );
            }

            @Override
            public void onResp(BaseResp baseResp) {
                handler.onResp(baseResp);
                Log.e("TAG", "shareImg: "+baseResp.errCode );
                if (getShareCallback() != null) {
                    // For example, ERR_USER_CANCEL calls onCancel, ERR_OK calls onSuccess, and any
                    // other code such as an auth failure calls onError.
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            getShareCallback().onCancel();
                            break;
                        case BaseResp.ErrCode.ERR_OK:
                            getShareCallback().onSuccess();
                            break;
                        default:
                            getShareCallback().onError();
                            break;
                    }
                    // Clearing the callback means a second response for the same share reaches
                    // only the caller's handler.
                    setShareCallback(null);
                }
            }
        });
    }
}
