// Stand-in for com.vlonjatg.progressactivity.ProgressActivity (progress-activity library): a layout that shows its children, a loader, an empty state or an error state.
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ProgressActivity extends RelativeLayout {

    private static final String CONTENT = "type_content", LOADING = "type_loading", EMPTY = "type_empty", ERROR = "type_error";

    private final List<View> contentViews = new ArrayList<>();
    private LinearLayout stateView;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView titleView, textView;
    private Button button;
    private String state = CONTENT;

    public ProgressActivity(Context context) {
        this(context, null);
    }

    /**
     * Reads no custom attributes from attrs, unlike the library, which styles its loading, empty
     * and error views with them.
     */
    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != stateView) {
            contentViews.add(child);
        }
    }

    public void showContent() {
        show(CONTENT, null, null, null, null, null);
    }

    public void showLoading() {
        show(LOADING, null, null, null, null, null);
    }

    public void showEmpty(Drawable emptyImageDrawable, String emptyTextTitle, String emptyTextContent) {
        show(EMPTY, emptyImageDrawable, emptyTextTitle, emptyTextContent, null, null);
    }

    public void showError(Drawable errorImageDrawable, String errorTextTitle, String errorTextContent,
                          String errorButtonText, View.OnClickListener onClickListener) {
        show(ERROR, errorImageDrawable, errorTextTitle, errorTextContent, errorButtonText, onClickListener);
    }

    /**
     * Only the content state can be queried here; the library also offers isLoading, isEmpty and
     * isError.
     */
    public boolean isContent() {
        return CONTENT.equals(state);
    }

    /**
     * Builds plain views in code on the first non-content call and reuses them; the library
     * inflates its state views from its own layouts.
     */
    private void show(String newState, Drawable drawable, String title, String text, String buttonText,
                      View.OnClickListener listener) {
        state = newState;
        boolean content = CONTENT.equals(newState);
        for (View view : contentViews) {
            view.setVisibility(content ? View.VISIBLE : View.GONE);
        }
        if (content) {
            if (stateView != null) stateView.setVisibility(View.GONE);
            return;
        }
        buildStateView();
        stateView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(LOADING.equals(newState) ? View.VISIBLE : View.GONE);
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        textView.setText(text);
        textView.setVisibility(text != null ? View.VISIBLE : View.GONE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        button.setVisibility(ERROR.equals(newState) ? View.VISIBLE : View.GONE);
    }

    private void buildStateView() {
        if (stateView != null) return;
        Context context = getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        button = new Button(context);
        stateView.addView(progressBar);
        stateView.addView(imageView);
        stateView.addView(titleView);
        stateView.addView(textView);
        stateView.addView(button);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(stateView, params);
    }
}
