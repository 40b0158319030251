/*
 * Drives CameraShots the way Unity calls it. Each test sets up a UnityHost with chosen camera
 * features, calls a launch method, builds the CameraShotActivity that call started, and then plays
 * the camera or crop app's result back into that activity. The checks read the request's action
 * and extras, the files written to disk, and the listener lines Unity receives, in the order they
 * arrive.
 */
package com.lannevel.camerashots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each CameraShots call as Unity makes it, through CameraShotActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraShotsTest
{
    /**
     * The intent extra for the lens. Requests that ask for the front camera carry 1; the forms
     * used at 334 and 377 carry no such extra.
     */
    private static final String FACING = "android.intent.extras.CAMERA_FACING";
    /**
     * Matches a .jpg named IMG_ followed by an eight-digit and a six-digit group, inside a
     * Pictures folder.
     */
    private static final String IMAGE = ".*/Pictures/IMG_\\d{8}_\\d{6}\\.jpg";

    /**
     * Returns the file path from the EXTRA_OUTPUT Uri, which is where the camera app is told to
     * write.
     */
    private static String output(Intent camera)
    {
        return camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class).getPath();
    }

    @Test
    public void photoReportsItsPicturesPathFromTheChosenCamera() throws Exception
    {
        UnityHost unity = new UnityHost(true, true);
        // With these arguments the request carries facing 1, and the result goes straight to Unity
        // with no crop step.
        CameraShots.launchCameraForImageCapture(true, false, 0, 0);
        CameraShotActivity activity = unity.launched();
        Intent camera = UnityHost.request(activity).intent;
        String path = output(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(1, camera.getIntExtra(FACING, -1));
        assertTrue(path, path.matches(IMAGE));

        // A 400 x 300 JPEG returned with RESULT_OK is reported at once as a success with the same
        // path, and the activity then finishes.
        UnityHost.camera(activity, Activity.RESULT_OK, 400, 300);
        assertEquals("CameraShotListener.OnImageSuccess: " + path, unity.messages());
        assertTrue(activity.isFinishing());

        // The three-argument form with false adds no facing extra.
        CameraShots.launchCameraForImageCapture(false, 0, 0);
        assertFalse(UnityHost.request(unity.launched()).intent.hasExtra(FACING));
    }

    @Test
    public void croppedPhotoKeepsItsPathAndTakesTheAspect() throws Exception
    {
        UnityHost unity = new UnityHost(true, false);
        CameraShots.launchCameraForImageCapture(true, 16, 9);
        CameraShotActivity activity = unity.launched();
        // After the camera returns, nothing is sent to Unity yet. The activity starts the crop
        // request on the photo's own path instead.
        UnityHost.camera(activity, Activity.RESULT_OK, 400, 300);
        Intent crop = UnityHost.request(activity).intent;
        String path = crop.getStringExtra(CropImage.IMAGE_PATH);
        assertTrue(path, path.matches(IMAGE));
        assertEquals(16, crop.getIntExtra(CropImage.ASPECT_X, 0));
        assertEquals(9, crop.getIntExtra(CropImage.ASPECT_Y, 0));

        // The crop overwrites the photo in place, so Unity receives the same path.
        UnityHost.crop(activity);
        assertEquals("CameraShotListener.OnImageSuccess: " + path, unity.messages());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A 400 x 300 photo cut to 16:9 keeps its full width and takes 400 * 9 / 16 = 225 rows.
        assertEquals(400, bounds.outWidth);
        assertEquals(225, bounds.outHeight);
    }

    @Test
    public void videoAsksForItsMoviesFileLimitAndQuality() throws Exception
    {
        UnityHost unity = new UnityHost(true, true);
        // The asserts below read these arguments as a 10-second limit, quality 1 and facing 1.
        CameraShots.launchCameraForVideoCapture(10, true, 1);
        CameraShotActivity activity = unity.launched();
        Intent camera = UnityHost.request(activity).intent;
        String path = output(camera);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        assertTrue(path, path.matches(".*/Movies/VID_\\d{8}_\\d{6}\\.mp4"));
        assertEquals(10, camera.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, -1));
        assertEquals(1, camera.getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, -1));
        assertEquals(1, camera.getIntExtra(FACING, -1));

        UnityHost.camera(activity, Activity.RESULT_OK, 0, 0);
        assertEquals("CameraShotListener.OnVideoSuccess: " + path, unity.messages());

        // A zero limit leaves EXTRA_DURATION_LIMIT off the request.
        CameraShots.launchCameraForVideoCapture(0);
        camera = UnityHost.request(unity.launched()).intent;
        assertFalse(camera.hasExtra(MediaStore.EXTRA_DURATION_LIMIT));
        assertFalse(camera.hasExtra(FACING));
    }

    @Test
    public void decodeFileSamplesALargeImageDown() throws Exception
    {
        // A 2048 x 2048 JPEG comes back at half size, 1024 x 1024.
        File file = File.createTempFile("large", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            Bitmap.createBitmap(2048, 2048, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // decodeFile works here on an activity that was constructed but not set up.
        Bitmap decoded = Robolectric.buildActivity(CameraShotActivity.class).get()
                .decodeFile(file.getPath());
        assertEquals(1024, decoded.getWidth());
        assertEquals(1024, decoded.getHeight());
    }

    @Test
    public void missingCameraReportsAnErrorAndFinishes()
    {
        // Neither camera feature is present, so neither launch starts a request. Each one reports
        // Camera Not Found and finishes.
        UnityHost unity = new UnityHost(false, false);
        CameraShots.launchCameraForImageCapture(true, false, 0, 0);
        CameraShotActivity photo = unity.launched();
        assertNull(UnityHost.request(photo));
        CameraShots.launchCameraForVideoCapture(0);
        CameraShotActivity video = unity.launched();
        assertNull(UnityHost.request(video));
        assertEquals("CameraShotListener.OnErrorEvent: Camera Not Found\n"
                + "CameraShotListener.OnErrorEvent: Camera Not Found", unity.messages());
        assertTrue(photo.isFinishing() && video.isFinishing());
    }

    @Test
    public void cancelledCaptureReportsCancelledAndFinishes() throws Exception
    {
        UnityHost unity = new UnityHost(true, true);
        CameraShots.launchCameraForImageCapture(false, 0, 0);
        CameraShotActivity photo = unity.launched();
        // RESULT_CANCELED goes to the cancel callback for that media type, not to the error
        // callback.
        UnityHost.camera(photo, Activity.RESULT_CANCELED, 0, 0);
        CameraShots.launchCameraForVideoCapture(0);
        CameraShotActivity video = unity.launched();
        UnityHost.camera(video, Activity.RESULT_CANCELED, 0, 0);
        assertEquals("CameraShotListener.OnImageCancelled: Cancelled\n"
                + "CameraShotListener.OnVideoCancelled: Cancelled", unity.messages());
        assertTrue(photo.isFinishing() && video.isFinishing());
    }

    @Test
    public void cropThatSavesNothingReportsAnError() throws Exception
    {
        UnityHost unity = new UnityHost(true, true);
        CameraShots.launchCameraForImageCapture(true, 1, 1);
        CameraShotActivity activity = unity.launched();
        // Width 0 leaves no photo on disk, so the crop has nothing to save and its result becomes
        // the error.
        UnityHost.camera(activity, Activity.RESULT_OK, 0, 0);
        UnityHost.crop(activity);
        assertEquals("CameraShotListener.OnErrorEvent: Cropped image not saved.", unity.messages());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownMediaTypeReportsAnErrorAndFinishes()
    {
        UnityHost unity = new UnityHost(true, true);
        // Built directly, bypassing CameraShots, with a type extra that names no media kind.
        CameraShotActivity activity = Robolectric.buildActivity(CameraShotActivity.class,
                new Intent().putExtra("type", "none")).setup().get();
        // Choosing the output file for that type reports Incorrect media type and finishes the
        // activity.
        activity.setImageFile(0);
        assertEquals("CameraShotListener.OnErrorEvent: Incorrect media type", unity.messages());
        assertTrue(activity.isFinishing());
    }
}
