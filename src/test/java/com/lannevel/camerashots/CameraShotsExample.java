package com.lannevel.camerashots;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The plug-in's start: does Unity's part under Robolectric (mvn -B test -Dtest=CameraShotsExample).
 * A cropped photo from the front camera, then a ten-second high-quality video; the stand-in
 * UnityPlayer prints what the "CameraShotListener" object receives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraShotsExample
{
    @Test
    public void run() throws Exception
    {
        // Both cameras are present, so asking for the front one starts a camera app.
        UnityHost unity = new UnityHost(true, true);

        CameraShots.launchCameraForImageCapture(true, true, 16, 9);
        CameraShotActivity photo = unity.launched();
        // The 1600 x 1200 photo is written first, and the crop then works on that file.
        UnityHost.camera(photo, Activity.RESULT_OK, 1600, 1200);
        UnityHost.crop(photo);

        CameraShots.launchCameraForVideoCapture(10, false, 1);
        // With 0 x 0 no file is written; only RESULT_OK is handed back.
        UnityHost.camera(unity.launched(), Activity.RESULT_OK, 0, 0);
    }
}
