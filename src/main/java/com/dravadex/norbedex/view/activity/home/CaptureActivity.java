/*
 * Scans a QR code and returns its text to the caller, from either the live camera preview or a
 * picture picked from the album. Camera scanning starts once the preview surface exists:
 * surfaceCreated or onResume opens the CameraManager driver and creates the
 * CaptureActivityHandler, which decodes frames and calls handleDecode, and onPause tears both down
 * again. A picked photo goes through onPhoneSuccess, which decodes the file with ZXing's
 * QRCodeReader and feeds the same handleDecode. Each result beeps and vibrates, then finishes with
 * the text under "data" and result code 100, or with a failure toast.
 */
package com.dravadex.norbedex.view.activity.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.zxing.camera.CameraManager;
import com.norbedex.edu.zxing.decoding.CaptureActivityHandler;
import com.norbedex.edu.zxing.decoding.InactivityTimer;
import com.norbedex.edu.zxing.view.ViewfinderView;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseTakePhotoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import javax.inject.Inject;

/**
 * Initial the camera
 */
public class CaptureActivity extends BaseTakePhotoActivity implements SurfaceHolder.Callback {

    /**
     * 华为渠道在此日期之前（含当天）隐藏相册
     */
    public static String TIME_AUDIT = "2023-05-14";

    /**
     * Set through CaptureActivity_MembersInjector when createComponent injects this activity, and
     * left package-private so that injector can write it.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Created lazily by getHandler and set back to null in onPause, so every camera reopen gets a
     * fresh handler.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; it decides whether the camera can open now
     * or must wait for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Set to null in initSurfaceView and passed unchanged, along with characterSet, to the
     * CaptureActivityHandler constructor.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;


    @BindView(R.id.yd_rl_all)
    RelativeLayout yd_rl_all;
    @BindView(R.id.show_image)
    ImageView show;
    @BindView(R.id.toolbar_back)
    Button toolbar_back;
    @BindView(com.necer.R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbar_right_text;
    @BindView(R.id.fl_top_view)
    View fl_top_view;
    @BindView(R.id.fr_cotent)
    View fr_cotent;


    private static final long VIBRATE_DURATION = 200L;
    static String YDHXSTRING = "示例公司";
    /**
     * Read once in onCreate: when true, the album button is hidden until the current time passes
     * TIME_AUDIT.
     */
    public static boolean isHuawei;

    @OnClick(R.id.toolbar_back)
    void back() {
        returnBack();
    }


    /**
     * 跳去新的相册界面
     */
    @OnClick(R.id.toolbar_right_text)
    public void chosePicture() {
        intoPhoto();
    }

