/*
 * Displays a PDF file one page at a time as a bitmap, with previous and next buttons, and titles
 * the host activity with the page position. The file path comes from the arguments that
 * newInstance sets. onStart opens a descriptor and a PdfRenderer and shows the remembered page,
 * and onStop closes the page, the renderer and the descriptor, so rendering works only between
 * those callbacks. pageIndex carries the position across that cycle and through saved state.
 * showPage reuses the ImageView's existing bitmap, so every page is drawn at the size of the first
 * page shown.
 */
package com.britetix.moments.ui.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.britetix.moments.R;
import com.britetix.moments.util.log.Logg;

import java.io.File;
import java.io.IOException;

public class PdfRendererFragment extends Fragment implements View.OnClickListener {
    private static final String FILE_KEY = "FILE_KEY";
    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    private PdfRenderer pdfRenderer;
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer.Page currentPage;

    private ImageView imageView;
    private Button nextBtn;
    private Button previousBtn;
    private int pageIndex;
    /**
     * Pixels per inch used for rendering, where PDF page sizes are in points of 1/72 inch.
     */
    private int scaledDensity;
    private String fileName;

    public static PdfRendererFragment newInstance(String fileName) {
        Bundle args = new Bundle();
        args.putString(FILE_KEY, fileName);
        PdfRendererFragment fragment = new PdfRendererFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_renderer, container, false);

        fileName = getArguments().getString(FILE_KEY);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.pdf_image);
        previousBtn = view.findViewById(R.id.previous);
        previousBtn.setOnClickListener(this);
        nextBtn = view.findViewById(R.id.next);
        nextBtn.setOnClickListener(this);
        pageIndex = 0;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;

        // The cap keeps bitmaps smaller on dense screens; a 480 dpi device still renders at 320.
        scaledDensity = Math.min(densityDpi, 320);

        if (null != savedInstanceState) {
            pageIndex = savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            openRenderer();
            // Only IOException is caught and logged, leaving the view without a page; the
            // IllegalStateException for a missing file propagates out of onStart.
            showPage(pageIndex);
        } catch (IOException e) {
            Logg.INSTANCE.d(this, e.getMessage());
        }
    }

    @Override
    public void onStop() {
        try {
            closeRenderer();
        } catch (IOException e) {
            Logg.INSTANCE.e(this, "Error closing PdfRenderer", e);
        }

        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the last page shown, which is still known after onStop has closed the page.
        outState.putInt(STATE_CURRENT_PAGE_INDEX, pageIndex);
    }

    private void openRenderer() throws IOException {
        File file = new File(fileName);
        if (!file.exists()) {
            throw new IllegalStateException("No pdf file found");
        }

        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

        if (fileDescriptor != null) {
            pdfRenderer = new PdfRenderer(fileDescriptor);
        }
    }

    /**
     * Every field is checked for null because opening can fail partway through, or fail before
     * either field is set.
     */
    private void closeRenderer() throws IOException {
        if (null != currentPage) {
            currentPage.close();
            currentPage = null;
        }
        // Opening may have failed in onStart, leaving these unset
        if (null != pdfRenderer) {
            pdfRenderer.close();
        }
        if (null != fileDescriptor) {
            fileDescriptor.close();
        }
    }

    private void showPage(int index) {
        // Indexes at or past the page count are ignored; negative ones are prevented only because
        // the previous button is disabled on the first page.
        if (pdfRenderer.getPageCount() <= index) {
            return;
        }

        if (null != currentPage) {
            // PdfRenderer allows only one open page at a time, and openPage throws
            // IllegalStateException if the previous page is still open.
            currentPage.close();
        }

        currentPage = pdfRenderer.openPage(index);
        pageIndex = index;

        Bitmap bitmap;
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            // The reused bitmap still holds the previous page, and rendering draws onto it without
            // clearing, so it is reset to a white paper background first.
            bitmap.eraseColor(Color.WHITE);
        } else {
            // For a 612 x 792 point page at 320 dpi, this gives 612*320/72 = 2720 by 792*320/72 =
            // 3520 pixels.
            bitmap = Bitmap.createBitmap(
                    scaledDensity * currentPage.getWidth() / 72, scaledDensity * currentPage.getHeight() / 72,
                    Bitmap.Config.ARGB_8888);
        }

        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        imageView.setImageBitmap(bitmap);
        updateUi();
    }

    private void updateUi() {
        int index = currentPage.getIndex();
        int pageCount = pdfRenderer.getPageCount();

        // For index 2 of a 10-page file, both buttons are enabled and the title reads 3/10.
        previousBtn.setEnabled(0 != index);
        nextBtn.setEnabled(index + 1 < pageCount);

        String pageTitle = (index + 1) + "/" + pageCount;

        getActivity().setTitle(pageTitle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous: {
                showPage(currentPage.getIndex() - 1);
                break;
            }
            case R.id.next: {
                showPage(currentPage.getIndex() + 1);
                break;
            }
            default:
                break;
        }
    }
}
