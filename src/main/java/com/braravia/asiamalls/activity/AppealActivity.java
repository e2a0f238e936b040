/*
 * Lets the user view or appeal the receipt of one transaction. onCreate reads the mode, the list
 * index and a JSON-encoded TransactionHistory from the launching intent, wires the sliding photo
 * panel, and asks for the receipt info with AppealResponseCallback as the handler. A replacement
 * receipt image can come from the camera, after runtime permission checks, or from the gallery. A
 * gallery pick that passes MediaUtils.isImage leads through request 203 into
 * NewCameraPreviewActivity, whose result under 312 or 2997 sets receiptFile and the preview. The
 * send menu item posts the comment, attaching receiptFile when one is set, and onAppealSent marks
 * the row in DataHolder's shared adapter as "Appeal" before closing the screen.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks2.AppealActionClickListener;
import app.callbacks2.AppealCallback;
import app.callbacks2.AppealCallback2;
import app.callbacks2.AppealCancelClickListener;
import app.callbacks2.AppealCollapseClickListener;
import app.callbacks2.AppealDismissListener;
import app.callbacks2.AppealImageTarget;
import app.callbacks2.AppealPanelExpandRunnable;
import app.callbacks2.AppealResponseCallback;
import app.callbacks2.AppealRetryClickListener;
import app.callbacks2.AppealSettingsClickListener;
import app.callbacks2.BaseActivity;
import app.util.ApiRequests;
import app.util.DataHolder;
import app.util.AppUtils;
import app.util.MediaUtils;
import common.helper.AuthHeaderBuilder;
import c.t.Ba;
import c.w.a.P;

import com.braravia.asiamalls.model.TransactionHistory;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sg.com.asiamalls.android.R;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class AppealActivity extends BaseActivity
{
    /**
     * Request code that ties requestCameraPermissions to its branch in onRequestPermissionsResult;
     * any other code falls to the default branch there.
     */
    private static final int REQUEST_ID_CAMERA_PERMISSIONS     = 124;

    public SlidingUpPanelLayout slidingLayout;

    public EditText commentEditText;

    public TransactionHistory transactionHistory;

    /**
     * Replacement receipt image. It stays null until onActivityResult handles 312 or 2997, or
     * setReceiptFile is called, and whether it is null decides which send request
     * onOptionsItemSelected builds.
     */
    public File receiptFile;

    public View takePhotoOption, photoLibraryOption;

    public ImageView receiptImageView;

    public TextView retakeTextView, reasonTextView;

    /**
     * Set from the "type" extra. It stays null when the extra is missing or matches neither
     * constant, and then the toolbar gets the appeal title while onCreateOptionsMenu adds no send
     * item.
     */
    public AppealMode mode;

    public enum AppealMode{VIEW, APPEAL}

    /**
     * Position of this transaction in DataHolder's adapter list, which markAsAppealed updates; it
     * keeps the default 0 when the extra is absent.
     */
    public int transactionHistoryIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);

        // contentEquals compares against the constant names, so the extra must be exactly "VIEW"
        // or "APPEAL" to set a mode.
        if(getIntent() != null && getIntent().getStringExtra("type") != null){
            String type = getIntent().getStringExtra("type");
            if(type.contentEquals(AppealMode.VIEW.toString())){
                mode = AppealMode.VIEW;
            }else if(type.contentEquals(AppealMode.APPEAL.toString())){
                mode = AppealMode.APPEAL;
            }
        }

        if(getIntent() != null && AuthHeaderBuilder.hasExtra(this, "transaction_history_index")){
            transactionHistoryIndex = getIntent().getExtras().getInt("transaction_history_index");
        }

        // Needs mode to be resolved first, so it must stay after the intent parsing above.
        setupToolbar(getString(mode == AppealMode.VIEW ? R.string.receipt_view_title : R.string.receipt_appeal_title));
        setToolbarNavigation(true, R.mipmap.img_icon_close);

        // The extra key contains a space. The decoded object's id is used by the receipt-info
        // request and by both appeal requests, so this must run before those requests are built.
        transactionHistory = new Gson().fromJson(getIntent().getStringExtra("transaction history"), TransactionHistory
                .class);

        commentEditText = (EditText)findViewById(R.id.comment_textview);
        receiptImageView = (ImageView)findViewById(R.id.receipt_imageview);
        reasonTextView = (TextView)findViewById(R.id.reason_textview);

        // The comment field is hidden in view mode
        if(mode == AppealMode.VIEW){
            commentEditText.setVisibility(View.GONE);
        }

        retakeTextView = (TextView)findViewById(R.id.retake_textview);
        retakeTextView.setOnClickListener(new AppealRetryClickListener(this));

        slidingLayout = (SlidingUpPanelLayout)findViewById(R.id.sliding_layout);

        slidingLayout.setEnabled(true);
        slidingLayout.setFadeOnClickListener(new AppealCollapseClickListener(this));

        takePhotoOption = findViewById(R.id.take_photo_option);
        photoLibraryOption = findViewById(R.id.photo_library_option);

        takePhotoOption.setOnClickListener(new AppealActionClickListener(this));
        photoLibraryOption.setOnClickListener(new AppealCancelClickListener(this));

        // The progress dialog goes up before the request for this transaction's id is handed to
        // the client, with AppealResponseCallback given for the response.
        showProgressDialog(getString(R.string.msg_loading_data));
        ((h.D) ApiRequests.getClient().a(ApiRequests.getReceiptInfoRequest(this, transactionHistory.getId()))).a(new
                AppealResponseCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        // Only APPEAL mode inflates the menu holding action_send, so the send branch below cannot
        // run in VIEW mode.
        if(mode == AppealMode.APPEAL) {
            inflater.inflate(R.menu.appeal_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_send) {

            // A comment is required even when an image is attached. A blank comment shows a toast
            // and no progress dialog.
            if(!AppUtils.isBlank(commentEditText.getText().toString())) {

                showProgressDialog(getString(R.string.msg_loading_data));

                // With an image, the request carries the comment and receiptFile and is answered
                // by AppealCallback. Without one, only the comment is sent and AppealCallback2
                // handles the response.
                if (receiptFile != null) {

                    ((h.D) ApiRequests.getClient().a(ApiRequests.postAppealReceiptWithImageRequest(this, transactionHistory
                            .getId(), commentEditText.getText().toString(), receiptFile)))
                            .a
                            (new AppealCallback(this));
                } else {

                    ((h.D) ApiRequests.getClient().a(ApiRequests.postAppealReceiptRequest(this, transactionHistory.getId(),
                            commentEditText.getText().toString()))).a(new AppealCallback2(this));
                }
            }else{
                Toast.makeText(this, "Comment cannot be empty", Toast.LENGTH_SHORT).show();
            }
        }

        // super runs for every item, action_send included, so the base class still sees each
        // selection.
        return super.onOptionsItemSelected(item);
    }

    public final P presenter = new AppealImageTarget(this);

    /**
     * Opens a chooser for any image type under request code 300, which onActivityResult handles,
     * then collapses the panel. Both branches use ACTION_GET_CONTENT; only KitKat and older add
     * CATEGORY_OPENABLE.
     */
    public final void pickImageFromGallery() {

        Intent cameraIntent = new Intent();
        cameraIntent.setType("image/*");
        cameraIntent.setAction(Intent.ACTION_GET_CONTENT);

        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion <= android.os.Build.VERSION_CODES.KITKAT) {

            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 300);
        } else if (currentApiVersion > android.os.Build.VERSION_CODES.KITKAT) {

            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 300);
        }

        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Takes a View, matching the signature of a layout onClick handler, and only collapses the
     * panel.
     */
    public void hidePanel(View view){

        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * On API 23 and up, the camera opens through requestCameraPermissions; older versions open it
     * directly. The panel is collapsed in every case, including on devices without a camera, where
     * nothing else happens.
     */
    public static void showCameraOption(AppealActivity activity)
    {
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                activity.requestCameraPermissions();
            } else {

                activity.openRetakeCameraWithHelp();
            }
        }

        activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestCameraPermissions()
    {
        List<String> permissionsProbablyNeeded = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();

        // collectMissingPermission adds every permission that is not granted to permissionsNeeded,
        // whatever it returns. For example, with camera granted and storage denied, only
        // WRITE_EXTERNAL_STORAGE is requested under 124. With both granted, the camera opens at
        // once.
        if (!collectMissingPermission(permissionsNeeded, CAMERA))
        {
            permissionsProbablyNeeded.add("Camera");
        }
        if (!collectMissingPermission(permissionsNeeded, WRITE_EXTERNAL_STORAGE))
        {
            permissionsProbablyNeeded.add("Write Storage");
        }
        if (permissionsNeeded.size() > 0)
        {
            requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    REQUEST_ID_CAMERA_PERMISSIONS);
        } else {

            openRetakeCameraWithHelp();
        }
    }

    /**
     * Static entry that only forwards to checkStoragePermissionAndPick.
     */
    public static void checkStoragePermission(AppealActivity activity){

        activity.checkStoragePermissionAndPick();
    }

    public final void checkStoragePermissionAndPick(){

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            // When the storage permission is not granted, this shows a dialog instead of
            // requesting the permission. The dialog cannot be cancelled, so it closes only through
            // Cancel (AppealDismissListener) or Setting (AppealSettingsClickListener), and the
            // gallery is not opened.
            if (a.b.b.a.a.a_2.b(this,
                    WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
                }
                builder
                        .setMessage(getResources().getString(R.string.permission_required_msg) + "\n\n- " +
                                "Write " +
                                "External " +
                                "Storage")
                        .setCancelable(false)
                        .setNegativeButton("Cancel", new AppealDismissListener(this))
                        .setPositiveButton("Setting", new AppealSettingsClickListener(this));
                AlertDialog alert = builder.create();
                alert.show();

            } else {

                pickImageFromGallery();
            }
        } else {

            pickImageFromGallery();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            case REQUEST_ID_CAMERA_PERMISSIONS:
                // Both entries start as granted, so a permission left out of the request counts as
                // granted. For example, if only storage was requested and is now granted, both
                // checks pass and the camera opens. Each reported result then overwrites its
                // entry.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                {
                    // All Permissions Granted
                    openRetakeCameraWithHelp();
                }
                else
                {
                    // Stays true while the system would still show a rationale for either
                    // permission. Only when neither applies is showPermissionDialog given the
                    // denied list. The toast below is shown either way.
                    boolean showRequestPermissions = false;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                        showRequestPermissions = (shouldShowRequestPermissionRationale(CAMERA)
                                || shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE));
                    }

                    ArrayList<String> deniedPermissionsList = new ArrayList<>();
                    // Built from this request's results only, so a permission that was already
                    // granted never appears in the list.
                    for (int i = 0; i < grantResults.length; i++)
                    {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                        {
                            deniedPermissionsList.add(permissions[i]);
                        }
                    }

                    if (!(showRequestPermissions))
                    {
                        showPermissionDialog(deniedPermissionsList);
                    }

                    Toast.makeText(this, "Some permission is denied. ",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Adds the permission to the list when it is not granted yet.
     * Returns false when it is not granted and no rationale should be shown.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final boolean collectMissingPermission(List<String> wishedPermissions,
                                             String permission)
    {
        // A granted permission returns true and is not added. A non-granted one is added in both
        // branches, so callers request it whatever the return value is.
        if (a.b.b.a.a.a_2.b(this, permission) !=
                PackageManager.PERMISSION_GRANTED)
        {
            if (!shouldShowRequestPermissionRationale(permission))
            {
                wishedPermissions.add(permission);
                return false;
            }
            else
            {
                wishedPermissions.add(permission);
            }
        }
        return true;
    }

    public void reloadAfterDelay(){

        hideKeyboard();
        // The Handler is bound to the calling thread's looper. AppealPanelExpandRunnable runs 400
        // ms after the keyboard hide was requested.
        new Handler().postDelayed(new AppealPanelExpandRunnable(this), 400);

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Codes 312 and 2997 are the NewCameraPreviewActivity launches from the 203 branch below.
        // Both read the "receipt" extra as a Gson-serialized File, store it in receiptFile and
        // decode it for the preview. When the result is OK, data is expected to be present.
        if (requestCode == 312) {

            if (resultCode == RESULT_OK) {

                receiptFile = new Gson().fromJson(data.getExtras().getString("receipt"), File.class);

                Bitmap myBitmap = BitmapFactory.decodeFile(receiptFile.getAbsolutePath());
                receiptImageView.setImageBitmap(myBitmap);

            }
        }
        else if (requestCode == 2997)
        {
            if (resultCode == RESULT_OK) {

                receiptFile = new Gson().fromJson(data.getExtras().getString("receipt"), File.class);

                Bitmap myBitmap = BitmapFactory.decodeFile(receiptFile.getAbsolutePath());
                receiptImageView.setImageBitmap(myBitmap);

            }
        }
        else if (requestCode == 300) {

            if (resultCode == RESULT_OK) {

                if(data != null) {

                    String imagePathString = data.getData().toString();
                    Uri sourceUri = Uri.parse(imagePathString);
                    D.a(D.a(sourceUri, AppealActivity.this), D.b(AppealActivity.this));

                    // Only a string that MediaUtils.isImage accepts goes on. Recording GALLERY
                    // here makes the 203 branch launch the preview with the GALLERY type under
                    // request 312.
                    if(MediaUtils.isImage(imagePathString)){

                        Ba.a(sourceUri).a(AppealActivity.this);
                        pendingPhotoSource = PhotoSource.GALLERY;
                    }
                    else {

                        //not an image or image path could not retrieved from content provider
                        Toast.makeText(AppealActivity.this, R.string.invalid_image, Toast.LENGTH_SHORT).show();
                    }

                }

            }
        }
        else if (requestCode == 203) {

            // handle result of CropImageActivity
            CropImageView.a_2 result = Ba.a(data);
            // result is read before resultCode is checked, so both the success branch and the 204
            // branch use it.
            if (resultCode == RESULT_OK) {

                Uri resultUri = result.b;

                try {

                    D.a(new File(resultUri.getPath()), D.b(this));


                    // CAMERA opens the preview for a retake under 2997, and GALLERY opens it under
                    // 312. Both come back to the branches above that set receiptFile. Any other
                    // value launches nothing.
                    if(pendingPhotoSource == PhotoSource.CAMERA){

                        // Retake photo
                        Intent retryIntent = new Intent();
                        retryIntent.putExtra("isretake", true);
                        retryIntent.putExtra("type", NewCameraPreviewActivity.PictureSource.CAMERA.toString());

                        startActivityWithExtrasForResult(this, NewCameraPreviewActivity.class, retryIntent, 2997);

                    }else if(pendingPhotoSource == PhotoSource.GALLERY){

                        Intent retryIntent = new Intent(this, NewCameraPreviewActivity.class);
                        retryIntent.putExtra("isretake", true);
                        retryIntent.putExtra("type", NewCameraPreviewActivity.PictureSource.GALLERY.toString());
                        startActivityForResult(retryIntent, 312);
                    }

                } catch (IOException e1) {
                    e1.printStackTrace();
                    c.g.a.k_2.a(e1);
                } catch (Exception e1){

                    c.g.a.k_2.a(e1);
                }

            }else if (resultCode == 204) {

                Exception error = result.c;
                c.g.a.k_2.a(error);
                Toast.makeText(this, R.string.invalid_image, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * These static accessors take the activity as an argument, so code outside the class can read
     * or set its fields.
     */
    public static SlidingUpPanelLayout getSlidingLayout(AppealActivity appealActivity) {

        return appealActivity.slidingLayout;
    }

    public static ImageView getReceiptImageView(AppealActivity appealActivity) {

        return appealActivity.receiptImageView;
    }

    /**
     * Returns the value just stored. A file set here is what the send action attaches.
     */
    public static File setReceiptFile(AppealActivity appealActivity, File file) {

        appealActivity.receiptFile = file;
        return appealActivity.receiptFile;
    }

    /**
     * The shared list is updated before finish, so the row already shows "Appeal" when this screen
     * closes.
     */
    public static void onAppealSent(AppealActivity a) { a.markAsAppealed(); a.finish(); }

    public static void markAsAppealed(AppealActivity appealActivity) {

        appealActivity.markAsAppealed();
    }

    /**
     * Sets the row at transactionHistoryIndex in the shared adapter to "Appeal". Nothing happens
     * when DataHolder holds no adapter.
     */
    public final void markAsAppealed(){

        if(DataHolder.getInstance().adapter != null) {

            // transactionHistoryIndex must be a valid position in adapter.items.
            DataHolder.getInstance().adapter.items.get(transactionHistoryIndex).setStatus("Appeal");
            DataHolder.getInstance().adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    public static TransactionHistory getTransactionHistory(AppealActivity appealActivity) {

        return appealActivity.transactionHistory;
    }

    /**
     * reasonTextView is bound in onCreate, so this returns null if called before then.
     */
    public static TextView getReasonTextView(AppealActivity appealActivity) {

        return appealActivity.reasonTextView;
    }

}
