/*
 * Static entry points for the Unity side: each overload packs its arguments into intent extras and
 * starts CameraShotActivity from Unity's current activity. Results never come back here; they
 * reach Unity through UnitySendMessage.
 */
package com.lannevel.camerashots;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

public class CameraShots extends Activity
{
    //////////////// Overloaded Functions for Receiving Media //////////////////
    public static void launchCameraForImageCapture(boolean frontCamera, boolean cropping, int aspectX, int aspectY)
    {
    	Activity activity = UnityPlayer.currentActivity;
        Intent i = new Intent(activity, CameraShotActivity.class);
        i.putExtra("type", "image");
        i.putExtra("frontCamera", frontCamera);
        i.putExtra("cropping", cropping);
        i.putExtra("aspectX", aspectX);
        i.putExtra("aspectY", aspectY);
        // Started with startActivity, not for a result, since CameraShotActivity reports to Unity
        // directly.
        activity.startActivity(i);
    }

    /**
     * quality is the int that the activity hands on as MediaStore.EXTRA_VIDEO_QUALITY (0 low, 1 high).
     */
    public static void launchCameraForVideoCapture( int time, boolean frontCamera, int quality )
    {
    	Activity activity = UnityPlayer.currentActivity;
        Intent i = new Intent(activity, CameraShotActivity.class);
        i.putExtra("type", "video");
        i.putExtra("time", time);
        i.putExtra("frontCamera", frontCamera);
        i.putExtra("quality", quality);
        activity.startActivity(i);
    }

    /**
     * frontCamera is not put, so the activity's getBoolean reads false and the back camera is
     * checked.
     */
    public static void launchCameraForImageCapture(boolean cropping, int aspectX, int aspectY)
    {
    	Activity activity = UnityPlayer.currentActivity;
        Intent i = new Intent(activity, CameraShotActivity.class);
        i.putExtra("type", "image");
        i.putExtra("cropping", cropping);
        i.putExtra("aspectX", aspectX);
        i.putExtra("aspectY", aspectY);
        activity.startActivity(i);
    }

    /**
     * Only type and time are put, so the activity reads frontCamera as false and quality as 0.
     */
    public static void launchCameraForVideoCapture( int time )
    {
    	Activity activity = UnityPlayer.currentActivity;
        Intent i = new Intent(activity, CameraShotActivity.class);
        i.putExtra("type", "video");
        i.putExtra("time", time);
        activity.startActivity(i);
    }
}
