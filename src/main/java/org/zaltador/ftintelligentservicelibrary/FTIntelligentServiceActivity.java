/*
 * Shows the web page named by the "url_input" extra in a WebView placed between a top title bar
 * and a bottom toolbar (back, forward, reload, quit), both tinted with the "theme_color" extra or
 * a resource colour. onCreate resolves the colour, then initView wires the toolbar, sets
 * fullscreen and status-bar state for the orientation, registers a soft keyboard listener and
 * posts layoutView to size the web container; onConfigurationChanged repeats the orientation
 * steps. When the keyboard opens, the page's getFocusInputPos() reports the focused field's
 * position and moveY shifts the container's top margin so the field stays above the keyboard,
 * while revertMoveY restores the margin saved in oriWebViewLayoutTopMargin. File inputs start a
 * system chooser, and onActivityResult hands the picked URIs to whichever WebView callback is
 * pending.
 */
package org.zaltador.ftintelligentservicelibrary;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.zaltador.ftintelligentservicelibrary.replugin.utils.WebViewResourceHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class FTIntelligentServiceActivity extends Activity {
    /**
     * Request code that ties chooser results back to this activity; onActivityResult ignores
     * results with any other code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10082;
    private static final String TAG = FTIntelligentServiceActivity.class.getSimpleName();
    private WebView mWebView;

    /**
     * Pending single-URI callback set by the openFileChooser overloads; it is answered and then
     * nulled in onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;// 表单的数据信息
    /**
     * Pending multi-URI callback set by onShowFileChooser; onActivityResult checks it first, so if
     * both are set only this one is answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private LinearLayout layout_toolbar,layout_toolbar_top,layout_webview;
    private ImageView iv_toolbar_back,iv_toolbar_forward,iv_toolbar_reload,layout_toolbar_quit_img;
    private TextView tv_title_toolbar_top;
    private int mThemeColor;
    /**
     * Coloured bar placed behind the translucent status bar in portrait; null when absent, which
     * stops setTranslucentStatus from adding it twice.
     */
    private View statusView;
    /**
     * Top margin that layoutView last gave the web container: the toolbar height in portrait, 0 in
     * landscape; revertMoveY puts it back after moveY changes it.
     */
    private int oriWebViewLayoutTopMargin = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_intelligent_service);
        // The WebView is built in code and attached to layout_webview at the end of initView, so
        // it must exist before initView runs.
        mWebView = new WebView(this);

        // With ADJUST_PAN the window is not resized for the keyboard; the container is instead
        // moved by moveY when the keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        String url = getIntent().getStringExtra("url_input");
        String theme_color = getIntent().getStringExtra("theme_color");
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // strings it cannot read.
        if (!TextUtils.isEmpty(theme_color)) {
            mThemeColor = Color.parseColor(theme_color);
        } else {
            mThemeColor = getResources().getColor(R.color.toolbar_background);
        }
        // mThemeColor is set before initView because setTranslucentStatus, called from there,
        // paints the status view with it.
        initView();
        initWebview();
        WebViewResourceHelper.addChromeResourceIfNeeded(this);

        layout_toolbar.setBackgroundColor(mThemeColor);
        layout_toolbar_top.setBackgroundColor(mThemeColor);

        mWebView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The page is blanked and history cleared first; the WebView is then detached from its
        // parent before destroy, as Android requires, and nulled so updateWebviewToolbar returns
        // early afterwards.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Back presses are swallowed: without a super call the key neither goes back in the page nor
     * closes the activity, leaving the quit image as the way out.
     */
    @Override
    public void onBackPressed() {

    }

    private void initView() {
        layout_webview = (LinearLayout) findViewById(R.id.layout_webview);
        layout_toolbar = (LinearLayout) findViewById(R.id.layout_toolbar);
        iv_toolbar_back = (ImageView) findViewById(R.id.iv_toolbar_back);
        iv_toolbar_forward = (ImageView) findViewById(R.id.iv_toolbar_forward);
        iv_toolbar_reload = (ImageView) findViewById(R.id.iv_toolbar_reload);
        layout_toolbar_top = (LinearLayout) findViewById(R.id.layout_toolbar_top);
        layout_toolbar_quit_img = (ImageView) findViewById(R.id.layout_toolbar_quit_img);
        tv_title_toolbar_top = (TextView) findViewById(R.id.tv_title_toolbar_top);

        // Both arrows start disabled; updateWebviewToolbar enables them from the WebView history
        // after each page finishes.
        iv_toolbar_back.setEnabled(false);
        iv_toolbar_forward.setEnabled(false);


        iv_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.goBack();
            }
        });
        iv_toolbar_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.goForward();
            }
        });
        iv_toolbar_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });
        layout_toolbar_quit_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The orientation at creation decides fullscreen, top bar visibility, status view and the
        // deferred layout.
        int orientation = getResources().getConfiguration().orientation;
        setToolbarStatus(orientation);

        setTranslucentStatus(orientation);
        FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
        // Keyboard open and close events for the root content view are delivered to
        // softKeyboardStateListener.
        BJMSystemSoftKeyboardStateHelper sysKeyboardStateHelper = new BJMSystemSoftKeyboardStateHelper(content.getChildAt(0));
        sysKeyboardStateHelper.addSoftKeyboardStateListener(softKeyboardStateListener);

        // Posted so it runs after the first layout pass, when layout_toolbar has a screen
        // position; before that the position is 0 and layoutView uses its fallback branch.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                layoutView(orientation);
            }
        });

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams2);
        // addView throws if the view already has a parent, so it is only added when detached.
        if (mWebView.getParent() == null) {
            layout_webview.addView(mWebView);
        }
    }

    /**
     * Sets the web container's height and top margin; toolbar_top_height is read from the same
     * dimension as the bottom toolbar height.
     */
    private void layoutView(int orientation) {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android" );
        int status_bar_height = getResources().getDimensionPixelSize(identifier);
        int toolbar_bottom_height = getResources().getDimensionPixelSize(R.dimen.toolbar_bottom_height);
        int toolbar_top_height = getResources().getDimensionPixelSize(R.dimen.toolbar_bottom_height);

        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        // Portrait example: toolbar 144, status bar 72, layout_toolbar at y=1800 gives h =
        // 1800-144-72 = 1584 with top margin 144; without a position on a 1920x1080 display h =
        // 1920-144-144-72 = 1560.
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            int maxWindowHeight = Math.max(metrics.widthPixels, metrics.heightPixels);

            int layout_top =0;
            int[] location = new int[2];
            layout_toolbar.getLocationOnScreen(location);
            int h = 0;
            // The array always has two entries, so this effectively tests whether layout_toolbar
            // has been laid out below the top of the screen.
            if(location.length >= 2&&location[1] > 0) {
                layout_top = location[1];
                h = layout_top - toolbar_bottom_height - status_bar_height;
                FrameLayout.LayoutParams rl_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h);
                rl_params.topMargin = toolbar_bottom_height;
                oriWebViewLayoutTopMargin = toolbar_bottom_height;
                layout_webview.setLayoutParams(rl_params);
            }else {
                h = maxWindowHeight - toolbar_bottom_height - toolbar_top_height - status_bar_height;
                FrameLayout.LayoutParams rl_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h);
                rl_params.topMargin = toolbar_bottom_height;
                oriWebViewLayoutTopMargin = toolbar_bottom_height;
                layout_webview.setLayoutParams(rl_params);
            }
        }else if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int minWindowHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
            int h = minWindowHeight - toolbar_top_height;

            FrameLayout.LayoutParams rl_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,h);
            rl_params.topMargin = 0;
            oriWebViewLayoutTopMargin = 0;
            layout_webview.setLayoutParams(rl_params);
        }
    }
    /**
     * formTop and formHeight come from the page, measured against its screenHeight, and are scaled
     * to container pixels. Example: top 600, height 50, screenHeight 800, container 1584 give
     * formTopPx 1188, formHeightPx 99 and field bottom 1287, capped at the container height.
     */
    private void moveY(int keyboardHeight, int screenHeight, double formHeight, double formTop) {
        int orientation = getResources().getConfiguration().orientation;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_webview.getLayoutParams();
        // A missing screenHeight reads as 0, so these divisions give Infinity or NaN, which the
        // int cast turns into Integer.MAX_VALUE or 0; missing top or height read as NaN and become
        // 0.
        int formTopPx = (int) (formTop / screenHeight * layoutParams.height);
        int formHeightPx = (int) (formHeight / screenHeight * layoutParams.height);
        int formMaxHeight = formTopPx + formHeightPx;
        formMaxHeight = Math.min(formMaxHeight,layoutParams.height);
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android" );
        int status_bar_height = getResources().getDimensionPixelSize(identifier);
        // viewTop is where the keyboard begins on a portrait screen. Example: decor 1920, keyboard
        // 800 gives viewTop 1120; field bottom 144+1287+144 = 1575 exceeds 1120+72, so topMargin
        // becomes 1120-1287 = -167 and the container slides up.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int portraitMaxHeight = Math.max(getWindow().getDecorView().getHeight(),getWindow().getDecorView().getWidth());
            int deltaTop = layout_toolbar_top.getHeight();
            int viewTop = portraitMaxHeight - keyboardHeight;
            // The margin only changes when the field's bottom would fall behind the keyboard;
            // otherwise the layout is left alone.
            if (viewTop + status_bar_height < layoutParams.topMargin + formMaxHeight + deltaTop) {
                layoutParams.topMargin = viewTop - formMaxHeight;
                layout_webview.setLayoutParams(layoutParams);
            }
        }else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape there is no status bar or top bar term, since the window is fullscreen
            // and the top bar hidden.
            int landscapeMaxHeight = Math.min(getWindow().getDecorView().getHeight(),getWindow().getDecorView().getWidth());
            int viewTop = landscapeMaxHeight - keyboardHeight;
            if (viewTop < layoutParams.topMargin + formMaxHeight) {
                layoutParams.topMargin = viewTop - formMaxHeight;
                layout_webview.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Only topMargin was changed by moveY, so restoring it returns the container to its layoutView
     * position.
     */
    private void revertMoveY() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_webview.getLayoutParams();
        layoutParams.topMargin = oriWebViewLayoutTopMargin;
        layout_webview.setLayoutParams(layoutParams);
    }

    private BJMSystemSoftKeyboardStateHelper.SoftKeyboardStateListener softKeyboardStateListener = new BJMSystemSoftKeyboardStateHelper.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            // Heights of 250 px or less are treated like a closed keyboard and only make the
            // toolbar visible.
            if (keyboardHeightInPx > 250) {
                // evaluateJavascript exists from API 19; below that the container is not moved.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // getFocusInputPos must be defined by the loaded page; evaluateJavascript
                    // delivers its result JSON-encoded.
                    mWebView.evaluateJavascript("getFocusInputPos();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                            // A returned string arrives quoted with escaped inner quotes, so the
                            // outer quotes and backslashes are stripped, turning "{\"top\":600}"
                            // into {"top":600}; a null or undefined result arrives as "null" and
                            // is skipped.
                            if (!TextUtils.isEmpty(s) && !"null".equals(s.toLowerCase())) {
                                if (s.length() >= 2) {
                                    try {
                                        s = s.substring(1, s.length() - 1);
                                        s = s.replace("\\", "");
                                        JSONObject json = new JSONObject(s);
                                        Double height = json.optDouble("height");
                                        Double top = json.optDouble("top");
                                        int screenHeight = json.optInt("screenHeight");
                                        moveY(keyboardHeightInPx, screenHeight, height, top);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }
                    });
                }
            } else {
                layout_toolbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            layout_toolbar.setVisibility(View.VISIBLE);
            revertMoveY();
        }
    };

    /**
     * In portrait the status bar is made translucent and a theme-coloured view of its height is
     * laid over it; in landscape that view is removed. Calls that find the view already in the
     * wanted state do nothing.
     */
    private void setTranslucentStatus(int orientation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT &&statusView == null) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                statusView = createStatusView(mThemeColor);
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                decorView.addView(statusView);
                ViewGroup rootView = (ViewGroup) ((ViewGroup) this
                        .findViewById(android.R.id.content)).getChildAt(0);
                // Fitting system windows pads the content root so it is not drawn under the
                // translucent status bar.
                rootView.setFitsSystemWindows(true);
            }else if(orientation == Configuration.ORIENTATION_LANDSCAPE&&statusView!=null) {
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                decorView.removeView(statusView);
                statusView = null;
                ViewGroup rootView = (ViewGroup) ((ViewGroup) this
                        .findViewById(android.R.id.content)).getChildAt(0);
                rootView.setFitsSystemWindows(true);
            }
        }
    }

    private View createStatusView(int color) {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android" );
        int statusBarHeight = getResources().getDimensionPixelSize(identifier);
        View statusView = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusView.setLayoutParams(params);
        statusView.setBackgroundColor(color);
        return statusView;
    }
    /**
     * Landscape sets FLAG_FULLSCREEN and hides the top bar; portrait clears the flag and shows it;
     * any other orientation value leaves both untouched.
     */
    private void setToolbarStatus(int orientation) {
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            layout_toolbar_top.setVisibility(View.GONE);
        }else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            layout_toolbar_top.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors the WebView's history into the arrows; called from onPageFinished.
     */
    private void updateWebviewToolbar() {
        if (mWebView == null) {
            return;
        }

        if (mWebView.canGoBack()) {
            iv_toolbar_back.setEnabled(true);
        } else {
            iv_toolbar_back.setEnabled(false);
        }

        if (mWebView.canGoForward()) {
            iv_toolbar_forward.setEnabled(true);
        } else {
            iv_toolbar_forward.setEnabled(false);
        }
    }
    /**
     * Runs only when the activity handles the change itself instead of being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final int orientation = getResources().getConfiguration().orientation;
        setToolbarStatus(orientation);
        setTranslucentStatus(orientation);
        if(layout_toolbar != null) {
            // One-shot listener: it waits for the next layout so layout_toolbar's position
            // reflects the new orientation, then removes itself so layoutView does not run on
            // every later layout.
            layout_toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    layoutView(orientation);
                }
            });
        }
    }
    private void initWebview() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setBlockNetworkImage(false);//解决图片不显示
        mWebSettings.setBlockNetworkLoads(false);
        mWebSettings.setAllowFileAccess(true);
        // 设置WebView属性，能够执行Javascript脚本
        mWebSettings.setJavaScriptEnabled(true);// 支持js
        // 是否显示缩放工具按钮
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setDomStorageEnabled(true); //html5的限制
        mWebSettings.setTextZoom(100); // 将webview的缩放比例稳定住
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure resources load inside secure pages from
            // Lollipop on.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updateWebviewToolbar();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The base class returns false, so the WebView itself loads every navigation.
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is shown in the top bar.
                tv_title_toolbar_top.setText(title);
            }


            // These overloads override nothing in the public WebChromeClient API; each stores the
            // single-URI callback and opens the chooser with the given type.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openFileChooserAction("");
            }
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openFileChooserAction(acceptType);
            }
            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                uploadMessage = valueCallback;
                openFileChooserAction(acceptType);
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                if(fileChooserParams.getAcceptTypes().length>0)openFileChooserAction(fileChooserParams.getAcceptTypes()[0]);
                else openFileChooserAction("");
                return true;
            }
        });
    }

    private void openFileChooserAction(String acceptType){
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if(!TextUtils.isEmpty(acceptType))i.setType(acceptType);
        else i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A result with no pending callback, such as a repeated delivery, is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);

            } else if (uploadMessage != null) {
                // A non-file URI is passed through UriUtil.getFileURI; if that yields null, null
                // is delivered. Every branch calls onReceiveValue, even with null, so the page's
                // file request is always completed.
                Uri result = null;
                if (resultCode == RESULT_OK) {
                    result = intent == null ? null : intent.getData();
                    if (result != null) {
                        if (!"file".equalsIgnoreCase(result.getScheme())) {
                            result = UriUtil.getFileURI(this, result);
                            if (result == null) {
                                Log.e("FTIntelligentService", "Convert to File Uri Failed !");
                            }
                        }

                        if (result == null) {
                            Log.e("FTIntelligentService", "result Uri null !");
                        }
                    }
                    uploadMessage.onReceiveValue(result);
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "user cancel", Toast.LENGTH_LONG).show();
                    uploadMessage.onReceiveValue(null);
                } else {
                    uploadMessage.onReceiveValue(null);
                }
                // Clearing the callback makes a later stray result hit the early return above.
                uploadMessage = null;
            }
        }
    }

    /**
     * Collects every picked URI, converts non-file ones and delivers them together. Example: three
     * picked and one fails conversion, so two are delivered; if none survive, null is sent rather
     * than an empty array.
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        if (resultCode == RESULT_OK) {
            List<Uri> fileUriList = new ArrayList<>();
            if (intent != null) {
                Uri[] uris;
                ClipData clipData = intent.getClipData();
                // Multiple selections arrive in ClipData; a single pick arrives through getData.
                if(clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for(int i=0;i<clipData.getItemCount();i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                } else {
                    // getData may be null here; the loop below skips null entries.
                    uris = new Uri[]{intent.getData()};
                }
                for (int i =0 ;i < uris.length;i++) {
                    Uri oneUri = uris[i];
                    if (oneUri == null) {
                        continue;
                    }
                    if (!"file".equalsIgnoreCase(oneUri.getScheme())) {
                        oneUri = UriUtil.getFileURI(this, oneUri);
                        if (oneUri == null) {
                            Log.e("MainActivity", "Convert to File Uri Failed !");
                            continue;
                        }
                    }
                    fileUriList.add(oneUri);
                }
                if (fileUriList.size() > 0) {
                    uploadMessageAboveL.onReceiveValue(fileUriList.toArray(new Uri[fileUriList.size()]));
                } else {
                    Log.e("MainActivity", "fileUriList null !");
                    uploadMessageAboveL.onReceiveValue(null);
                }
            } else {
                Log.e("MainActivity", "intent null !");
                uploadMessageAboveL.onReceiveValue(null);
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "user cancel", Toast.LENGTH_LONG).show();
            uploadMessageAboveL.onReceiveValue(null);
        } else {
            uploadMessageAboveL.onReceiveValue(null);
        }
        // Cleared so the next chooser request starts fresh and stray results are ignored.
        uploadMessageAboveL = null;
    }
}
