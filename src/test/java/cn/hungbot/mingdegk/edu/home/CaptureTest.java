/*
 * Feeds the QR scanner screen a picture through its album path and checks the result it hands
 * back. A generated 300×300 PNG, with or without a QR code drawn in black on white, is returned as
 * the picker's result, and then the main looper is run. The screen's result code, result extra,
 * toast and finishing state are read from Robolectric's shadows. Native graphics mode covers the
 * whole class, so the bitmap holds real pixels for encoding and decoding.
 */
package cn.hungbot.mingdegk.edu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import com.dravadex.norbedex.view.activity.home.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.hungbot.mingdegk.edu.R;

/** The scanner's album path: a picked picture is decoded with ZXing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {

    /**
     * Writes the picture to picked.png in the activity's cache directory, replacing any earlier
     * one; a null text leaves it plain white. The QR matrix is encoded at the bitmap's own 300×300
     * size, so each set bit maps to one pixel.
     */
    private static File picture(Activity activity, String qrText) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (qrText != null) {
            BitMatrix matrix = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the album from the toolbar and hands back the picture. */
    private static CaptureActivity pick(String qrText) throws Exception {
        // The phone is on silent, so the scanner only vibrates.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        scanner.findViewById(R.id.toolbar_right_text).performClick();
        // The toolbar's right text starts the picker for a result. Its intent is checked to be a
        // pick action before the picture's file URI comes back with RESULT_OK.
        Intent album = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(scanner, qrText))));
        // Runs what the result posted to the main thread, so the screen has acted on the picture
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    @Test
    public void codeInPictureIsHandedBack() throws Exception {
        CaptureActivity scanner = pick("https://sh.mingde.example.edu/app");
        // A decoded code comes back under result code 100 with its text in the data extra, and the
        // scanner closes.
        assertEquals(100, shadowOf(scanner).getResultCode());
        assertEquals("https://sh.mingde.example.edu/app", shadowOf(scanner).getResultIntent().getStringExtra("data"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void pictureWithoutCodeFails() throws Exception {
        CaptureActivity scanner = pick(null);
        assertEquals("扫描失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertTrue(scanner.isFinishing());
    }
}
