/*
 * Connects CheckListActivity's fields to views found in source and wires four debounced clicks:
 * the yes, no, info and previous views call the target's yesBtn, noBtn, infoClick and back. Each
 * of these four views is stored on the target, cast to its declared type, and also kept in a
 * private field so that unbind can detach its listener. unbind clears all twelve target fields,
 * removes each listener and drops the target. Calling it a second time throws
 * IllegalStateException.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class CheckListActivityUnbinder<T extends CheckListActivity> implements Unbinder {

    protected T target;

    private View yes;
    private View no;
    private View infoclick;
    private View prev;

    public CheckListActivityUnbinder(final T target, Finder finder, Object source) {


        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.sub_header = finder.findRequiredViewAsType(source, R.id.sub_header, "field 'sub_header'", TextView.class);
        target.cause = finder.findRequiredViewAsType(source, R.id.cause, "field 'cause'", TextView.class);
        target.display_err = finder.findRequiredViewAsType(source, R.id.display_err, "field 'display_err'", TextView.class);
        target.webview = finder.findRequiredViewAsType(source, R.id.webview_data, "field 'webview'", WebView.class);
        View view;

        // One lookup serves both the field and the click handler: findRequiredView fails if
        // yes_btn is absent, and castView then checks that it is a Button before the field is set.
        yes = view = finder.findRequiredView(source, R.id.yes_btn, "field 'yes_btn' and method 'yesBtn'");
        target.yes_btn = finder.castView(view, R.id.yes_btn, "field 'yes_btn'", Button.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.yesBtn(v);
            }
        });
        no = view = finder.findRequiredView(source, R.id.no_btn, "field 'no_btn' and method 'noBtn'");
        target.no_btn = finder.castView(view, R.id.no_btn, "field 'no_btn'", Button.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noBtn(v);
            }
        });
        // Unlike the other handlers, infoClick takes no argument, so the clicked view is not
        // passed on.
        infoclick = view = finder.findRequiredView(source, R.id.btn_info, "field 'btn_info' and method 'infoClick'");
        target.btn_info = finder.castView(view, R.id.btn_info, "field 'btn_info'", ImageView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.infoClick();
            }
        });
        target.error_image_layout = finder.findRequiredViewAsType(source, R.id.error_image_layout, "field 'error_image_layout'", LinearLayout.class);
        target.error_image = finder.findRequiredViewAsType(source, R.id.error_image, "field 'error_image'", ImageView.class);
        prev = view = finder.findRequiredView(source, R.id.prev_btn, "field 'prev_btn' and method 'back'");
        target.prev_btn = finder.castView(view, R.id.prev_btn, "field 'prev_btn'", Button.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    }

    @Override
    public void unbind() {

        // The null check makes a repeated unbind fail with a clear message instead of calling
        // setOnClickListener on views that are already null.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.toolbar = null;
        this.target.sub_header = null;
        this.target.cause = null;
        this.target.display_err = null;
        this.target.webview = null;
        this.target.yes_btn = null;
        this.target.no_btn = null;
        this.target.btn_info = null;
        this.target.error_image_layout = null;
        this.target.error_image = null;
        this.target.prev_btn = null;
        this.target.progressLoader = null;

        // Each anonymous listener captures the target, so a listener left on a view would keep the
        // activity reachable through that view.
        this.yes.setOnClickListener(null);
        this.yes = null;

        this.no.setOnClickListener(null);
        this.no = null;

        this.infoclick.setOnClickListener(null);
        this.infoclick = null;

        this.prev.setOnClickListener(null);
        this.prev = null;

        this.target = null;
    }
}
