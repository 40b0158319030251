/*
 * Small working replacement for the crop-image library's activity, which no reachable registry
 * serves. It has no screen: it crops the image at IMAGE_PATH to the largest centred region of
 * ASPECT_X:ASPECT_Y, writes it back to the same path and returns that path. Where the image
 * can't be decoded or written, the result carries no IMAGE_PATH.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;

public class CropImage extends Activity
{
    public static final String IMAGE_PATH = "image-path";
    public static final String SCALE = "scale";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // SCALE is ignored here, unlike the library, which scales the result when asked; the crop
        // keeps source pixel size.
        String path = getIntent().getStringExtra(IMAGE_PATH);
        int aspectX = getIntent().getIntExtra(ASPECT_X, 1);
        int aspectY = getIntent().getIntExtra(ASPECT_Y, 1);

        Intent result = new Intent();
        Bitmap image = path == null ? null : BitmapFactory.decodeFile(path);
        if (image != null && aspectX > 0 && aspectY > 0)
        {
            int width = image.getWidth();
            int height = width * aspectY / aspectX;
            if (height > image.getHeight())
            {
                height = image.getHeight();
                width = height * aspectX / aspectY;
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                    (image.getHeight() - height) / 2, width, height);
            try (FileOutputStream out = new FileOutputStream(path))
            {
                cropped.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                        : Bitmap.CompressFormat.JPEG, 100, out);
                result.putExtra(IMAGE_PATH, path);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
