package com.zalnolia.uilibrary.widget.Toast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;

/**
 * Static helpers for the toast-style, prompt and loading dialogs. The static fields carry one
 * instance across calls.
 */
public class T {

    private static AlarmDailog alarmDialog;
    private static DialogLoading dialogLoading;


    /**
     * 短时间显示Toast
     *
     * @param context 上下文对象
     * @param showMsg 显示的内容
     */
    public static void showShortToast(Context context, String showMsg) {
        // Each call builds a new dialog. The old one is only dropped from this field, not closed
        // here.
        if (alarmDialog != null) {
            alarmDialog = null;
        }
        alarmDialog = new AlarmDailog(context);
        alarmDialog.setShowText(showMsg);
        alarmDialog.setDuration(0);
        alarmDialog.show();
    }

    /**
     * 长时间显示Toast
     *
     * @param context 上下文对象
     * @param showMsg 显示的内容
     */
    public static void showLongToast(Context context, String showMsg) {
        if (alarmDialog != null) {
            alarmDialog = null;
        }
        alarmDialog = new AlarmDailog(context);
        alarmDialog.setShowText(showMsg);
        alarmDialog.show();

    }

    /**
     * 瞬间显示Toast
     *
     * @param context 上下文对象
     * @param showMsg 显示的内容
     */
    // 自定义一个Toast方法
    public static void showMomentToast(final Activity activity,
                                       final Context context, final String showMsg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds its dialog with its own context and closes the one shown before.
                if (alarmDialog != null) {
                    alarmDialog.cancel();
                }
                final AlarmDailog shown = new AlarmDailog(context);
                alarmDialog = shown;
                alarmDialog.setShowText(showMsg);
                alarmDialog.setDuration(0);
                alarmDialog.show();
                // Created inside runOnUiThread, so the Handler binds to the main looper. Every
                // call posts its own 2000 ms cancel, which closes only the dialog it showed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shown.cancel();
                    }
                }, 2000);
            }
        });
    }


    /**
     * 服务协议弹窗
     * @param context
     * @param onClickBottomListener
     */
    public static void showSecurityDialog(final Context context, final SecurityDialog.OnClickBottomListener onClickBottomListener) {
        new SecurityDialog(context).setOnClickBottomListener(onClickBottomListener).show();
    }

    /**
     * 确认提示弹窗(可在标题和按钮上设置文字)
     *
     * @param context
     * @param onClickBottomListener
     * @param param
     */
    public static void showComfirmDialog(final Context context, final DialogLight.OnClickBottomListener onClickBottomListener,
                                         String... param) {
        // param holds the title, cancel text and confirm text in that order. Absent or empty
        // entries keep the defaults, so passing a single argument only changes the title.
        new DialogLight(context).setOnClickBottomListener(onClickBottomListener)
                .setTitleStr(param != null && param.length > 0 ? param[0] : null)
                .setCancelStr(param != null && param.length > 1 ? param[1] : null)
                .setConfirmStr(param != null && param.length > 2 ? param[2] : null)
                .show();
    }

    /**
     * 显示加载框
     *
     * @param context
     */
    public static void showLoading(Context context) {
        // One loading dialog is shared while the calls come from one context; another context
        // gets a new one, so none shows on a finished screen.
        if (dialogLoading == null || ((ContextWrapper) dialogLoading.getContext()).getBaseContext() != context) {
            dialogLoading = new DialogLoading(context);
        }
        dialogLoading.show();
    }

    /**
     * 关闭显示的加载框
     *
     * @param context
     */
    public static void hideLoading(Context context) {
        if (dialogLoading != null) {
            // hide() keeps the instance so the next showLoading reuses it.
            dialogLoading.hide();
        }
    }
}
