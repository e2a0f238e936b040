/*
 * Previews a receipt picture that came from the camera or the gallery, as the "type" intent extra
 * says. onCreate loads the image and shows either the retake or the repick button to match the
 * source. onActivityResult handles returns from a retake (400), a gallery pick (300) and the
 * cropper (203); each time it writes the image back to the File returned by D.b(this) and
 * refreshes the preview. Submitting uploads the file, and a parsed success in SubmitCallback
 * starts the OCR request. Static wrappers forward to the instance methods.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.api.request.UploadImageRequest;
import app.callbacks2.BaseActivity;
import app.callbacks2.CameraToggleClickListener;
import app.callbacks2.NewCameraPreviewConfirmListener;
import app.core.base.ui.RepickClickListener;
import app.callbacks2.RetakeClickListener;
import app.callbacks2.SubmitReceiptCallback;
import app.dialog.DualButtonDialog;
import app.dialog.SingleButtonDialog;
import app.util.ApiRequests;

import common.helper.AuthHeaderBuilder;
import app.cropper.ImageCropper;

import app.tracking.SdkUtil;

import com.braravia.asiamalls.model.IColumnResponse;
import com.braravia.asiamalls.model.IColumnResult;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageView;


import java.io.File;
import java.io.IOException;

import sg.com.asiamalls.android.R;

public class NewCameraPreviewActivity extends BaseActivity {
    /**
     * Starts false and is set only from the "isretake" extra; Boolean.valueOf gives true only for
     * the text "true" in any case, and false for anything else.
     */
    public Boolean isRetake = false;
    public PictureSource pictureSource;
    public ImageView previewImage;

    public View confirmButton;
    public View retakeButton;
    public View repickButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_preview_activity);

        setAnalyticsScreen(getString(R.string.page_camera_preview));

        // If "type" matches neither enum name, pictureSource stays null: no image is loaded, and
        // both the retake and repick buttons end up GONE.
        if (getStringExtraOrEmpty(getIntent(), "type").contentEquals(PictureSource.CAMERA.toString())) {
            pictureSource = PictureSource.CAMERA;
        } else if (getStringExtraOrEmpty(getIntent(), "type").contentEquals(PictureSource.GALLERY.toString())) {
            pictureSource = PictureSource.GALLERY;
        }

        if (getIntent().getExtras() != null) {
            if (AuthHeaderBuilder.hasExtra(this, "isretake")) {
                // The extra is read through toString, so a Boolean extra or the String "true" both
                // count as true.
                String isReuploadStringValue = getIntent().getExtras().get("isretake").toString();
                isRetake = Boolean.valueOf(isReuploadStringValue);
            }
        }


        retakeButton = findViewById(R.id.retake_button);
        confirmButton = findViewById(R.id.confirm_button);
        repickButton = findViewById(R.id.repick_button);

        previewImage = (ImageView) findViewById(R.id.picture_preview);
        RelativeLayout bottomPanel = (RelativeLayout) findViewById(R.id.bottom_panel);

        if (pictureSource == PictureSource.CAMERA) {
            Bitmap bitmap = D.b(D.b(this));
            previewImage.setImageBitmap(bitmap);
        } else if (pictureSource == PictureSource.GALLERY) {
            Bitmap bitmap = D.a(Uri.fromFile(D.b(this)), this);
            previewImage.setImageBitmap(bitmap);
        }

        retakeButton.setVisibility(pictureSource == PictureSource.CAMERA ? View.VISIBLE : View.GONE);
        repickButton.setVisibility(pictureSource == PictureSource.GALLERY ? View.VISIBLE : View.GONE);

        retakeButton.setOnClickListener(new RetakeClickListener(this));
        confirmButton.setOnClickListener(new CameraToggleClickListener(this));
        repickButton.setOnClickListener(new RepickClickListener(this));
    }

    /**
     * Deletes the file returned by D.b(this) only if it exists; called on back press and through
     * clearTempImage.
     */
    public final void deleteTempImage() {
        File tempFile = D.b(this);
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Retake result: on success the preview is reloaded from the stored file and the cropper
        // opens on that file's Uri; a cancel leaves the preview unchanged.
        if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                previewImage.setImageBitmap(D.b(D.b(this)));
                ImageCropper.forImage(Uri.fromFile(D.b(this))).start(this);
            }
        }

        else if (requestCode == 300) {
            // Gallery result: the bitmap from D.a is written into the stored file before cropping,
            // while the cropper itself works on the picked Uri.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri selectedImage = Uri.parse(data.getData().toString());
                Bitmap bitmapRotated = D.a(selectedImage, this);
                D.a(bitmapRotated, D.b(this));


                previewImage.setImageBitmap(bitmapRotated);
                ImageCropper.forImage(selectedImage).start(this); //crop gallery image
            }
        }

        else if (requestCode == 203) {

            // The crop result is read before checking resultCode because both branches need it:
            // the OK branch uses its uri and the 204 branch uses its error.
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.uri;
                try {
                    // The cropped output file and the stored file are passed to D.a, then the
                    // preview is refreshed by source: camera reloads the stored file, while
                    // gallery processes resultUri and writes that bitmap to the stored file again.
                    D.a(new File(resultUri.getPath()), D.b(this));

                    if (pictureSource == PictureSource.CAMERA) {
                        previewImage.setImageBitmap(D.b(D.b(this)));
                    } else if (pictureSource == PictureSource.GALLERY) {
                        Bitmap bitmapRotated = D.a(resultUri, this);
                        D.a(bitmapRotated, D.b(this));
                        previewImage.setImageBitmap(bitmapRotated);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // Both catch blocks pass the exception to c.g.a.k_2.a and leave the preview as
                    // it was; only IOException also prints the stack trace.
                    c.g.a.k_2.a(e);
                } catch (Exception e) {
                    c.g.a.k_2.a(e);
                }
            } else if (resultCode == 204) {
                // Code 204 carries the cropper's error; the user sees the invalid_image toast and
                // the screen stays open.
                Exception error = result.error;
                c.g.a.k_2.a(error);
                Toast.makeText(this, R.string.invalid_image, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Deleting before super.onBackPressed removes the stored file whenever the user backs out
        // of this screen.
        deleteTempImage();
        super.onBackPressed();
    }


    public final void setReceiptResult(File file){
        Intent intent = new Intent();
        // The File object is serialized with Gson into the "receipt" extra; the caller gets
        // RESULT_OK and this activity finishes.
        intent.putExtra("receipt",new Gson().toJson(file));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    public static void finishWithReceipt(NewCameraPreviewActivity newCameraPreviewActivity, File pictureFile) {
        newCameraPreviewActivity.setReceiptResult(pictureFile);
    }

    /**
     * fileName is the name from the parsed upload response, passed in by SubmitCallback through
     * startOcrRequest.
     */
    public final void requestOcrUpload(String fileName){
        // The call is cast to h.D and enqueued, so the OCR request runs asynchronously and
        // its result reaches SubmitReceiptCallback.
        h.f_2 observable = ApiRequests.getClient().a(ApiRequests.submitReceiptRequest(this, fileName));
        SubmitReceiptCallback callback = new SubmitReceiptCallback(this);
        ((h.D) observable).a(callback);
    }

    public static void startOcrRequest(NewCameraPreviewActivity newCameraPreviewActivity,String name) {
        newCameraPreviewActivity.requestOcrUpload(name);
    }


    private void submitReceipt(File pictureFile) {
        // SubmitCallback dismisses this dialog only on its failure paths; when the response
        // parses, it stays up while the OCR request runs.
        showProgressDialog(getString(R.string.receipt_submit_in_progress));

        c.s.a.a.e.k_2 uploadImageRequest = new UploadImageRequest(this, pictureFile);
        // The retry policy is assigned before execute, so it applies to this request.
        uploadImageRequest.i = SdkUtil.createRetryPolicy();
        getSpiceManager().execute(uploadImageRequest, null,
                -1L, new SubmitCallback());
    }

    public static void submitReceipt(NewCameraPreviewActivity newCameraPreviewActivity, File file) {
        newCameraPreviewActivity.submitReceipt(file);
    }


    private void showSubmittedDialog() {
        // Skips the dialog when the activity is already finishing, so no dialog is attached to a
        // closing window.
        if (!isFinishing()) {
            DualButtonDialog dialog = new DualButtonDialog(this,
                    getString(R.string.receipt_submitted_title_dialog),
                    getString(R.string.receipt_submitted_message_dialog),
                    getString(R.string.scan_again),
                    getString(R.string.receipt_go_to_home),
                    new NewCameraPreviewConfirmListener(this), true);


            dialog.show();
        }
    }

    public static void showSubmittedDialog(NewCameraPreviewActivity activity) {
        activity.showSubmittedDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        View decorView = getWindow().getDecorView();
        // Set again on every resume because the system can clear the fullscreen flag while the
        // activity is in the background.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

    }

    public static Boolean getIsRetake(NewCameraPreviewActivity newCameraPreviewActivity) {
        return newCameraPreviewActivity.isRetake;
    }

    public static void clearTempImage(NewCameraPreviewActivity newCameraPreviewActivity) {
        newCameraPreviewActivity.deleteTempImage();
    }

    /**
     * Receives the upload outcome: a(Object) for a response and a(d_2) for a failed request.
     */
    private class SubmitCallback implements c.s.a.a.e.b.c_2 {

        @Override
        public void a(Object rawObject) {

            // The cast expects the upload result to be an IColumnResponse; any other type would
            // throw ClassCastException here.
            IColumnResponse responseObject = (IColumnResponse) rawObject;

            if (responseObject != null) {
                // The response's result string is parsed as JSON. A null response and a null
                // parsed result both lead to the same "failure_2" dialog. A transport failure in
                // The failure callback shows the separate "submit_failure" message.
                IColumnResult result = new Gson().fromJson(responseObject.getResult(),IColumnResult.class);
                if(result != null){
                    // The progress dialog is left showing; the OCR request continues the
                    // submission.
                    startOcrRequest(NewCameraPreviewActivity.this,result.getFileName());
                }else{
                    dismissProgressDialog();
                    if (!isFinishing()) {
                        new SingleButtonDialog(NewCameraPreviewActivity.this, getString(R.string.label_error),
                                getString(R.string.receipt_submit_failure_2),
                                getString(R.string.dialog_action_ok), false, null).show();
                    }
                }




            } else {
                dismissProgressDialog();
                if (!isFinishing()) {
                    new SingleButtonDialog(NewCameraPreviewActivity.this, getString(R.string.label_error),
                            getString(R.string.receipt_submit_failure_2),
                            getString(R.string.dialog_action_ok), false, null).show();
                }
            }


        }

        @Override
        public void a(c.s.a.a.c.a.d_2 e) {

            // The failure path dismisses the progress dialog, shows the submit_failure message and
            // passes the exception to c.g.a.k_2.a.
            dismissProgressDialog();
            new SingleButtonDialog(NewCameraPreviewActivity.this, getString(R.string.label_error),
                    getString(R.string.receipt_submit_failure),
                    getString(R.string.dialog_action_ok), false, null).show();

            c.g.a.k_2.a(e);

        }

    }

    /**
     * onCreate matches these constant names against the "type" extra with a case-sensitive
     * contentEquals, so the extra must be exactly "CAMERA" or "GALLERY".
     */
    public enum PictureSource {
        CAMERA,
        GALLERY
    }


}
