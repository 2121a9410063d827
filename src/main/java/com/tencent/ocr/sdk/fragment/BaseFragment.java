/*
 * Inflates a shared shell layout and keeps its inner container and the inflater, so subclasses can
 * add their own views once onCreateView has run. It also shows one reusable message dialog from
 * any thread by posting to the main looper. Subclasses must touch inflater and containerLayout
 * only after onCreateView, since both are null before it.
 */
package com.tencent.ocr.sdk.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.ocr.sdk.R;

/**
 * 主要负责展示基础layout；
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Receives the outcome of showMessageDialog: onConfirm from the dialog's confirm listener,
     * onCancel from its cancel listener.
     */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Kept from onCreateView so subclasses can inflate their own layouts later, as in
     * onViewCreated.
     */
    public LayoutInflater inflater;

    /**
     * Inner container from the shell layout; subclasses add their content views to it.
     */
    public LinearLayout containerLayout;

    public com.tencent.ocr.sdk.component.MessageDialog messageDialog;

    /**
     * Builds and shows the dialog on the main looper, so this may be called from any thread. The
     * dialog is created only on the first call and then reused, so later calls show the first
     * call's title and message. The callback of the latest call hears the confirm or cancel.
     */
    public void showMessageDialog(final String title, final String errorString, final DialogCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable softReference = new Runnable() {
            @Override
            public void run() {
                if (messageDialog == null) {
                    // With no activity yet the post does nothing and the field stays null, so a
                    // later call tries again.
                    if (getActivity() == null) {
                        return;
                    }
                    com.tencent.ocr.sdk.component.MessageDialog dialog =
                            new com.tencent.ocr.sdk.component.MessageDialog(getActivity());
                    dialog.title = title;
                    dialog.message = errorString;
                    dialog.buttonText = "Ok";
                    messageDialog = dialog;
                }
                // Both listeners are replaced on every call, even for an existing dialog, which is
                // how the latest callback takes over.
                messageDialog.listener = new com.tencent.ocr.sdk.component.MessageDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        if (callback != null) callback.onConfirm();
                    }
                };
                messageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) callback.onCancel();
                    }
                });
                // Checked again because a reused dialog skips the first check; nothing is shown
                // while the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                messageDialog.show();
            }
        };
        mainHandler.post(softReference);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated without attaching, since the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.txy_base_fragment_layout, container, false);
        containerLayout = view.findViewById(R.id.txy_avd_contain);
        return view;
    }
}
