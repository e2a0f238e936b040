/*
 * Shows a receipt picture taken with the camera or picked from the gallery, and sends it to the
 * server in two network steps. onCreate reads the "type" extra. For "camera" it hides the bottom
 * panel and uploads the file at the stored image location straight away. For "gallery" it decodes,
 * scales and EXIF-rotates the picture into previewBitmap and shows it. uploadImage posts the file,
 * and a "success" reply leads to submitReceipt with the returned image URL, whose success opens
 * the transaction history and closes this screen. The fields type, imagePath, imageFile and
 * previewBitmap are shared by the lifecycle methods, the button listeners and the static
 * saveCapturedImage helper.
 */
package com.braravia.asiamalls.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.api.request.SubmitReceiptRequest;
import app.api.request.UploadImageRequest;
import app.callbacks2.BaseActivity;
import app.callbacks2.CameraPreviewBackListener;
import app.callbacks2.CameraPreviewToggleClickListener;
import app.callbacks2.CameraRepickListener;
import common.helper.AuthHeaderBuilder;
import app.tracking.SdkUtil;
import app.util.MediaUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.IColumnResponse;
import com.braravia.asiamalls.model.ServerError;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import sg.com.asiamalls.android.R;

public class CameraPreviewActivity extends BaseActivity {
    public RelativeLayout bottomPanel;
    public View repickButton, confirmButton, retakeButton;
    public ImageView pictureView;
    /**
     * The picture currently shown. Picking a new gallery image replaces it, and the gallery result
     * path recycles the old one first. saveCapturedImage writes it to disk.
     */
    public Bitmap previewBitmap;
    /**
     * Recreated on every decodeBitmap call, so it only holds the settings of the latest decode.
     */
    public BitmapFactory.Options decodeOptions;
    /**
     * type is "camera" or "gallery". imagePath is a file path in the camera case and a uri string
     * in the gallery case.
     */
    public String type, imagePath;
    /**
     * The file last handed to uploadImage; deleteTemporaryImage removes it from disk.
     */
    public File imageFile = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_preview_activity);
        setAnalyticsScreen(getString(R.string.page_camera_preview));

        // The switch below needs a non-null type; any value other than the two cases skips both
        // branches but still wires the buttons.
        type = getIntent().getExtras().getString("type");
        imagePath = AuthHeaderBuilder.getExtra(this, "image_location");

        retakeButton = findViewById(R.id.retake_button);
        confirmButton = findViewById(R.id.confirm_button);
        repickButton = findViewById(R.id.repick_button);

        pictureView = (ImageView) findViewById(R.id.picture_preview);
        bottomPanel = (RelativeLayout) findViewById(R.id.bottom_panel);

        switch (type) {
            case "camera":
                //When camera image chosen
                bottomPanel.setVisibility(View.GONE);
                // The camera picture is uploaded at once without a preview, and the panel holding
                // the preview controls is hidden.
                File imageFile = new File(imagePath);

                Log.d("##file", imagePath);
                this.imageFile = imageFile;
                uploadImage(imageFile);
                break;

            case "gallery":
                repickButton.setVisibility(View.VISIBLE);
                retakeButton.setVisibility(View.GONE);
                Uri image = Uri.parse(imagePath);
                // The uri is resolved to a file path so BitmapFactory can decode from disk; if
                // decoding returns null, the preview stays empty and later steps pass null along.
                previewBitmap = decodeBitmap(getRealPathFromUri( image, this));

                if(previewBitmap!=null){
                    previewBitmap = SdkUtil.scaleBitmap(previewBitmap);
                }

                ExifInterface exifInterface = null;
                try {
                    // EXIF data is read from the same resolved path. An IOException leaves
                    // exifInterface null, and then no rotation is applied.
                    exifInterface = new ExifInterface(getRealPathFromUri( image, this));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if(exifInterface != null) {
                    // A missing orientation tag gives the default 0. That value, like any
                    // orientation other than the three rotations, takes the default branch with 0
                    // degrees.
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            Log.d("##rotation", "90");
                            previewBitmap = rotateBitmap(previewBitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            Log.d("##rotation", "180");
                            previewBitmap = rotateBitmap(previewBitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            Log.d("##rotation", "270");
                            previewBitmap = rotateBitmap(previewBitmap, 270);
                            break;
                        default:
                            Log.d("##rotation", "0");
                            previewBitmap = rotateBitmap(previewBitmap, 0);
                            break;
                    }
                }
                pictureView.setImageBitmap(previewBitmap);
                break;
        }

        // The listeners are attached for every type, after the type-specific setup above.
        retakeButton.setOnClickListener( new CameraPreviewBackListener(this));
        confirmButton.setOnClickListener(new CameraPreviewToggleClickListener(this));
        repickButton.setOnClickListener( new CameraRepickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fullscreen flag is applied again on every resume, not only once in onCreate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //If image is from Gallery
            case 300:
                // If success
                if (resultCode == RESULT_OK) {

                    // Clears any view rotation left by rotateBitmap's out-of-memory fallback, so
                    // the newly picked picture starts upright.
                    pictureView.setRotation(0f);

                    if (null != data) {
                        // Only uris that MediaUtils accepts as images are decoded; anything else
                        // gets the invalid_image toast and keeps the old preview.
                        if (MediaUtils.isImageUri(data.getData().toString())) {
                            if (previewBitmap != null) {
                                // The old bitmap's pixel memory is freed before it is replaced.
                                previewBitmap.recycle();
                            }
                            Uri image = data.getData();
                            previewBitmap = decodeBitmap(getRealPathFromUri(image, this));
                            if(previewBitmap!=null){
                                previewBitmap = SdkUtil.scaleBitmap(previewBitmap);
                                Log.d("###", "bitmap != null");
                            }
                            else
                            {
                                Log.d("###", "bitmap == null");
                            }

                            ExifInterface exifInterface = null;
                            try {
                                exifInterface = new ExifInterface(getRealPathFromUri(image, this));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (exifInterface != null) {
                                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                                switch (orientation) {
                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        Log.d("##rotation", "90");
                                        previewBitmap = rotateBitmap(previewBitmap, 90);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        Log.d("##rotation", "180");
                                        previewBitmap = rotateBitmap(previewBitmap, 180);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        Log.d("##rotation", "270");
                                        previewBitmap = rotateBitmap(previewBitmap, 270);
                                        break;
                                    default:
                                        Log.d("##rotation", "0");
                                        previewBitmap = rotateBitmap(previewBitmap, 0);
                                        break;
                                }
                            }

                            pictureView.setImageBitmap(previewBitmap);

                        } else {
                            Toast.makeText(this, R.string.invalid_image, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            //If image is from Camera
            case 400:
                repickButton.setVisibility(View.GONE);
                retakeButton.setVisibility(View.VISIBLE);
                // Takes the Bitmap from the result's "data" extra and switches the buttons to
                // retake mode.
                previewBitmap = (Bitmap) data.getExtras().get("data");
                pictureView.setImageBitmap(previewBitmap);
                break;
        }
    }

    // Resolves the media store file path of the image; falls back to the uri's own path
    public String getRealPathFromUri(Uri uri, Context context)
    {
        // uriPath is the fallback returned whenever any step below throws.
        String uriPath = uri.getPath();

        Cursor cursor = null;
        try {
            String filePath;

            // From API 23 reading is gated on a runtime permission check; older versions query
            // directly.
            if(Build.VERSION.SDK_INT>=23 ) {

                //Has Permission to read from External Storage
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
                    cursor = context.getContentResolver().query(uri, null, null, null, null);
                }
                else {
                    // The permission is requested with request code 1, and the method carries on.
                    // The cursor stays null, so moveToFirst throws, the catch runs, and the uri's
                    // own path is returned.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
            else {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
            }

            cursor.moveToFirst();
            String document_id = cursor.getString(0);
            // The first column of the first row is taken as the id, and only the part after its
            // last colon is kept. "image:42" becomes "42". A value with no colon stays whole,
            // because lastIndexOf gives -1 and the substring starts at 0.
            document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
            cursor.close();

            // A second query finds the MediaStore image row with that _ID and reads its DATA
            // column as the file path.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
            cursor.moveToFirst();

            filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
            return filePath;
        }
        catch (Exception e){
            Log.d("##path", "Error -> " + e.getMessage());
            // Closes the cursor on the error path; the success path has already closed it.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return uriPath;
    }

    /**
     * This writes previewBitmap as JPEG at quality 85 to a timestamp-named file under "asiamalls"
     * on external storage. The file is then recorded and uploaded only if the write succeeded.
     * A null previewBitmap is caught by the NullPointerException branch.
     */
    public static void saveCapturedImage(CameraPreviewActivity parentObject) {
        Uri.parse(parentObject.imagePath);
        // The directory is created if it is absent, before the file is opened inside it.
        String galleryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/asiamalls";
        File dirFile = new File(galleryPath);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // The file is named after the current time in milliseconds.
        File file = new File(dirFile, timeInMillis + ".png");

        FileOutputStream changedImageStream = null;
        boolean saved = false;
        try {

            changedImageStream = new FileOutputStream(file);
            parentObject.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 85, changedImageStream);
            changedImageStream.flush();
            changedImageStream.close();
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException n) {
            Log.d("##null", "catch null");
        } finally {
            // The stream is closed here only when the write did not finish, because the success
            // path already closed it.
            if (!saved && changedImageStream != null) {
                try {
                    changedImageStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (!saved) {
            // Removes any partial file so a failed save leaves nothing behind.
            file.delete();
            Toast.makeText(parentObject, parentObject.getString(R.string.receipt_submit_failure), Toast.LENGTH_SHORT).show();
            return;
        }
        // imageFile is set before uploading so that deleteTemporaryImage can remove this file
        // later.
        parentObject.imageFile = file;
        parentObject.uploadImage(file);
    }

    /**
     * Decodes at full size in ARGB_8888 (4 bytes per pixel). On OutOfMemoryError it retries once
     * in RGB_565 (2 bytes): a 4000x3000 image drops from about 48 MB to 24 MB. A second
     * OutOfMemoryError is not caught.
     */
    public final Bitmap decodeBitmap(String imagePath)
    {
        Bitmap bitmapPreview = null;
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        try
        {
            Log.d("##camera","Error -> In try block");
            bitmapPreview = BitmapFactory.decodeFile(imagePath,decodeOptions);
        }
        catch (OutOfMemoryError e)
        {
            Log.d("##camera","Error -> "+e.getMessage());
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmapPreview = BitmapFactory.decodeFile(imagePath,decodeOptions);
        }

        return bitmapPreview;
    }

    /**
     * A null bitmap returns null. On OutOfMemoryError the original is returned unrotated and the
     * ImageView itself is turned by the same degrees, which is why the gallery result path resets
     * the view rotation to 0.
     */
    public Bitmap rotateBitmap(Bitmap original, float degrees) {
        if(original==null)
        {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        Bitmap rotated;

        try {
            rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        }
        catch (OutOfMemoryError out)
        {
            Log.e("##rotate","On rotating");
            pictureView.setRotation(degrees);
            return original;
        }

        return rotated;
    }

    @Override
    public void onBackPressed() {
        // Temporary images are removed before the screen goes away.
        deleteTemporaryImage();

        if(type.contentEquals("camera"))
        {
            // -1 equals RESULT_OK, so the caller sees a successful result for the camera flow.
            setResult(-1);
            finish();
        }
        super.onBackPressed();
    }

    public final void deleteTemporaryImage(){
        // Only in the camera flow is imagePath a real file to remove; in the gallery flow it is a
        // uri string and the picked picture is left alone.
        if (type.contentEquals("camera")) {
            File file = new File(imagePath);
            if (file.exists()) {
                file.delete();
            }
        }

        // The file given to uploadImage is also removed, whichever flow produced it.
        if (imageFile != null) {
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }
    }

    public final void uploadImage(File file) {
        // The progress dialog stays up until a callback dismisses it. After a successful upload it
        // stays through submitReceipt as well.
        showProgressDialog(getString(R.string.receipt_submit_in_progress));
        SpiceRequest<IColumnResponse> imageRequest = new UploadImageRequest(this, file);
        imageRequest.setRetryPolicy(SdkUtil.createRetryPolicy());
        getSpiceManager().execute(imageRequest, null, -1L, new ImageUploadCallback());
    }

    private class ImageUploadCallback implements RequestListener<IColumnResponse> {

        @Override
        public void onRequestSuccess(IColumnResponse response) {
            // The flow moves on only for a non-null response whose status equals "success" in any
            // letter case; anything else ends it with the failure toast.
            if (response != null && response.getStatus().equalsIgnoreCase("success")) {
                submitReceipt(response.getImageURL());
            } else {
                dismissProgressDialog();
                Toast.makeText(CameraPreviewActivity.this, getString(R.string.receipt_submit_failure), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRequestFailure(SpiceException error) {
            dismissProgressDialog();
            Toast.makeText(CameraPreviewActivity.this, getString(R.string.receipt_submit_failure), Toast.LENGTH_SHORT).show();
        }
    }

    public final void submitReceipt(String imageUrl) {
        SpiceRequest<APIResponse> imageRequest = new SubmitReceiptRequest(this, imageUrl);
        imageRequest.setRetryPolicy(SdkUtil.createRetryPolicy());
        getSpiceManager().execute(imageRequest, null, -1L, new ReceiptSubmitCallback());
    }

    private class ReceiptSubmitCallback implements RequestListener<APIResponse> {

        @Override
        public void onRequestSuccess(APIResponse response) {
            dismissProgressDialog();

            Intent intent = new Intent(CameraPreviewActivity.this, TransactionHistoryActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);

            ((DataController) getApplicationContext()).locationEnabled = true;
            deleteTemporaryImage();
            finish();
            // The camera activity is also finished through its static instance, so the user lands
            // on the transaction history.
            CameraActivity.getInstance().finish();
        }

        @Override
        public void onRequestFailure(SpiceException error) {
            dismissProgressDialog();
            ServerError serverError = SdkUtil.buildServerError(CameraPreviewActivity.this, error);

            // Messages containing "Missing" are replaced by the generic server_error text; other
            // server messages are shown as received.
            if (serverError.getErrorMsg().contains("Missing")) {
                Toast.makeText(CameraPreviewActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(CameraPreviewActivity.this, serverError.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

            // On failure both this screen and the camera activity are closed.
            finish();

            if (CameraActivity.instance == null) {
                CameraActivity.instance = new CameraActivity();
            }

            CameraActivity.instance.finish();
        }
    }
}
