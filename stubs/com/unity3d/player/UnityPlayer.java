/*
 * Stand-in for the Unity engine's UnityPlayer, which can't be had here: it holds the activity
 * that stands for Unity's player, and prints each message sent to a Unity object as one line
 * on standard output instead of delivering it to a scene.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message)
    {
        System.out.println(gameObject + "." + methodName + ": " + message);
    }
}
