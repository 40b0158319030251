/*
 * Runs one camera capture for the Unity side. onCreate reads the extras that CameraShots sets,
 * checks for the needed camera, makes a timestamped output file in the public Pictures or Movies
 * folder and keeps it in mFileTemp, then starts the system camera for a result. onActivityResult
 * either hands that same file to the crop activity or scans it into the media store and reports
 * its path to the Unity object "CameraShotListener". Every handled result except the one that
 * starts cropping finishes the activity. mFileTemp, cropping and the aspect fields carry state
 * between these calls.
 */
package com.lannevel.camerashots;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayer;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraShotActivity extends Activity
{
    // Activity request codes
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    /**
     * Besides tagging results in onActivityResult, the image and video codes are also the type
     * values that getOutputMediaFile switches on.
     */
    private static final int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 101;
    private static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 102;

    /**
     * Set when the image capture is launched and read only after the camera returns, to choose
     * between cropping and reporting at once.
     */
    private Boolean cropping = false;
    
    /**
     * The one output file of the current capture: it is given to the camera, then to the crop
     * activity, and its path is what Unity receives.
     */
    private File mFileTemp;

    // Params for Crop Image
    private int aspectX = 1;
    /**
     * Stays 1:1 unless the caller asked for cropping. It is passed unchanged to CropImage.
     */
    private int aspectY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // Only "image" and "video" start anything. For any other value the activity stays open
        // with no camera launched.
        String type = i.getExtras().getString("type");
        boolean frontCamera = i.getExtras().getBoolean("frontCamera");

        if(type.equals("image"))
        {
            // This local shadows the field. The field is set from the crop argument inside
            // launchCameraForImageCapture.
            boolean cropping = i.getExtras().getBoolean("cropping");
            if(cropping)
            {
                // Aspect extras are read only on the cropping path, so the defaults apply
                // otherwise.
                aspectX = i.getExtras().getInt("aspectX");
                aspectY = i.getExtras().getInt("aspectY");
                launchCameraForImageCapture(frontCamera, true);
            }
            else
                launchCameraForImageCapture(frontCamera, false);
        }
        else if(type.equals("video"))
        {
            // A missing key reads as 0, the low quality.
            int quality = i.getExtras().getInt("quality");
            // A time of 0 means no duration limit; see launchCameraForVideoCapture.
            launchCameraForVideoCapture(i.getExtras().getInt("time"), frontCamera, quality);
        }
    }

    // launch Camera
    public void launchCameraForImageCapture(boolean frontCamera, boolean crop) 
    {
        this.cropping = crop;
        // The hardware check comes before setImageFile, so a missing camera reports an error
        // without creating a file name.
        if (checkCameraHardware(this, frontCamera))
        {
            setImageFile(CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The output URI is attached only while external storage is mounted.
            if( Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));

            if(frontCamera)
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            
            // onActivityResult does not read the returned data for image captures. It uses
            // mFileTemp instead.
            intent.putExtra("return-data", true);

            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            
        } else 
        {
            UnityPlayer.UnitySendMessage("CameraShotListener", "OnErrorEvent", "Camera Not Found");
            finish();
        }
    }

    // Crop Image
    private void startCropImage()
    {
        Intent intent = new Intent(this, CropImage.class);
        // Cropping works on the file the camera wrote, so the path reported after a crop is still
        // mFileTemp.
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
        intent.putExtra(CropImage.SCALE, true);

        intent.putExtra(CropImage.ASPECT_X, aspectX);
        intent.putExtra(CropImage.ASPECT_Y, aspectY);

        startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * type must be one of the capture request codes. Any other value makes mFileTemp null and
     * finishes the activity.
     */
    public void setImageFile(int type)
    {
        mFileTemp = getOutputMediaFile(type);
    }

    @SuppressWarnings("deprecation")
    private String getRightAngleImage( String photoPath )
    {
	    try
	    {
	            ExifInterface exif = new ExifInterface(photoPath);
	            // A missing orientation tag reads as NORMAL, which means no rotation.
	            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

	            int rotate=0;
	            switch(orientation)
	            {
	            case ExifInterface.ORIENTATION_UNDEFINED:
	            case ExifInterface.ORIENTATION_NORMAL:
	                break;
	            case ExifInterface.ORIENTATION_ROTATE_90:
	            	rotate = 90;
	                break;
	            case ExifInterface.ORIENTATION_ROTATE_180:
	            	rotate = 180;
	                break;
	            case ExifInterface.ORIENTATION_ROTATE_270:
	            	rotate = 270;
	                break;
	            // flipped/transposed orientations are treated as a 90 degree turn
	            default:
	            	rotate = 90;
	                break;
	            }

	            // rotateImage rewrites the file in place and returns the same path. Any failure
	            // here also returns the original path.
	            return rotateImage(rotate, photoPath);
	    }
	    catch (Exception e)
	    {
	            e.printStackTrace();
	            return photoPath;
	    }
    }

    // Rotate the Image
    private String rotateImage( int degree, String imagePath )
    {
        // A degree of 0 returns at once, without decoding the image.
        if( degree<=0 )
            return imagePath;

        try
        {
            Bitmap b= BitmapFactory.decodeFile(imagePath);
            Matrix matrix = new Matrix();

            // Only bitmaps wider than tall are turned. For example, 4000x3000 rotated by 90
            // becomes 3000x4000, while a 3000x4000 bitmap is re-encoded as it is.
            if( b.getWidth() > b.getHeight() )
            {
                matrix.setRotate(degree);
                b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(),
                        matrix, true);
            }

            FileOutputStream fOut = new FileOutputStream(imagePath);

            // The extension is taken after the last '/' and then the last '.'; for example
            // "IMG_x.jpg" gives "jpg".
            String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            String fileExtension = imageName.substring(imageName.lastIndexOf(".") + 1);

            FileOutputStream out = new FileOutputStream(imagePath);

            if (fileExtension.equalsIgnoreCase("png"))
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            else if (fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("jpg"))
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);

            fOut.flush();
            fOut.close();
            out.flush();
            out.close();

            // Frees the pixel memory once the bitmap has been written.
            b.recycle();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return imagePath;
    }


    // Rotate the captured image according to its EXIF orientation in the background
    private void setCapturedImage( final String imagePath )
    {
        // Runs the EXIF rotation off the UI thread. onPostExecute ignores the returned path.
        new AsyncTask<Void, Void, String>()
        {

			@Override
            protected String doInBackground(Void... params)
            {
                try
                {
                    return getRightAngleImage(imagePath);
                }
                catch ( Throwable e )
                {
                    e.printStackTrace();
                    return imagePath;
                }
            }

            @Override
            protected void onPostExecute( String result )
            {
                super.onPostExecute( result );

            }
        }.execute();
    }

    // Scale the Captured Image
    public Bitmap decodeFile(String filePath)
    {
        try
        {
            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, no pixels are decoded; only outWidth and outHeight are
            // filled.
            BitmapFactory.decodeFile( filePath, o );

            int scale = 1;
            // Doubles scale while halving again would keep both sides at 1024 or more. For
            // 4000x3000: 2000 and 1500 pass, so scale becomes 2. Then 1000 fails, so the decode
            // yields about 2000x1500.
            while( (   o.outWidth / scale / 2 ) >= 1024
                    && ( o.outHeight / scale / 2 ) >= 1024 )
                scale *= 2;

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeFile( filePath, o2 );
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        // Reached only after an error. A failed decode inside the try also returns null.
        return null;
    }


    // launch Camera
    public void launchCameraForVideoCapture( int time,final boolean frontCamera, int quality )
    {
        if (checkCameraHardware(this, frontCamera))
        {
            setImageFile(CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE);

            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Unlike image capture, the output URI is set here whatever the storage state.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));

            // EXTRA_DURATION_LIMIT is in seconds. A time of 0 leaves the camera's own limit in
            // place.
            if( time!=0 )
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, time);

            if(frontCamera)
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, quality);
            
            startActivityForResult(intent, CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE);
        }
        else
        {
            UnityPlayer.UnitySendMessage("CameraShotListener", "OnErrorEvent", "Camera Not Found");
            finish();
        }
    }

    // Check if device has Camera
    private static boolean checkCameraHardware(Context context, boolean frontCamera)
    {
        // FEATURE_CAMERA covers the camera facing away from the screen. FEATURE_CAMERA_FRONT
        // covers the one facing the user.
        if(frontCamera)
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        else
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Used to create file, where the Captured image or video will be stored
     */
    @SuppressLint("SimpleDateFormat")
	private File getOutputMediaFile(int type)
    {
        // The name has one-second resolution, so two captures in the same second get the same file
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = null;

        if(type == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            mediaFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "IMG_" + timeStamp + ".jpg");
        }
        else if(type == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE)
        {
            mediaFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES), "VID_" + timeStamp + ".mp4");
        }
        else
        {
            UnityPlayer.UnitySendMessage("CameraShotListener", "OnErrorEvent", "Incorrect media type");
            finish();
            // Returns null after finish(), so callers keep a null mFileTemp.
            return null;
        }

        return mediaFile;
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK and RESULT_CANCELED are told apart. Any other code just finishes.
        if ( resultCode == RESULT_OK )
        {
            if( requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE )
            {
                try
                {
                    // With cropping on, the activity stays open until the crop result arrives
                    // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    if( cropping )
                        startCropImage();
                    else
                    {
                        // Scanning first makes the file visible to gallery apps before Unity gets
                        // the path.
                        scanFile(mFileTemp.getPath());
                        UnityPlayer.UnitySendMessage("CameraShotListener", "OnImageSuccess", mFileTemp.getPath());

                        finish();
                        System.gc();
                    }
                }
                catch (Exception e)
                {
                    UnityPlayer.UnitySendMessage("CameraShotListener", "OnErrorEvent", e.getMessage());

                    finish();
                    System.gc();
                }
            }

            // Capture Video activity result
            else if ( requestCode == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE )
            {
                scanFile(mFileTemp.getPath());
                UnityPlayer.UnitySendMessage("CameraShotListener", "OnVideoSuccess", mFileTemp.getPath());

                finish();
                System.gc();
            }

            // Crop Captured Image activity result
            else if ( requestCode == CROP_IMAGE_ACTIVITY_REQUEST_CODE )
            {
                // The crop activity signals a saved crop by returning IMAGE_PATH. A null value is
                // reported as an error, but the activity still finishes below.
                if ( data.getStringExtra(CropImage.IMAGE_PATH) == null)
                {
                    UnityPlayer.UnitySendMessage("CameraShotListener", "OnErrorEvent", "Cropped image not saved.");
                }
                else
                {
                    scanFile(mFileTemp.getPath());
                    UnityPlayer.UnitySendMessage("CameraShotListener", "OnImageSuccess", mFileTemp.getPath());
                }

                finish();
                System.gc();
            }
        }
        else if (resultCode == RESULT_CANCELED )
        {
            // A cancelled crop sends no message to Unity and only finishes.
            if( requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE )
                UnityPlayer.UnitySendMessage("CameraShotListener", "OnImageCancelled", "Cancelled");

            else if( requestCode == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE )
                UnityPlayer.UnitySendMessage("CameraShotListener", "OnVideoCancelled", "Cancelled");

            finish();
            System.gc();
        }
        else
        {
            finish();
            System.gc();
        }
    }


    private void scanFile(String filePath)
    {
        // Uses Unity's current activity as the context instead of this one. The null MIME array
        // lets the scanner infer the type from the extension.
        MediaScannerConnection.scanFile(UnityPlayer.currentActivity, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener()
	    {
	    	public void onScanCompleted(String path, Uri uri) { }
        });
    }
}
