/*
 * Renders NotificationItem entries as rows with message text, a date, an optional image and an
 * optional link button. RecyclerView's create and bind calls go through createHolder and
 * bindHolder. An image is loaded with Picasso only when the item is flagged as having one;
 * otherwise the image view is hidden. Tapping the link button reports the row's position to
 * clickListener.onIndexChanged, which leaves it to the listener to find the item and act on its
 * link. The notifications list is shared with the caller and grows through addItem.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.fragment.IndexChangeListener;
import com.jalbeno.drivesNautomation.model.NotificationItem;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    private List<NotificationItem> notifications;
    private Activity activity;
    private IndexChangeListener clickListener;

    public NotificationAdapter(List<NotificationItem> notifications, Activity activity, IndexChangeListener clickListener) {
        this.notifications = notifications;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public NotificationViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item, parent, false);
        return new NotificationViewHolder(itemView);
    }

    public void bindHolder(final NotificationViewHolder holder, final int position) {
        final NotificationItem notificationItem = notifications.get(position);
        // Appending "" turns each value into a String, so a null message or date shows as the text
        // "null" instead of failing.
        holder.getTitle().setText(notificationItem.getMessage() + "");
        holder.getDate().setText(notificationItem.getDate() + "");

        // Only the exact string "1" from getWithImage shows the image. Any other value, such as
        // "0" or "", sets the view to GONE so the row collapses around it.
        if (notificationItem.getWithImage().equals("1")) {

            // Visibility is set again on every bind because a recycled row may have been hidden
            // for an earlier item that had no image.
            holder.getImage().setVisibility(View.VISIBLE);

            // Try the cached copy first, fall back to a network load on failure
            Picasso.with(activity)
                    .load(notificationItem.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.download_icon)
                    .fit()
                    .centerInside()
                    .into(holder.getImage(), new com.squareup.picasso.Callback() {
                        // Nothing more is needed on success, because Picasso has already placed
                        // the cached bitmap in the view.
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // This second request drops the OFFLINE policy, so Picasso may fetch
                            // over the network. It keeps the same placeholder and sizing but sets
                            // no error drawable or callback.
                            Picasso.with(activity).load(notificationItem.getImage())
                                    .placeholder(R.drawable.download_icon)
                                    .fit()
                                    .centerInside()
                                    .into(holder.getImage());
                        }
                    });
        } else holder.getImage().setVisibility(View.GONE);


        // A null or empty event link hides the button. Any non-empty text, even whitespace alone,
        // shows it.
        if (notificationItem.getEvent_link() == null || notificationItem.getEvent_link().isEmpty()) {
            holder.getLinkButton().setVisibility(View.GONE);
        } else holder.getLinkButton().setVisibility(View.VISIBLE);

        // The click reports the position passed to this bind call, which the listener can use as
        // an index into the same notifications list.
        holder.getLinkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onIndexChanged(position);
            }
        });
    }

    /**
     * Appends to the shared list only. The RecyclerView shows the new row once the caller notifies
     * it of the insertion.
     */
    public void addItem(NotificationItem notificationItem) {
        notifications.add(notificationItem);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NotificationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Finds the image, title, date and link button views once per created row, so binding reuses
     * them.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title, date;
        private Button linkButton;

        public NotificationViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
            date = (TextView) view.findViewById(R.id.date);
            linkButton = (Button) view.findViewById(R.id.link_button_id);
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getDate() {
            return date;
        }

        public ImageView getImage() {
            return image;
        }

        public Button getLinkButton() {
            return linkButton;
        }
    }
}
