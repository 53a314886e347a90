// Stand-in for the expandable RecyclerView adapter library that GuidelineAdapter extends: header rows whose tap shows or hides the rows after them.
package expandablerecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem>
        extends RecyclerView.Adapter<ExpandableRecyclerAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 1000;
    /** Layout types: normal lets any number of headers stay open, accordion keeps one open at a time. */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACCORDION = 1;

    private final Context context;
    private List<T> allItems = new ArrayList<>();
    private final Set<T> expandedHeaders = new HashSet<>();
    private int layoutType = MODE_NORMAL;
    /** The rows shown now: every header, and the children of the open headers. */
    protected List<T> visibleItems = new ArrayList<>();

    public ExpandableRecyclerAdapter(Context context) {
        this.context = context;
    }

    public static class ListItem {
        public int itemType;

        public ListItem(int itemType) {
            this.itemType = itemType;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public class HeaderViewHolder extends ViewHolder {
        private final ImageView arrow;

        public HeaderViewHolder(View view, ImageView arrow) {
            super(view);
            this.arrow = arrow;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleExpandedItems(getAdapterPosition());
                }
            });
        }

        public void bind(int position) {
            if (arrow != null) {
                arrow.setRotation(isExpanded(position) ? 180 : 0);
            }
        }
    }

    public void setItems(List<T> items) {
        allItems = items;
        expandedHeaders.clear();
        updateVisibleItems();
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    protected View inflate(int resourceID, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(resourceID, viewGroup, false);
    }

    public boolean isExpanded(int position) {
        return expandedHeaders.contains(visibleItems.get(position));
    }

    public void toggleExpandedItems(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        T header = visibleItems.get(position);
        if (!expandedHeaders.remove(header)) {
            if (layoutType == MODE_ACCORDION) expandedHeaders.clear();
            expandedHeaders.add(header);
        }
        updateVisibleItems();
    }

    private void updateVisibleItems() {
        List<T> visible = new ArrayList<>();
        boolean open = false;
        for (T item : allItems) {
            if (item.itemType == TYPE_HEADER) {
                open = expandedHeaders.contains(item);
                visible.add(item);
            } else if (open) {
                visible.add(item);
            }
        }
        visibleItems = visible;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }
}
