package com.lannevel.camerashots;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayer;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Does Unity's and the device's part for the plug-in under Robolectric: a player activity, a
 * camera, mounted storage, a camera app that writes a JPEG, and Android handing each started
 * activity's result back. What Unity receives is read from the stand-in's printed lines.
 */
class UnityHost
{
    /**
     * Kept before the constructor swaps System.out, so lines still reach the real console.
     */
    private static final PrintStream CONSOLE = System.out;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    UnityHost(boolean rearCamera, boolean frontCamera)
    {
        // Each launch starts from this activity; a new host replaces the one an earlier test left.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Storage counts as mounted for the Pictures and Movies paths.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(UnityPlayer.currentActivity.getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, rearCamera);
        shadowOf(UnityPlayer.currentActivity.getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, frontCamera);
        // Only println(String) is caught: it goes into printed, flushed at once, and is echoed to
        // the console.
        System.setOut(new PrintStream(printed, true)
        {
            @Override
            public void println(String line)
            {
                super.println(line);
                CONSOLE.println(line);
            }
        });
    }

    /** Starts the activity that the last CameraShots call launched from Unity's activity. */
    CameraShotActivity launched()
    {
        // Takes the intent off the queue, so each call gets the next launch once.
        Intent started = shadowOf(UnityPlayer.currentActivity).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CameraShotActivity.class, started).setup().get();
    }

    /** The intent that the activity started for a result, and which it still waits on. */
    static ShadowActivity.IntentForResult request(Activity activity)
    {
        // Peeks, leaving the intent queued for camera or crop to take.
        return shadowOf(activity).peekNextStartedActivityForResult();
    }

    /** The camera app: with RESULT_OK it writes a width x height JPEG to EXTRA_OUTPUT. */
    static void camera(Activity activity, int resultCode, int width, int height) throws Exception
    {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancel or a width of 0 writes nothing, so the result arrives with no file at the
        // output path.
        if (resultCode == Activity.RESULT_OK && width > 0)
        {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
            File file = new File(output.getPath());
            // The Pictures or Movies directory may not exist yet.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file))
            {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(activity).receiveResult(request, resultCode, new Intent());
    }

    /** Android runs the crop activity that was started for a result and hands its result back. */
    static void crop(Activity activity)
    {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Runs the crop library's activity on the request, then hands back its result code and
        // data.
        CropImage started = Robolectric.buildActivity(CropImage.class, request).setup().get();
        shadowOf(activity).receiveResult(request, shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
    }

    /** The messages Unity has received, one "object.method: message" a line. */
    String messages()
    {
        return printed.toString().trim();
    }
}
