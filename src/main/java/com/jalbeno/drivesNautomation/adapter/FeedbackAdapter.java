/*
 * Shows a list of feedback entries, each with the user's comment and an optional admin reply. A
 * labelled section is hidden whenever its text is null. The four text views of each row come from
 * ButterKnife annotations on ViewHolder and are filled by the bind call in its constructor.
 * addFeedback appends to the caller's list without notifying the view.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.model.feedBack;

import java.util.ArrayList;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    private static final String TAG = "FeedbackAdapter";
    private ArrayList<feedBack.feedbackDetails> feedbacks;
    private Context context;

    public FeedbackAdapter(Context context, ArrayList<feedBack.feedbackDetails> feedbacks) {
        this.context = context;
        this.feedbacks = feedbacks;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback_list, parent, false);
        ButterKnife.bind(this, itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        feedBack.feedbackDetails myItem = feedbacks.get(position);

        // Reply label and reply text are shown together, and only when a reply is present.
        if(myItem.getFeedback_reply() != null){
            holder.txtreplay.setVisibility(View.VISIBLE);
            holder.txtAdminReplay.setVisibility(View.VISIBLE);
            holder.txtAdminReplay.setText(myItem.getFeedback_reply());
        } else {
            holder.txtreplay.setVisibility(View.GONE);
            holder.txtAdminReplay.setVisibility(View.GONE);
        }

        // Same rule as the reply: only null hides the section. An empty comment string still shows
        // the label with blank text below it.
        if(myItem.getComments() != null){
            holder.txtfeedback.setVisibility(View.VISIBLE);
            holder.txtUserFeedback.setVisibility(View.VISIBLE);
            holder.txtUserFeedback.setText(myItem.getComments());
        } else {
            holder.txtfeedback.setVisibility(View.GONE);
            holder.txtUserFeedback.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }

    public void addFeedback(feedBack.feedbackDetails feedback) {
        feedbacks.add(feedback);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtfeedback)
        TextView txtfeedback;
        @BindView(R.id.txtreplay)
        TextView txtreplay;
        @BindView(R.id.txt_user_feedback)
        TextView txtUserFeedback;
        @BindView(R.id.txt_admin_replay)
        TextView txtAdminReplay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from this row's view through the generated binding,
            // which looks each one up as a required view of type TextView.
            butterknife.ButterKnife.bind(this, itemView);
        }


    }
}
