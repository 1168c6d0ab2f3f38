/*
 * Wraps a CCDocPaintView in a control layer: page-flip buttons, a thumbnail list for jumping to a
 * page, zoom buttons and pinch gestures, window-size buttons and a PPT loading timeout. initView
 * inflates the layout, wires the buttons to onClick and creates the GestureViewBinder that links
 * docParent and paintView. The fields scale, currentPage and lastFlipTime are shared by the
 * buttons, the gesture callbacks and the H5 page listener. Page changes go straight to
 * paintView.changePage, while size, close, fit and refresh actions are forwarded to the
 * ControlSizeListener and do nothing until one is set. Work that may arrive off the main thread is
 * posted through the hosting Activity, so the view's context must be an Activity.
 */
package com.bokecc.room.drag.view.multimedia.doc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bokecc.ccdocview.CCDocPaintView;
import com.bokecc.ccdocview.DocWebView;
import com.bokecc.ccdocview.gestureview.GestureViewBinder;
import com.bokecc.ccdocview.model.DocInfo;
import com.bokecc.common.utils.Tools;
import com.bokecc.glide.Glide;
import com.bokecc.room.drag.R;
import com.bokecc.room.drag.listener.ItemClickListener;
import com.bokecc.room.drag.listener.RecyclerItemTouchListener;
import com.bokecc.room.drag.model.DocMediaBean;
import com.bokecc.room.drag.model.DocPreviewBean;
import com.bokecc.room.drag.model.DocScrollData;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.common.log.CCYktLogManager;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 文档容器View
 * <p>
 * 包含顶部工具栏、底部翻页控制、缩放控制、页面预览缩略图、PPT加载状态等UI元素。
 * 支持手势操作（缩放/拖动）、PPT动画逐帧播放、文档模式切换等功能。
 * 内部持有CCDocPaintView用于实际的文档和白板绘制渲染。
 * </p>
 */