    @Override
    public void onPhoneSuccess(File file) {
        // Called with the picture chosen after intoPhoto. The stream closes automatically, and a
        // file that fails to open only logs, with no toast or finish.
        String path = file.getPath();
        try (FileInputStream in = new FileInputStream(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A file BitmapFactory cannot decode gives a null bitmap, which setZxingResult turns
            // into a null result, and handleDecode then takes its failure path.
            Result result = setZxingResult(bitmap);
            handleDecode(result, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every ARGB pixel into one int array (a 1080×1920 image needs 2,073,600 ints), wraps
     * it as luminance for HybridBinarizer and decodes with UTF-8 and TRY_HARDER hints. Any decode
     * exception, such as no code being found, returns null.
     */
    private static Result setZxingResult(Bitmap bitmap) {
        // 解析转换类型UTF-8
        // 首先解析二维码时需要将其他类型数据(Bitmap)转换为BinaryBitmap类型
        // 其中转换需要间接地将Bitmap转换为LuminanceSource，LuminanceSource为非抽象类，其中RGBLuminanceSource是LuminanceSource的子类
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] data = new int[width * height];
        bitmap.getPixels(data, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        // 解码的参数
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

        hints.put(DecodeHintType.TRY_HARDER, true);

        // 由Bitmap类型间接为BinaryBitmap类型进而解析得到二维码内容
        try {
            // 前面进行的各种转换，只是为最后一步的decode作准备
            Result result = reader.decode(binaryBitmap, hints);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the toolbar setup below, because mTitle, toolbar_back and
        // toolbar_right_text are bound here.
        ButterKnife.bind(this);
        mTitle.setText("二维码扫描");
        mTitle.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color));
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        toolbar_back.setCompoundDrawables(drawable, null, null, null);
        // Has to run before initSurfaceView, because initCamera and onPause reach the camera
        // through CameraManager.get().
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(com.yunduo.video.R.id.viewfinder_view);

        hasSurface = false;

        inactivityTimer = new InactivityTimer(this);

        this.mDialog = new ProgressDialog(this);
        this.mDialog.setTitle(R.string.login_school);
        toolbar_right_text.setText("相册");
        toolbar_right_text.setVisibility(View.VISIBLE);
        toolbar_right_text.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color));


        if (isHuawei) {
            Date timeLong = DateUtil.getDateByYMD(TIME_AUDIT);
            long old = timeLong.getTime();
            Date now = DateUtil.getNow();
            long current = now.getTime();
            // 当前时间未超过审核日期时隐藏相册，否则显示
            if (old >= current) {
                // INVISIBLE rather than GONE, so the toolbar keeps its layout while the album
                // entry is hidden.
                toolbar_right_text.setVisibility(View.INVISIBLE);
            } else {
                toolbar_right_text.setVisibility(View.VISIBLE);
            }
        } else {
            toolbar_right_text.setVisibility(View.VISIBLE);
        }

        initSurfaceView();


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        returnBack();
    }

    private void returnBack() {
        finish();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    private void initSurfaceView() {

        SurfaceView surfaceView = (SurfaceView) findViewById(com.yunduo.video.R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off; vibrate stays on regardless.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void createComponent() {
        // Fills the @Inject fields from the application's component once the base class has built
        // its own.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers a pause without a stop, where surfaceCreated will not fire again; a new surface
        // instead opens the camera in surfaceCreated.
        if (hasSurface) {
            initCamera(((SurfaceView) findViewById(com.yunduo.video.R.id.preview_view)).getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is stopped before the camera driver is closed, and it is nulled so
        // getHandler builds a new one on the next open.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    /**
     * Handler scan result
     *
     * @param result
     * @param barcode
     */
    public void handleDecode(Result result, Bitmap barcode) {

        // Resets the inactivity timer, then gives beep and vibration feedback before the outcome
        // is known, so a failed scan also beeps.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultString = "";
        // A null result makes result.getText() throw inside this try, which leaves resultString
        // empty and leads to the failure toast.
        try {
            resultString = result.getText();
        } catch (Exception e) {
        }
        if (CheckUtil.isEmpty(resultString)) {
            YDToastUtil.showMessage(YunApplation.getYunApplation(), "扫描失败!", 1);
            finish();
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("data", resultString);
            // The caller reads result code 100 and the "data" extra; both branches finish, so one
            // scan ends the activity.
            setResult(100, resultIntent);
            finish();
        }
    }

    /**
     * If opening the driver throws an IOException or RuntimeException, the method returns before
     * the handler is created, so no frames are decoded.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Called only for its side effect of creating the decode handler once the camera is open.
        getHandler();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override

    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {
        // Builds the player only once and only when beeping is allowed. An IOException leaves
        // mediaPlayer null, and playBeepSoundAndVibrate then skips the sound.
        if (playBeep && mediaPlayer == null) {
            // Play on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    com.yunduo.video.R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The player has its data source by this point, so the resource descriptor can be
                // closed before prepare.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Plays the beep at one tenth of full volume on both channels.
     */
    private static final float BEEP_VOLUME = 0.10f;

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds to the start so the next start() plays the whole beep again.
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for VIBRATE_DURATION, which is 200 ms.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the inactivity timer and releases the beep player before the base class is
        // destroyed, and nulls the player so it is not reused.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private ProgressDialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_layout;
    }
}
