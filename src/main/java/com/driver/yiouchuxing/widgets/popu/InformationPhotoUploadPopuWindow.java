/*
 * Builds a full-width popup that shows one of three sample pictures and a button. Pressing the
 * button opens a bottom photo dialog with two choices. One choice checks the camera permission
 * before posting an EventBus event with code 1005. The other posts a 1005 event at once.
 * Construction inflates the layout, wires the button and sizes a spacer view. After that, show
 * picks the picture and attaches the window to the bottom of a parent. The context given to the
 * constructor must be an Activity, because the dialog handler casts it.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.driver.yiouchuxing.R;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.DensityUtils;
import com.github.obsessive.library.widgets.dialog.BottomPhotoDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Information photo upload popu window.
 */
public class InformationPhotoUploadPopuWindow extends PopupWindow {

    /**
     * Receives the sample picture that show selects by type.
     */
    private ImageView   img;
    private View        mainView;
    /**
     * Spacer whose height autoSetSize sets from the screen height.
     */
    private View        view;
    private Unbinder    unbinder;
    /**
     * Latest photo dialog, kept so that a repeated button tap can dismiss the old dialog before a
     * new one is built.
     */
    private BottomPhotoDialog dialog;
    /**
     * Passed to requestPermissions, and handed back with the user's answer to the activity's
     * permission-result callback.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 101;

    /**
     * Instantiates a new Information photo upload popu window.
     *
     * @param context the context
     */
    public InformationPhotoUploadPopuWindow(final Context context) {
        super(context);
        init(context);
    }


    /**
     * Instantiates a new Information photo upload popu window.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public InformationPhotoUploadPopuWindow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    /**
     * Instantiates a new Information photo upload popu window.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public InformationPhotoUploadPopuWindow(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Init.
     *
     * @param context the context
     */
    private void init(final Context context) {

        mainView = View.inflate(context, R.layout.pop_info_upload_photo, null);

        unbinder = ButterKnife.bind(mainView);

        // These lookups must run before autoSetSize, which reads the spacer's layout params.
        img  = mainView.findViewById(R.id.img_pic);
        view = mainView.findViewById(R.id.view);

        mainView.findViewById(R.id.next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is captured as final so the click handler can hand it to the dialog,
                // which needs it as an Activity.
                showPhotoDialog(context);
            }
        });


        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events, so the back key closes it.
        setFocusable(true);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        // Translucent black fill behind the content, with alpha 0x60.
        setBackgroundDrawable(new ColorDrawable(0x60000000));
        setOutsideTouchable(false);

        autoSetSize(context);
    }

    private void autoSetSize(Context context) {
        // The cast requires that the spacer's parent in pop_info_upload_photo is a LinearLayout,
        // or it throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Half the display height plus 65 dp, converted to pixels. For example, a 1920 px tall
        // display at density 3 gives 960 + 195 = 1155 px.
        int height = DensityUtils.getDisplayHeight(context) / 2 + DensityUtils.dip2px(context,65);
        lp.height   = height;
        view.setLayoutParams(lp);
    }

    /**
     * Show.
     *
     * @param parent the parent
     * @param type   the type
     */
    public void show(View parent, int type) {
        // Only types 1 and 2 have their own pictures. Any other value, including 0 or a negative
        // number, shows pic_three.
        if(type == 1) {
            img.setImageResource(R.drawable.pic_one);
        }else if(type == 2) {
            img.setImageResource(R.drawable.pic_two);
        }else {
            img.setImageResource(R.drawable.pic_three);
        }
        // Gravity.BOTTOM with zero offsets places the window flush with the bottom of the parent's
        // window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void showPhotoDialog(final Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // This throws ClassCastException if the popup was built with a non-Activity context, such
        // as the application context.
        final Activity activity = (Activity)context;

        dialog = new BottomPhotoDialog(context);
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first so the permission prompt or settings dialog is not
                // stacked on top of it.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Runtime permissions exist only from API 23. On older releases the camera event
                // is posted without a check.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // When a rationale is due, the system prompt is requested at once.
                        // Otherwise the user is first told to enable the camera in settings, and
                        // confirming opens the app's settings page.
                        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            // The answer is delivered to the activity with code 101. Nothing in
                            // this class posts the camera event after the permission is granted.
                            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                        }else {
                            new AlertDialog.Builder(context)
                                    .setMessage("您需要在设置里打开相机权限。")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // A "package:<name>" URI opens the system details page
                                            // for this app, where the permission can be switched
                                            // on.
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.fromParts("package", activity.getPackageName(), null));
                                            activity.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消",null)
                                    .create()
                                    .show();
                        }
                    }else {
                        // Permission is already held, so the camera choice posts code 1005
                        // directly.
                        EventBus.getDefault().post(new EventCenter<String>(1005, "拍照"));
                    }
                }else {
                    EventBus.getDefault().post(new EventCenter<String>(1005, "拍照"));
                }
            }
        });
        dialog.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The album choice needs no permission, so it posts code 1005 with its own string
                // right after closing the dialog.
                EventBus.getDefault().post(new EventCenter<String>(1005, "相册"));
            }
        });
        // The new dialog replaces the field's previous reference, which is what the check at the
        // top of this method tests next time.
        dialog.show();
    }
}
