/*
 * Opens the device camera when the fragment resumes, puts a CameraSizeHelper preview view inside
 * the frame from its layout, and removes and releases both when it pauses. capturePicture asks the
 * Camera API for a JPEG with this fragment as the callback. onPictureTaken writes the bytes to a
 * timestamped file and opens a preview screen with that path. The focus methods place and recolour
 * a marker image, and a result hides it again through a delayed HideAndFlagRunnable.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.CameraSizeHelper;
import com.braravia.asiamalls.activity.CameraPreviewActivity;
import com.braravia.asiamalls.widget.CameraFrameLayout;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import sg.com.asiamalls.android.R;

public class CameraCaptureFragment extends BaseFragment implements Camera.PictureCallback
{
   /**
    * Frame that holds the preview view; onResume hands it the camera and this fragment before the
    * preview is added.
    */
   public CameraFrameLayout previewFrame;

   public Camera camera;


   /**
    * Set in onAttach(Activity) and used to build the preview helper and the preview intent, so
    * both need the attach to have happened first.
    */
   public Context context8;


   public CameraSizeHelper cameraView;

   public ImageView focusPoint;


   public View rootView;


   /**
    * Static accessors let the helper classes in this package read the marker and the frame.
    */
   public static ImageView getFocusPoint( final CameraCaptureFragment _owner )
   {
      return _owner.focusPoint;
   }

   public static CameraFrameLayout getPreviewFrame( final CameraCaptureFragment _owner )
   {
      return _owner.previewFrame;
   }

   public void capturePicture()
   {
      // The static flag gates capture, and it is cleared right after takePicture so more calls do
      // nothing until something sets it true again; with null shutter and raw callbacks only the
      // JPEG bytes reach onPictureTaken.
      if( CameraSizeHelper.captureEnabled )
      {
         camera.takePicture( null, null, this );
         CameraSizeHelper.captureEnabled = false;
      }
   }

   public void loadData() {

   }

   public void onAttach( Context _Context )
   {
      super.onAttach( _Context );
   }

   public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
   {
      rootView = inflater.inflate( R.layout.camera_capture_fragment, container, false );
      previewFrame = (CameraFrameLayout) rootView.findViewById( R.id.camera_preview );
      focusPoint = (ImageView) rootView.findViewById( R.id.focus_point );
      return rootView;
   }

   public void onPause()
   {
      super.onPause();

      // The preview view is taken out of the frame before the camera is released, and both fields
      // are nulled so the next onPause skips them and onResume starts fresh.
      if( cameraView != null )
      {
         previewFrame.removeView( cameraView );
         cameraView = null;
      }

      if( camera != null )
      {
         camera.release();
         camera = null;
      }
   }

   public void onPictureTaken( final byte[] data, final Camera camera)
   {
      // Builds the file name from the current time in milliseconds, e.g. 1234567 gives
      // "/sdcard/1234567.jpg".
      final String location = String.format( "/sdcard/%d.jpg", System.currentTimeMillis() );

      try
      {
         FileOutputStream fos = new FileOutputStream( location );

         fos.write( data );
         fos.close();
         // These run only after the write and close succeed, so the preview screen gets a complete
         // file; on an IOException the trace is printed and no preview opens.
         onDestroyView();
         openPreview( location );
      }
      catch( FileNotFoundException e )
      {
         e.printStackTrace();
      }
      catch( IOException e )
      {
         e.printStackTrace();
      }
   }


   public void onResume() {
      Camera _Camera = null;
      // If Camera.open throws, the camera stays null and the rest of the method still runs with
      // that null.
      try {
         _Camera = Camera.open();
      }
      // Could not access a camera with open()
      catch (Exception ex) {
      }

      this.camera = _Camera;

      // The frame gets the camera before the preview view is added, and super.onResume runs only
      // after the view is in place.
      previewFrame.setCameraFragment(this.camera, this);
      cameraView = new CameraSizeHelper(context8, this.camera);
      previewFrame.addView(cameraView);
      super.onResume();
   }

   public void showFocusAt( float x, float y)
   {
      focusPoint.setVisibility( View.VISIBLE );
      Log.e( "##scan", "Focus Size Height: " + focusPoint.getMeasuredHeight());
      Log.e( "##scan", "Focus Size Width: " + focusPoint.getMeasuredWidth());
      // Centres the marker on the touch point, e.g. a 60 px wide marker at x = 200 gets its left
      // edge at 170; the measured size is 0 until the marker has been laid out.
      focusPoint.setX( x - focusPoint.getMeasuredWidth() / 2 );
      focusPoint.setY( y - focusPoint.getMeasuredHeight() / 2 );
      focusPoint.setImageResource( R.drawable.focus_normal_shape );
   }

   public void hideFocusPoint()
   {
      Log.d( "##camera", "Hide focus point image" );
      // Looks the marker up again from rootView before hiding it.
      focusPoint = (ImageView) rootView.findViewById( R.id.focus_point );
      focusPoint.setVisibility( View.GONE );
   }

   public void onAttach( Activity activity )
   {
      super.onAttach( activity );
      // Stores the activity in both the base class context field and context8.
      context8 = context = (a.b.j.a.k_2) activity;
   }

   public void showFocusResult( boolean yes )
   {
      // Acts only while the marker is visible: green on success, red on failure, then
      // HideAndFlagRunnable runs 1000 ms later on the looper of the calling thread.
      if( focusPoint.getVisibility() == View.VISIBLE )
      {
         if( yes )
         {
            focusPoint.setImageResource( R.drawable.focus_green_shape );
         }
         else
         {
            focusPoint.setImageResource( R.drawable.focus_red_shape );
         }

         new Handler().postDelayed( new HideAndFlagRunnable( this ), 1000 );
      }
   }

   public final void openPreview( String file )
   {
      // The preview screen gets the file path under "image_location" and the source under "type"
      // as "camera".
      Intent intent = new Intent( context8, CameraPreviewActivity.class );
      intent.putExtra( "image_location", file );
      intent.putExtra( "type", "camera" );
      startActivity( intent );
   }
}
