// Stand-in for com.github.barteksc.pdfviewer, which no registry serves: PDF pages drawn by android.graphics.pdf.PdfRenderer in a swipeable pager with zoom, written from this app's calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

public class PDFView extends ViewPager {

    private PdfRenderer mRenderer;
    private boolean mDoubletap = true;
    private boolean mSwipe = true;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 0;
        private boolean doubletap = true;
        private boolean swipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        /** Page shown first, counted from 0. */
        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            doubletap = enable;
            return this;
        }

        /** Pages always lie side by side here. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        /**
         * Opens the file and builds every page slot right away on the calling thread, unlike the
         * library, which decodes the document in a background task and reports the result to its
         * load listeners.
         */
        public void load() {
            PDFView.this.load(file, defaultPage, doubletap, swipe);
        }
    }

    private void load(File file, int defaultPage, boolean doubletap, boolean swipe) {
        closeRenderer();
        mDoubletap = doubletap;
        mSwipe = swipe;
        try {
            mRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException | LinkageError e) { // a host without PdfRenderer's native side shows no pages
            Log.w("PDFView", "cannot open " + file, e);
        }
        final int count = mRenderer == null ? 0 : mRenderer.getPageCount();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView page = new PhotoView(container.getContext());
                if (!mDoubletap) page.setOnDoubleTapListener(new GestureDetector.SimpleOnGestureListener());
                if (mRenderer != null) page.setImageBitmap(render(position));
                container.addView(page, new LayoutParams());
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(Math.max(0, Math.min(defaultPage, count - 1)), false);
    }

    /**
     * Each page is drawn once, at the view's width, and PhotoView zooms that bitmap, unlike the
     * library, which draws the visible parts again at the current zoom.
     */
    private Bitmap render(int index) {
        PdfRenderer.Page page = mRenderer.openPage(index);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    private void closeRenderer() {
        if (mRenderer != null) mRenderer.close();
        mRenderer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeRenderer();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return mSwipe && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A zoom gesture's pointer can leave the pager's tracking; the event is then just not taken.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSwipe && super.onTouchEvent(ev);
    }
}
