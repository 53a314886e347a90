// Stand-in for com.like.LikeButton of the LikeButton library: a heart that a tap toggles between its like and unlike drawables.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LikeButton extends FrameLayout implements View.OnClickListener {

    private final ImageView icon;
    private IconType iconType = IconType.Heart;
    private int likeDrawableRes, unlikeDrawableRes;
    private int dotPrimaryColorRes, dotSecondaryColorRes;
    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) return;
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) likeListener.liked(this);
            else likeListener.unLiked(this);
        }
    }

    public void setLiked(Boolean status) {
        liked = status;
        int res = liked ? likeDrawableRes : unlikeDrawableRes;
        if (res != 0) icon.setImageResource(res);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setIcon(IconType currentIconType) {
        // Only stored here, while the library also loads the like and unlike drawables of that
        // icon type.
        iconType = currentIconType;
    }

    public void setIconSizeDp(int iconSize) {
        int px = (int) (iconSize * getResources().getDisplayMetrics().density + 0.5f);
        icon.setLayoutParams(new LayoutParams(px, px, Gravity.CENTER));
    }

    public void setLikeDrawableRes(int resId) {
        likeDrawableRes = resId;
        setLiked(liked);
    }

    public void setUnlikeDrawableRes(int resId) {
        unlikeDrawableRes = resId;
        setLiked(liked);
    }

    public void setExplodingDotColorsRes(int primaryColor, int secondaryColor) {
        // Stored but never drawn, since this stub plays no like animation, unlike the library's
        // exploding dots.
        dotPrimaryColorRes = primaryColor;
        dotSecondaryColorRes = secondaryColor;
    }
}
