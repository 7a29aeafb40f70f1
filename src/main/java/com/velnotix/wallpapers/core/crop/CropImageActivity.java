/*
 * Decodes the file at the intent's data path once in onCreate and shows it; cancel only finishes.
 * On apply, the crop size and scale come from the extras. The result is written to the "output"
 * path and set as wallpaper, and RESULT_OK with that URI is set only when both steps succeed.
 */
package com.velnotix.wallpapers.core.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.velnotix.wallpapers.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the source picture; confirming crops it around its centre to the aspect_x:aspect_y ratio, scales it down
 * to fit max_x by max_y, writes it as PNG to "output" and sets it as the wallpaper.
 */
public class CropImageActivity extends Activity {
    Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        source = BitmapFactory.decodeFile(getIntent().getData().getPath());
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(source);
        findViewById(R.id.crop_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.crop_apply).setOnClickListener(v -> apply());
    }

    void apply() {
        Bundle extras = getIntent().getExtras();
        int aspectX = extras.getInt("aspect_x");
        int aspectY = extras.getInt("aspect_y");
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // Width/height is compared with aspectX/aspectY by cross-multiplying in long so large
        // sizes cannot overflow int. A wider source keeps its height and narrows; otherwise it
        // keeps its width. For example, 1000x500 at 1:1 gives 500x500.
        if ((long) width * aspectY > (long) height * aspectX) {
            cropWidth = (int) ((long) height * aspectX / aspectY);
        } else {
            cropHeight = (int) ((long) width * aspectY / aspectX);
        }
        // Offsets of half the removed size centre the crop: (1000-500)/2 = 250 from the left and 0
        // from the top.
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        // The smaller ratio keeps both sides within max_x by max_y. For example, a 400x800 limit
        // on a 500x500 crop gives min(0.8, 1.6) = 0.8, so 400x400.
        float scale = Math.min(extras.getInt("max_x") / (float) cropWidth, extras.getInt("max_y") / (float) cropHeight);
        // The crop is only ever shrunk; one already within the bounds keeps its size.
        if (scale < 1) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(cropWidth * scale), Math.round(cropHeight * scale), true);
        }
        Uri output = extras.getParcelable("output");
        // try-with-resources closes the stream even when writing or setting the wallpaper throws.
        // On IOException no result is set, and the activity still finishes.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            WallpaperManager.getInstance(this).setBitmap(cropped);
            setResult(RESULT_OK, new Intent().setData(output));
        } catch (IOException e) {
            com.b.a.a_2.a(e);
        }
        finish();
    }
}
