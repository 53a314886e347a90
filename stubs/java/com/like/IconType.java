// Stand-in for com.like.IconType of the LikeButton library: the bundled icon kinds.
package com.like;

public enum IconType {
    /**
     * Only Heart here, while the library also has Star and Thumb.
     */
    Heart
}
