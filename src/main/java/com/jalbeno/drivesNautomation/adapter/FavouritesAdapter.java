/*
 * Lists favourite products with their name, sub-category, image and a heart-style like button.
 * Taps on the image and like or unlike toggles are passed to an OnDialogActionListener by
 * position, and a flag tells liked from unliked. The adapter does not touch storage itself, so the
 * listener decides what a toggle means. addFavourite appends a row to the shared list and
 * removeFavouriteAt drops one; neither notifies the view.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnDialogActionListener;
import com.jalbeno.drivesNautomation.model.Products;
import com.squareup.picasso.Picasso;
import com.like.LikeButton;
import com.like.IconType;
import com.like.OnLikeListener;

import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouritesViewHolder> {

    private List<Products> favourites;
    private Activity activity;

    private OnDialogActionListener listener;

    public FavouritesAdapter(List<Products> favourites, Activity activity, OnDialogActionListener listener) {
        this.favourites = favourites;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public FavouritesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favourites_list_item, parent, false);
        return new FavouritesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FavouritesViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final Products favourite = favourites.get(position);
        holder.getNameView().setText(favourite.getName());
        holder.getCategoryView().setText(favourite.getSubCatName());
        // Every row shown here is a favourite, so the button is set back to liked on each bind,
        // which also resets a holder that was toggled before it was recycled.
        holder.getLikeButton().setLiked(true);
        // centerInside scales the whole image to fit inside the view without cropping, and the
        // placeholder shows until loading finishes.
        if(!favourite.getProductImage().isEmpty())
            Picasso.with(activity).load(favourite.getProductImage()).placeholder(R.drawable.supreme_min).fit().centerInside().into(holder.getImageView());

        holder.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(position);
            }
        });

        holder.getLikeButton().setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // true marks a like and false an unlike, for the same row position given at bind
                // time.
                listener.onActionWithFlag(position,true);
                Log.d("liked", "yes");
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                listener.onActionWithFlag(position,false);
                Log.d("liked", "no");
            }
        });
    }

    public void addFavourite(Products favourite) {
        favourites.add(favourite);
    }

    public boolean removeFavouriteAt(int position){
        // The check means position is less than size. For example, with 3 items, position 2 is
        // removed and true is returned, while position 3 leaves the list unchanged and returns
        // false.
        if(favourites.size() >= (position + 1)){
            favourites.remove(position);
            return true;
        } else return false;
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    public static class FavouritesViewHolder extends RecyclerView.ViewHolder {
        private  TextView nameView,categoryView;
        private LikeButton likeButton;
        private ImageView imageView;


        public FavouritesViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.image);
            nameView = (TextView) itemView.findViewById(R.id.name);
            categoryView = (TextView) itemView.findViewById(R.id.catName);
            likeButton = (LikeButton)itemView.findViewById(R.id.like_button);
            // The button's look is set once per holder rather than on every bind: a 25dp heart
            // icon, red and grey drawables for liked and unliked, and exploding dots in the accent
            // and primary colours.
            likeButton.setIconSizeDp(25);
            likeButton.setIcon(IconType.Heart);
            likeButton.setLikeDrawableRes(R.drawable.ic_fav_red);
            likeButton.setUnlikeDrawableRes(R.drawable.ic_fav_gray);
            likeButton.setExplodingDotColorsRes(R.color.colorAccent,R.color.colorPrimary);
        }

        public LikeButton getLikeButton() {
            return likeButton;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getCategoryView() {
            return categoryView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
