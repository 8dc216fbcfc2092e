/*
 * Displays a local file given by the "url" extra in one of three views, chosen by the "type"
 * extra: plain text, PDF, or a Word document converted to HTML and shown in a WebView. All setup
 * happens in initViews: it reads the extras, sets the title from "home", makes only the matching
 * view visible and loads the file into it. The back button finishes the screen.
 */
package com.jallevex.cartalents;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.util.DownloadFileUtil;
import com.jallevex.util.WordUtil;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class OpenPdfActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.tv_openfile)
    TextView tv_openfile;

    @BindView(R.id.wb_openfile)
    WebView wb_openfile;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title_content)
    TextView tv_title_content;

    /**
     * A missing extra defaults to 0, the text view. A value outside 0 to 2 changes no visibility
     * and loads nothing.
     */
    private int type;
    private String url;
    /**
     * Only 1 gives the "原厂资料" title; any other value, including a missing extra, shows "附件简历".
     */
    private int home;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_openpdf);
    }


    @Override
    public void initViews() {
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        home = getIntent().getIntExtra("home", 0);
        if (home==1){
            tv_title_content.setText("原厂资料");
        }else{
            tv_title_content.setText("附件简历");
        }
        if (type == 0) {
            // Here url is treated as a file path, and the file text is read through
            // DownloadFileUtil and shown as is.
            tv_openfile.setText(DownloadFileUtil.loadFromSDFile(getApplicationContext(), url));
            tv_openfile.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            wb_openfile.setVisibility(View.GONE);
        } else if (type == 1) {
            tv_openfile.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            wb_openfile.setVisibility(View.GONE);
            display();
        } else if (type == 2) {
            tv_openfile.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            wb_openfile.setVisibility(View.VISIBLE);
            //open docx
            WordUtil wu = new WordUtil(url);
            WebSettings webSettings = wb_openfile.getSettings();
            //自动调整分辨率
            webSettings.setLoadWithOverviewMode(true);
            //设置支持缩放
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // Starts the page at 85 percent scale, while built-in zoom stays usable without
            // on-screen controls.
            wb_openfile.setInitialScale(85);
            wb_openfile.loadUrl("file:///" + wu.htmlPath);
        }
        iv_back.setOnClickListener(this);
    }

    private void display() {
        // Opens the PDF at page index 0, the first page, with pages turned by horizontal swipes.
        pdfView.fromFile(new File(url))//设置pdf文件地址
                .defaultPage(0)
                .enableDoubletap(true)//设置是否允许通过双击放大视图
                .swipeHorizontal(true)
                .enableSwipe(true)
                .load();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }
}
