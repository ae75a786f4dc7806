/*
 * Offers camera or gallery in a list dialog anchored to the bottom of the screen. The returned
 * picture is turned into a JPEG, Base64-encoded and uploaded, and the server's reply string goes
 * to the callback. The owning activity must forward its onActivityResult here: showAtBottom only
 * starts the other activity with REQ_CAMERA or REQ_ALBUM, and the result comes back to that
 * activity. The callback given to setPhotoUploadCallback is read only when an upload succeeds.
 */
package com.zalvolin.cdh.dmx.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A bottom window to take or pick a picture; the picture is uploaded and its url handed on.
 */
public class PickPhotoWindow {
    /**
     * onActivityResult uses these request codes to tell a camera result from a gallery one. Any
     * other code leaves the bitmap null, so nothing is uploaded.
     */
    private static final int REQ_CAMERA = 201;
    private static final int REQ_ALBUM = 202;
    private Activity activity;
    private PhotoUploadCallback photoUploadCallback;

    public interface PhotoUploadCallback {
        void uploadSucceed(String fileUrl);
    }

    public PickPhotoWindow(Activity activity) {
        this.activity = activity;
    }

    public void setPhotoUploadCallback(PhotoUploadCallback photoUploadCallback) {
        this.photoUploadCallback = photoUploadCallback;
    }

    public void showAtBottom() {
        // The row index decides the action: 0 opens the camera and 1 the gallery. Index 2, the
        // cancel row, matches no branch and starts nothing.
        String[] items = {"拍照", "从相册选择", "取消"};
        AlertDialog dialog = new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
                } else if (which == 1) {
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQ_ALBUM);
                }
            }
        }).create();
        // Gravity is set on the created dialog's window before show, so the list opens at the
        // bottom of the screen instead of centred.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result without an Intent, ends here with no message and no
        // upload.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            if (requestCode == REQ_CAMERA) {
                // The camera intent is started without an output uri, so the picture comes back as
                // a small bitmap in the "data" extra.
                bitmap = data.getParcelableExtra("data");
            } else if (requestCode == REQ_ALBUM) {
                // A gallery pick returns a content uri, and the stream is decoded at full size. A
                // stream that cannot be opened lands in the catch. One that cannot be decoded
                // leaves bitmap null.
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(data.getData()));
            }
        } catch (IOException e) {
            // After this toast the bitmap is still null, so the check below stops before any
            // upload.
            T.showShort("图片读取失败");
        }
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The payload is the JPEG at quality 80. It goes into the "photo" field as a single line
        // of Base64, because NO_WRAP leaves out line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        Map<String, String> req = new HashMap<>();
        req.put("photo", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        HttpResultCallback<String> callback = new HttpResultCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(String url) {
                photoUploadCallback.uploadSucceed(url);
            }
        };
        ApiInterface.uploadPhoto(req, new MySubcriber(activity, callback, req, true, "上传中"));
    }
}
