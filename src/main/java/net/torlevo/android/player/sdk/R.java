package net.torlevo.android.player.sdk;

public final class R {
  private R() {}

  public static final class attr {
    /** PLVVideoView 视频视图：渲染图层类型 */
    public static final int plv_video_view_render_type = 0x7f040575;

    private attr() {}
  }

  public static final class id {
    /** PLVVideoView 视频视图：渲染图层类型 none */
    public static final int none = 0x7f090c3a;

    /** PLVVideoView 视频视图：渲染图层类型 surfaceView */
    public static final int surfaceView = 0x7f09119c;
    /** PLVVideoView 视频视图：渲染图层类型 textureView */
    public static final int textureView = 0x7f0911f3;

    private id() {}
  }

  public static final class styleable {

    /** PLVVideoView 视频视图：渲染图层类型 */
    public static final int PLVVideoView_plv_video_view_render_type;

    /** 视频播放器视图 PLVVideoView */
    public static final int[] PLVVideoView;

    static {
      PLVVideoView_plv_video_view_render_type = 0x00000000;

      PLVVideoView = new int[] {0x7f040575};
    }

    private styleable() {}
  }
}