public class UIDocView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "UIDocView";

    private CCDocPaintView paintView;
    /**
     * Written asynchronously by the getTotalStep callbacks in nextPage and prevPage. The
     * getCurrentStep callbacks read it to decide whether the next animation step passes the end of
     * the page.
     */
    private int totalStep;
    /**
     * Zero-based page index. Most paths keep it zero-based: the preview selection, setCurrentPage,
     * and the bounds checks against getPageTotalNum() - 1 in nextPage and prevPage. onFilp stores
     * the page number exactly as the H5 listener delivers it.
     */
    private int currentPage;
    private String docID;
    private String title;
    private int docType;
    /**
     * Computed once, when the class is first loaded, and shared by every instance.
     */
    public static int defaultMarginPx = Tools.dipToPixel(19.0F);
    // 缩放步进 / 上下限
    public static final float SCALE_STEP = 0.2f;         // ± 按钮每次缩放步进
    public static final float SCALE_MIN = 0.5f;          // 缩放下限
    public static final float SCALE_MAX = 3.0f;          // 缩放上限

    /**
     * Stored for reference only. Its effect on touch handling is applied immediately in
     * setDocPaintTools.
     */
    private int docPaintTools;

    /**
     * Kept in step with the gesture binder through onScale, so the zoom buttons start from
     * whatever value a pinch left behind.
     */
    private boolean loadingActive;
    private boolean loadHistoryMedia;
    private View restoreBtn;

    private TextView pageText;

    private View middleLayout;
    private View pageArea;

    private boolean bottomControlEnabled;
    private boolean canSelectPage;
    // 布局折叠时缩起来的布局
    private View bottomLayout;
    // 底部整个布局，依然位于屏幕中间
    private View scaleParentLayout;
    // 缩放比例
    private TextView scaleRateText;
    // 预览、缩放
    private View pageChangeLayout;
    // 最大化状态下的控制界面，仅用于课堂，位于右侧，控制缩放和适应高度
    private View fullScreenControl;
    // 预览列表
    private ImageView previewShapeIcon;
    private RecyclerView previewRecyclerView;
    private boolean previewExpanded = false;

    private View loadingLayout;
    private DocPreviewAdapter previewAdapter;
    private ArrayList<DocPreviewBean> previewList;
    private CCDocRelativeLayout docParent;
    // 顶部
    private View topLayout;
    private View topControlZone;
    private View closeBtn;
    private View topMaximizeBtn;
    private View topMinimizeBtn;
    private TextView topTitle;
    // 刷新PPT
    private View pptRetryBtn;
    private View loadingFailedLayout;
    private ImageView pptLoadingImage;
    // 本地还原
    private DocMediaBean latestMediaData;
    private DocScrollData scrollData;
    private DocIdListener docIdListener;
    // 手势
    private GestureViewBinder gestureBinder;
    private float scale = 1f;
    /**
     * Shared by nextPage and prevPage, so a tap on either button within the same whole second as
     * the previous accepted flip is ignored.
     */
    private long lastFlipTime = 0l;
    /**
     * Handler
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 控制栏重定义
     */
    private UIDocView.ControlSizeListener controlSizeListener;

    public UIDocView(Context context) {
        super(context);
        initView(context);
    }

    public UIDocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UIDocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DocScrollData getScrollData() {
        return scrollData;
    }

    public void setScrollData(DocScrollData mScrollData) {
        this.scrollData = mScrollData;
    }

    public DocMediaBean getmLatestMediaData() {
        return latestMediaData;
    }

    public boolean isLoadHistoryMedia() {
        return loadHistoryMedia;
    }

    public String getTitle() {
       return title;
    }

    public String getDocID() {
        return docID;
    }

    public CCDocPaintView getCCDocPaintView() {
        return paintView;
    }

    public void setDocIDListener(DocIdListener listener) {
        docIdListener = listener;
    }

    public void setDocTitle(String title) {
        topTitle.setText(title);
        this.title = title;
    }

    public void setTopControlShow(boolean show) {
        topControlZone.setVisibility(show ? VISIBLE : GONE);
    }
    public void setDocType(int docType){
        this.docType = docType;
    }

    public int getDocType(){
        return docType;
    }

    /**
     * The H5 document reports its page count, page flips and animation steps through these
     * callbacks. They may arrive off the UI thread, so view updates are posted via runOnUiThread
     * while paintView calls run on the calling thread.
     */
    private DocWebView.H5TotlePageListener h5TotlePageListener = new DocWebView.H5TotlePageListener(){
        @Override
        public void getH5TotlePage(final int totalPage) {
            ((Activity)getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The total is stored in the doc info so that later page-text updates and the
                    // flip bounds in nextPage and prevPage use the H5 page count.
                    paintView.getDocInfo().setPageTotalNum(totalPage);
                    pageText.setText(currentPage +"/"+totalPage);
                    pageArea.setVisibility(GONE);
                }
            });
        }
        @Override
        public void onFilp(final int page, String callback, int filpType) {
            // Hands the page, the script callback name and the flip type to the paint view, then
            // records the page before the label is refreshed, so the posted runnable reads the new
            // value.
            paintView.changePage(page, callback, filpType);
            currentPage = page;
            ((Activity)getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pageText.setText(currentPage +"/"+paintView.getDocInfo().getPageTotalNum());
                }
            });
        }
        @Override
        public void onAimate(int index) {
            // Forwards the H5 animation index together with the current page, so the animation
            // step is attached to the page being shown.
            paintView.pptAnimationChange(paintView.getDocInfo().getDocId(), paintView.getDocInfo().getName(),
                    index,currentPage);
        }
    };

    public void setCanMove(boolean canMove) {
        // Making docParent non-clickable when moving is allowed lets touches fall through to
        // whatever handles the drag.
        docParent.setClickable(!canMove);
    }

    public void setLoadHistoryMedia(boolean loadHistoryMedia) {
        this.loadHistoryMedia = loadHistoryMedia;
    }

    public void setLatestMediaData(DocMediaBean latestMediaData) {
        this.latestMediaData = latestMediaData;
    }

    public void setRestoreEnable(boolean show) {
        restoreBtn.setVisibility(show ? View.VISIBLE : GONE);
    }

    public void setSelectPageEnable(boolean canSelectPage) {
        this.canSelectPage = canSelectPage;
        // Must be kept in sync with canSelectPage, because togglePreview also checks the flag and
        // returns early when it is false.
        pageArea.setClickable(canSelectPage);
    }

    private void initView(final Context context) {
        // Inflates into this layout itself, so every findViewById below looks inside the inflated
        // tree and must run after this call.
        LayoutInflater.from(context).inflate(R.layout.cc_doc_ui_docview_layout, this);
        loadingLayout = findViewById(R.id.layout_loading);
        loadingFailedLayout = findViewById(R.id.fl_loading_failed);
        pptLoadingImage = (ImageView) findViewById(R.id.ppt_loading);
        // The loading image is an animated GIF and is loaded with Glide's asGif rather than as a
        // static image.
        Glide.with(context).asGif().load(R.mipmap.group_join_loading).into(pptLoadingImage);
        pptRetryBtn = findViewById(R.id.btn_ppt_retry);
        pptRetryBtn.setOnClickListener(this);
        bottomLayout = findViewById(R.id.bottom_layout);
        scaleParentLayout = findViewById(R.id.ll_scale_parent);
        topLayout = findViewById(R.id.topLayout);
        topTitle = findViewById(R.id.topTitle);
        topControlZone = findViewById(R.id.topControlZone);
        topMinimizeBtn = findViewById(R.id.top_minimize_btn);
        topMaximizeBtn = findViewById(R.id.top_maximize_btn);
        fullScreenControl = findViewById(R.id.full_screen_control);
        middleLayout = findViewById(R.id.middleLayout);
        paintView = (CCDocPaintView) findViewById(R.id.ccDocPaintView);
        paintView.setH5TotlePageListener(h5TotlePageListener);
        // 恢复
        restoreBtn = findViewById(R.id.restore_btn);
        // 最小化
        View minimizeBtn = findViewById(R.id.minimize_btn);
        // 关闭
        closeBtn = findViewById(R.id.close_btn);
        // 缩放比例文字
        scaleRateText = findViewById(R.id.scale_rate);
        // 页码区域
        pageArea = findViewById(R.id.pageArea);
        pageArea.setBackground(Tools.getGradientDrawable(Color.parseColor("#7E222222"), 1));
        previewShapeIcon = findViewById(R.id.preview_shape);
        pageText = (TextView) findViewById(R.id.page);
        docParent = (CCDocRelativeLayout) findViewById(R.id.doc_parent);
        pageChangeLayout = findViewById(R.id.pageChangeLayout);
        // 顶部操作
        topMinimizeBtn.setOnClickListener(this);
        topMaximizeBtn.setOnClickListener(this);
        // 底部操作
        minimizeBtn.setOnClickListener(this);
        docParent.setOnClickListener(this);
        restoreBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        findViewById(R.id.refresh).setOnClickListener(this);
        // The refresh button is offered only while the room is live. setPageAreaVisiable can show
        // or hide it again later.
        if(CCAtlasClient.getInstance().isRoomLive()){
            findViewById(R.id.refresh).setVisibility(VISIBLE);
        }else {
            findViewById(R.id.refresh).setVisibility(GONE);
        }
        findViewById(R.id.last_page).setOnClickListener(this);
        findViewById(R.id.top_close_btn).setOnClickListener(this);
        findViewById(R.id.next_page_btn).setOnClickListener(this);
        findViewById(R.id.mode_fit).setOnClickListener(this);
        findViewById(R.id.mode_fill_width).setOnClickListener(this);
        findViewById(R.id.scale_big).setOnClickListener(this);
        findViewById(R.id.scale_smalle).setOnClickListener(this);

        // In a big room, a client whose role value is 7 gets no previous or next buttons.
        // Tap-to-flip through the gesture binder still follows pageChangeLayout visibility.
        if (CCAtlasClient.getInstance().isBigRoom() && CCAtlasClient.getInstance().getRole() == 7) {
            findViewById(R.id.next_page_btn).setVisibility(GONE);
            findViewById(R.id.last_page).setVisibility(GONE);
        }

        pageArea.setOnClickListener(this);
        // canSelectPage still has its default of false here, so the page area starts out
        // non-clickable until setSelectPageEnable(true) is called.
        pageArea.setClickable(canSelectPage);
        // 文档预览初始化，使用Recycler View
        previewRecyclerView = (RecyclerView) findViewById(R.id.doc_preview_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        previewRecyclerView.setLayoutManager(linearLayoutManager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) previewRecyclerView.getItemAnimator();
        // Turning off change animations stops the selected-state updates from updateItem flashing
        // the thumbnails.
        itemAnimator.setSupportsChangeAnimations(false);
        previewAdapter = new DocPreviewAdapter(context);
        previewList = new ArrayList<>();
        // Starts at page zero so the first preview click on any other thumbnail has a valid
        // previous index to deselect.
        currentPage = 0;
        previewAdapter.setData(previewList);
        previewRecyclerView.setAdapter(previewAdapter);
        previewRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(previewRecyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position equals the zero-based page index, because togglePreview
                // adds one bean per page in order.
                int position = previewRecyclerView.getChildAdapterPosition(vh.itemView);
                // 如果选中的页码和翻页控件的页码相同，就啥也不处理
                if (currentPage == position) return;
                // notify is true, so the paint view is told to switch to the chosen page as well
                // as the selection and label being updated.
                setCurrentPageInternal(position, true);
            }
        }));
        paintView.setDocIDListener(new CCDocPaintView.DocIDListener() {
            @Override
            public void getDocID() {
                // The paint view owns the ID; it is copied here so getDocID and the flip logs use
                // it, then passed on to the outer listener if one is set.
                docID = paintView.getDocId();
                if (docIdListener != null) {
                    docIdListener.onDocIdReceived(docID);
                }
            }
        });
        // Defaults: bottom actions (minimize, restore, preview, maximize, close, fit) are ignored,
        // the full-screen panel and page controls are hidden, and gestures are on. The gesture
        // binder is created here, after docParent and paintView have been found.
        setBottomControl(false);
        setMaxControl(false);
        setPageChangeControl(false);
        setGestureEnable(true);
    }

    // --------------------------------------手势开关和实现----------------------------------------------

    private void setGestureEnable(final boolean enable){
        // The binder is created and configured once, on the first call. Later calls only switch
        // gestures on or off, so configuration changes here do not reach an existing binder.
        if(gestureBinder==null){
            gestureBinder = GestureViewBinder.bind(getContext(), docParent, paintView);
            gestureBinder.setSupportVerticalScroll(true);
            gestureBinder.setSupportDoubleTap(false);

            docParent.setOnDownListener(new CCDocRelativeLayout.OnDownListener() {
                @Override
                public void onDown(MotionEvent event) {
                    // docParent passes the raw down event to the binder, so gesture tracking
                    // starts from the real touch-down point even when docParent handles the event
                    // itself.
                    gestureBinder.setDownEvent(event);
                }
            });

            gestureBinder.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A single tap on the document acts as "next page", but only while the
                            // page controls are visible. nextPage's one-second throttle still
                            // applies.
                            if(pageChangeLayout!=null && pageChangeLayout.getVisibility()==VISIBLE){
                                nextPage();
                            }
                        }
                    }
            );

            gestureBinder.setOnScaleListener(new GestureViewBinder.OnScaleListener() {
                @Override
                public void onScale(float newScale) {
                    scale = newScale;
                    // Example: a pinch ending at 1.25 stores 1.25 and shows "125%". The cast
                    // truncates, so 1.259 also shows "125%".
                    scaleRateText.setText((int) (newScale * 100) + "%");
                }
            });
            gestureBinder.setFullGroup(true);
            gestureBinder.setBigBack();
            // The same limits the zoom buttons enforce, so pinch and buttons share one range of
            // 0.5 to 3.0.
            gestureBinder.setScaleMin(SCALE_MIN);
            gestureBinder.setScaleMax(SCALE_MAX);
        }
        gestureBinder.setGestureEnable(enable);
    }

    // --------------------------------------翻页预览和控制实现----------------------------------------------

    private void setCurrentPageInternal(int position, boolean notify){
        // Any exception thrown while updating the selection, label or paint view is printed and
        // swallowed, leaving currentPage at whatever was last assigned.
        try {
            if (!previewList.isEmpty()) {
                // The old page is deselected before the new one is selected. An index outside the
                // list is skipped, so currentPage and the page text still update.
                if (currentPage < previewList.size()) {
                    DocPreviewBean previous = previewList.get(currentPage);
                    previous.setSelected(false);
                    previewAdapter.updateItem(currentPage, previous);
                }
                if (position < previewList.size()) {
                    DocPreviewBean current = previewList.get(position);
                    current.setSelected(true);
                    previewAdapter.updateItem(position, current);
                }
            }
            currentPage = position;
            // The label is one-based: position 2 with 10 pages shows "3/10".
            pageText.setText(currentPage+1 +"/"+paintView.getTotalPage());
            // setCurrentPage passes false, because it mirrors a page change that already happened,
            // and asking the paint view to change again would repeat it.
            if(notify){
                paintView.changePage(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyScale() {
        // The text and the binder are updated together so the label always matches the applied
        // zoom. This needs gestureBinder, which initView creates.
        scaleRateText.setText((int)(scale*100) +"%");
        gestureBinder.setScale(scale);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // 刷新
        if (id == R.id.refresh) {
            // The refresh button is disabled only when a listener received the click. The host
            // must call setOnRefreshEnable(true) to make it usable again.
            if(controlSizeListener!=null) {
                controlSizeListener.onRefreshClicked();
                setOnRefreshEnable(false);
            }
        } else if(id == R.id.btn_ppt_retry){
            if(controlSizeListener!=null) {
                controlSizeListener.onRefreshClicked();
            }
        } else if (id == R.id.scale_smalle) {
            // The subtraction goes through BigDecimal built from the decimal string forms, so the
            // step is taken in decimal rather than binary float arithmetic. Example: 0.6 minus 0.2
            // gives 0.4, which is below 0.5, so scale is clamped to 0.5 and a toast is shown.
            if (paintView != null) {
                if (scale > SCALE_MIN) {
                    BigDecimal scaleSmalle = new BigDecimal(String.valueOf(scale));
                    BigDecimal studentScaleStamp = new BigDecimal(String.valueOf(SCALE_STEP));
                    scale = scaleSmalle.subtract(studentScaleStamp).floatValue();
                    if (scale < SCALE_MIN) {
                        scale = SCALE_MIN;
                        Toast.makeText(getContext(), "不能再缩小了", Toast.LENGTH_SHORT).show();
                    }
                    applyScale();
                } else {
                    // Already at or below the minimum: the value is pinned to 0.5 and reapplied
                    // without a toast.
                    scale = SCALE_MIN;
                    applyScale();
                }
            }
        } else if (id == R.id.scale_big) {
            // Example: 2.9 plus 0.2 is 3.1, which exceeds SCALE_MAX, so scale becomes 3.0 and the
            // toast is shown.
            scale += SCALE_STEP;
            if (scale > SCALE_MAX) {
                scale = SCALE_MAX;
                Toast.makeText(getContext(), "不能再放大了", Toast.LENGTH_SHORT).show();
            }
            applyScale();
        }

        // Refresh, retry, zoom and page buttons are handled above the bottomControlEnabled check,
        // so they work even while bottom controls are disabled.
        if (id == R.id.last_page) {
            prevPage();
        } else if (id == R.id.next_page_btn) {
            nextPage();
        }

        // Everything below (minimize, restore, preview, maximize, close, fit modes) is ignored
        // until setBottomControl(true) is called.
        if(!bottomControlEnabled){
            return;
        }

        if (id == R.id.minimize_btn || id == R.id.top_minimize_btn) {
            minimize(true);
        } else if(id == R.id.restore_btn){
            restore(true);
        } else if(id == R.id.pageArea){
            togglePreview();
        }else if(id == R.id.top_maximize_btn){
            maximize(true);
        }else if(id == R.id.close_btn || id == R.id.top_close_btn){
            if(controlSizeListener !=null) {
                controlSizeListener.onCloseClicked();
            }
        }else if(id == R.id.mode_fit){
            if(controlSizeListener !=null) {
                controlSizeListener.onFitModeClicked();
            }
        }else if(id == R.id.mode_fill_width){
            if(controlSizeListener !=null) {
                controlSizeListener.onFillWidthClicked();
            }
        }
    }

    /**
     * 最小化控制
     * visible 是否最小化
     */
    public void minimize(boolean min) {
        // The view itself changes no layout. The listener must resize or hide it, and without a
        // listener the call is a no-op.
        if (controlSizeListener !=null) {
            controlSizeListener.onMinimizeChanged(min);
        }
    }

    /**
     * 恢复到小屏控制
     * visible 是否恢复到小屏控制
     */
    public void restore(boolean restore) {
        if (controlSizeListener !=null) {
            controlSizeListener.onRestoreChanged(restore);
        }
    }

    /**
     * 最大化控制
     * visible 是否最大化
     */
    public void maximize(boolean max) {
        if(controlSizeListener !=null) {
            controlSizeListener.onMaximizeChanged(max);
        }
    }

    // 预览列表的开关
    private void togglePreview(){
        // Both the click path and this check must agree; setSelectPageEnable sets the flag and the
        // page area's clickability together.
        if (!canSelectPage) {
            Tools.log("canSelectPage false");
            return;
        }
        // Thumbnails are rebuilt each time the list is opened, one per image URL. Labels are
        // 1-based, while the selection compares the zero-based index with docInfo.getPosition().
        if(!previewExpanded){
            previewList.clear();
            DocInfo docInfo = paintView.getDocInfo();
            for(int i = 0; i<docInfo.getAllImgUrls().size(); i++){
                DocPreviewBean docPreviewBean = new DocPreviewBean();
                docPreviewBean.setPage(i+1);
                docPreviewBean.setUrl((String) docInfo.getAllImgUrls().get(i));
                // 翻页时的标注下标从0开始
                docPreviewBean.setSelected(i==docInfo.getPosition());
                previewList.add(docPreviewBean);
            }
            // The whole list is replaced, so a full refresh is used rather than per-item updates.
            previewAdapter.notifyDataSetChanged();
        }
        // Closing only hides the list. The stale beans stay in previewList until the next open
        // rebuilds them.
        previewExpanded = !previewExpanded;
        if(previewExpanded){
            previewShapeIcon.setImageResource(R.mipmap.doc_preview_expand);
            previewRecyclerView.setVisibility(View.VISIBLE);
        }else{
            previewRecyclerView.setVisibility(View.GONE);
            previewShapeIcon.setImageResource(R.mipmap.doc_preview_shrink);
        }
    }

    // 下一页 间隔一秒钟才能触发
    public void nextPage() {
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division to whole seconds: a tap 999 ms after the last accepted flip gives 0 and
        // is dropped, while one at 1000 ms passes.
        long diff = (currentTimeMillis - lastFlipTime) / 1000;
        if (diff < 1) {
            return;
        }
        // The timestamp is taken before the null check, so a tap with no document still starts a
        // new one-second window.
        lastFlipTime = currentTimeMillis;
        final DocInfo docInfo = paintView.getDocInfo();
        if (docInfo == null) {
            return;
        }
        if (docInfo.getDocType() == 5) {
            // The returned step is discarded. For this doc type the H5 page runs its own animation
            // through the script call below.
            docInfo.getStep();
            // Script evaluation with a result needs API 19 or higher. Below that this doc type
            // cannot be advanced at all, and only a log line is written.
            if (Build.VERSION.SDK_INT >= 19)
                paintView.controlH5Ppt("nextAnim()");
            else
                Tools.log(TAG, "SDK 版本过低，无法局部翻页");
        } else {
            if (docInfo.getDocMode() != 0) {
                if (Build.VERSION.SDK_INT >= 19){
                    // Two separate asynchronous queries are issued. The total is stored in a
                    // field, and the current-step handler compares against that field when its own
                    // result arrives.
                    paintView.getTotalStep(new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object totalStep) {
                            handleTotalStep((String)totalStep);
                        }
                        public void handleTotalStep(String totalStep){
                            if(totalStep!=null){
                                try{
                                    UIDocView.this.totalStep = Integer.valueOf(totalStep).intValue();
                                }catch(NumberFormatException e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    paintView.getCurrentStep(new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object currentStep) {
                            handleCurrentStep((String)currentStep);
                        }
                        public void handleCurrentStep(String currentStep){
                            if(currentStep!=null){
                                try{
                                    int currentStepNum = Integer.valueOf(currentStep).intValue();
                                    currentStepNum ++;
                                    // Example: current step "2" with totalStep 4 becomes 3, which
                                    // is less than 4, so animation step 3 plays. Current step "3"
                                    // becomes 4, which reaches the total, so the view moves to the
                                    // next page unless it is already on the last one.
                                    if(currentStepNum>= totalStep){
                                        if (currentPage != (docInfo.getPageTotalNum() - 1)) {
                                            paintView.changePage(currentPage + 1);
                                            // Logs the target page number (currentPage + 1)
                                            // together with the document's name and docID.
                                            CCYktLogManager.filpDocLog(docInfo.getName(), currentPage+1, docID);
                                        }
                                    }else{
                                        paintView.pptAnimationChange(docInfo.getDocId(),docInfo.getName(),currentStepNum,currentPage);
                                    }
                                }catch(NumberFormatException e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    // Without step queries, the view falls back to whole-page flips and skips the
                    // animation steps.
                    Tools.log(TAG, "SDK 版本过低，无法局部翻页");
                    if (currentPage != (docInfo.getPageTotalNum() - 1)) {
                        paintView.changePage(currentPage + 1);
                    }
                }
            } else {
                // Plain page mode flips only when a next page exists and the document ID is not
                // the literal "WhiteBorad".
                if (currentPage < docInfo.getPageTotalNum() - 1) {
                    if (!docInfo.getDocId().equals("WhiteBorad")) {
                        paintView.changePage(currentPage + 1);
                        CCYktLogManager.filpDocLog(docInfo.getName(), currentPage+1, docID);
                    }
                }
            }
        }
    }

    // 上一页
    public void prevPage() {
        long currentTimeMillis = System.currentTimeMillis();
        long diff = (currentTimeMillis - lastFlipTime) / 1000;
        if (diff < 1) {
            return;
        }
        lastFlipTime = currentTimeMillis;
        final DocInfo docInfo = paintView.getDocInfo();
        if (docInfo == null) {
            return;
        }
        if (docInfo.getDocType() == 5) {
            // The returned step is discarded here as in nextPage. The H5 page steps backwards
            // through its own script.
            docInfo.getStep();
            if (Build.VERSION.SDK_INT >= 19)
                paintView.controlH5Ppt("prevAnim()");
            else
                Tools.log(TAG, "SDK 版本过低，无法局部翻页");
        } else {
            if (docInfo.getDocMode() != 0) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // Mirrors nextPage: the total is fetched but only the current step decides.
                    // Stepping below zero moves to the previous page.
                    paintView.getTotalStep(new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object totalStep) {
                            handleTotalStep((String)totalStep);
                        }
                        public void handleTotalStep(String totalStep){
                            if(totalStep!=null){
                                try{
                                    UIDocView.this.totalStep = Integer.valueOf(totalStep).intValue();
                                }catch(NumberFormatException e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    paintView.getCurrentStep(new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object currentStep) {
                            handleCurrentStep((String)currentStep);
                        }
                        public void handleCurrentStep(String currentStep){
                            if(currentStep!=null){
                                try{
                                    int currentStepNum = Integer.valueOf(currentStep).intValue();
                                    // Example: current step "2" becomes 1, so animation step 1
                                    // plays. Current step "0" becomes -1, so the previous page is
                                    // loaded unless currentPage is already 0.
                                    currentStepNum --;
                                    if (currentStepNum < 0) {
                                        if (currentPage != 0) {
                                            paintView.changePage(currentPage - 1);
                                            CCYktLogManager.filpDocLog(docInfo.getName(), currentPage-1, docID);
                                        }
                                    } else {
                                        // 课件动画
                                        paintView.pptAnimationChange(docInfo.getDocId(), docInfo.getName(), currentStepNum, currentPage);
                                    }
                                }catch(NumberFormatException e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    Tools.log(TAG, "SDK 版本过低，无法局部翻页");
                    if (currentPage != 0) {
                        paintView.changePage(currentPage - 1);
                    }
                }
            } else {
                // Plain page mode flips back only above page zero and never for the document ID
                // "WhiteBorad".
                if (currentPage > 0) {
                    if (!docInfo.getDocId().equals("WhiteBorad")) {
                        paintView.changePage(currentPage - 1);
                        CCYktLogManager.filpDocLog(docInfo.getName(), currentPage-1, docID);
                    }
                }
            }
        }
    }

    /**
     * 设置docid
     */
    public void setDocID(String docID) {
        this.docID = docID;
        // The field and the paint view are set together. The DocIDListener callback later
        // overwrites the field with the paint view's own ID.
        paintView.setDocId(docID);
    }

    /**
     * Posted by showLoading. If onPptLoadingComplete does not remove it before the delay runs out,
     * it calls showPptLoadingFailed.
     */
    private Runnable pptLoadTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Tools.log(TAG,"pPtLoadTimeOutRunnable showPPtLoadingFailed");
            showPptLoadingFailed();
        }
    };

    public void setBottomShow(final boolean show) {
        // Middle controls and page area are shown or hidden as one unit.
        if (show) {
            middleLayout.setVisibility(View.VISIBLE);
            pageArea.setVisibility(View.VISIBLE);
        } else {
            middleLayout.setVisibility(View.GONE);
            pageArea.setVisibility(View.GONE);
        }
    }

    public void setBottomControl(boolean enabled) {
        // Only stores the flag. onClick checks it on every click, so it can be switched at any
        // time.
        this.bottomControlEnabled = enabled;
    }

    public void setMaxControl(boolean enabled) {
        fullScreenControl.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setPageChangeControl(boolean enabled) {
        // Role values 4 and 0 follow the enabled flag alone. Any other role also needs a non-null
        // interact bean that allows page switching.
        if (CCAtlasClient.getInstance().getRole() == 4 || CCAtlasClient.getInstance().getRole() == 0) {
            pageChangeLayout.setVisibility(enabled ? VISIBLE : GONE);
        } else {
            pageChangeLayout.setVisibility(enabled && CCAtlasClient.getInstance().getInteractBean() != null &&
                    CCAtlasClient.getInstance().getInteractBean().isAllow_page_switch() ? VISIBLE : GONE);
        }
    }

    /**
     * 折叠缩略图
     */
    public void collapsePreview() {
        // Unlike togglePreview, this only closes the list and never rebuilds it. It is a no-op
        // when the list is already closed.
        if (previewExpanded) {
            previewExpanded = false;
            previewRecyclerView.setVisibility(View.GONE);
            previewShapeIcon.setImageResource(R.mipmap.doc_preview_shrink);
        }
    }

    public void setTopLayoutShow(boolean show) {
        topLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCurrentPage(final int page) {
        // Used when the page is changed from elsewhere, so the selection and label follow without
        // asking the paint view to change page again.
        setCurrentPageInternal(page, false);
    }

    /**
     * 设置控制状态
     *
     * @param listener
     */
    public void setControlSizeListener(UIDocView.ControlSizeListener listener) {
        controlSizeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only logs. Handling is left to RelativeLayout's default behaviour.
        Tools.log(TAG,"onTouchEvent");
        return super.onTouchEvent(event);
    }

    public void setOnRefreshEnable(boolean enabled) {
        findViewById(R.id.refresh).setEnabled(enabled);
    }

    // 重置缩放倍数
    public void resetScale() {
        // Example: 2.4 becomes 1 and the label shows "100%". The binder is then asked to recompute
        // its fit, as in setGestureEnable.
        scale = 1;
        applyScale();
        // 强制进行比例计算
        gestureBinder.setFullGroup(true);
        gestureBinder.setBigBack();
        // Hiding the scale controls also turns gestures off, so pinching stays disabled until
        // setScaleLayoutVisible(true).
        setScaleLayoutVisible(false);
    }

    public void setScaleLayoutVisible(boolean visible) {
        if (visible) {
            scaleParentLayout.setVisibility(View.VISIBLE);
            // The zoom controls and gesture handling are always switched together.
            setGestureEnable(true);
        } else {
            scaleParentLayout.setVisibility(View.GONE);
            setGestureEnable(false);
        }
    }

    // 栏目接口
    public interface ControlSizeListener {

        public void onMinimizeChanged(boolean minimized);

        public void onRestoreChanged(boolean restore);

        public void onMaximizeChanged(boolean maximized);

        public void onCloseClicked();

        /**
         * 适应高度被点击了
         */
        public void onFitModeClicked();

        /**
         * 适应宽度被点击了
         */
        public void onFillWidthClicked();

        public void onRefreshClicked();
    }

    public void setDocPaintTools(int docPaintTools) {
        this.docPaintTools = docPaintTools;
        // 这几种工具不在文档上绘制，由父布局拦截事件
        switch (docPaintTools) {
            // For tool values -1, 8, 3 and 6, drawing on the document is off and docParent
            // intercepts the touches. Any other value lets touches reach the document for drawing.
            case -1:
            case 8:
            case 3:
            case 6:
                docParent.setCanDraw(false);
                docParent.setIntercept(true);
                break;
            default:
                docParent.setCanDraw(true);
                docParent.setIntercept(false);
                break;
        }
    }

    /**
     * 显示加载并启动超时计时
     */
    public void showLoading() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The configured timeout is in seconds, and 0 means the default of 15000 ms.
                // Example: 10 becomes 10000 ms.
                int timeOut = CCAtlasClient.getInstance().getInteractBean().getDp_renderer_timeout();
                if (timeOut == 0) {
                    timeOut = 15000;
                } else {
                    timeOut = timeOut * 1000;
                }
                // Removing first means repeated calls restart a single timer instead of queueing
                // several timeouts.
                handler.removeCallbacks(pptLoadTimeoutRunnable);
                handler.postDelayed(pptLoadTimeoutRunnable, timeOut);
                Tools.log(TAG,"showLoading");
            }
        });
    }

    /**
     * 加载结束
     */
    public void onPptLoadingComplete() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancels the pending timeout so a load that has finished is not reported as
                // failed.
                handler.removeCallbacks(pptLoadTimeoutRunnable);
                Tools.log(TAG,"pptLoadingCompelet");
            }
        });
    }

    public void showPptLoadingFailed() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes the timeout here as well, so a failure reported directly is not reported
                // a second time when the timer fires.
                handler.removeCallbacks(pptLoadTimeoutRunnable);
                Tools.log(TAG, "showPPtLoadingFailed docId = " + docID + ",currentPage = " + currentPage);
            }
        });
    }

    public void setPageAreaVisiable(boolean isVisiable) {
        if (isVisiable) {
            pageArea.setVisibility(View.VISIBLE);
            // The refresh button follows the page area in both directions, overriding the
            // live-room choice made in initView.
            findViewById(R.id.refresh).setVisibility(View.VISIBLE);
        } else {
            pageArea.setVisibility(View.GONE);
            findViewById(R.id.refresh).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A pending timeout is dropped when the view leaves the window, so it cannot run against a
        // detached view.
        handler.removeCallbacks(pptLoadTimeoutRunnable);
    }

    public interface DocIdListener {
        public void onDocIdReceived(String docID);
    }

    public void setMove(boolean canMove) {
        // The inverse of the flag is used: allowing movement turns docParent's interception off.
        docParent.setIntercept(!canMove);
    }
}
