/*
 * Shows YoutubeVideo entries as rows with a title and a thumbnail, hiding any row whose video has
 * no ID, and passes a tapped row's position to clickListener.onCount. Thumbnails load with
 * Picasso, which shows bbl_logo while the image loads. An empty thumbnail URL sets bbl_logo
 * directly. RecyclerView's create and bind calls go through createHolder and bindHolder.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.YoutubeVideo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * The constructor, the only one, replaces this empty list with its argument, so the adapter
     * works on the caller's list.
     */
    ArrayList<YoutubeVideo> videos = new ArrayList<>();
    Activity activity;
    OnCountListener clickListener;

    public VideoAdapter(ArrayList<YoutubeVideo> videos, Activity activity, OnCountListener clickListener) {
        this.videos = videos;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public VideoViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_item, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VideoAdapter.VideoViewHolder) holder, position);
    }

    public void bindHolder(final VideoViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        final YoutubeVideo video = videos.get(position);

        // Only a non-null ID makes the row visible and sets its title and thumbnail; an empty ID
        // still counts as present. With a null ID the container goes GONE and its text and image
        // are left as they were.
        if (video.getVideoID() != null) {
            holder.getContainer().setVisibility(View.VISIBLE);
            holder.getText().setText(video.getVideoTitle());

            // The URL is checked for emptiness only, so it must be non-null. An empty URL skips
            // Picasso and uses the logo.
            if (!video.getVideoImgURL().isEmpty()) {
                Picasso.with(activity).load(video.getVideoImgURL())
                        .placeholder(R.drawable.bbl_logo)
                        .fit()
                        .centerInside()
                        .into(holder.getThumbnail());
            } else {
                holder.getThumbnail().setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.bbl_logo));
            }
        } else holder.getContainer().setVisibility(View.GONE);

        // The listener is set in both branches, and the position it reports is the one passed to
        // this bind.
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onCount(position);
            }
        });
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to the adapter that
     * created it.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private ImageView thumbnail;
        private TextView text;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            text = (TextView) itemView.findViewById(R.id.text);
            container = (LinearLayout) itemView.findViewById(R.id.rl_container);
        }

        public LinearLayout getContainer() {
            return container;
        }

        public ImageView getThumbnail() {
            return thumbnail;
        }

        public TextView getText() {
            return text;
        }
    }

    /**
     * Counts every entry, including those with a null ID that bindHolder hides.
     */
    @Override
    public int getItemCount() {
        return videos.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
