package com.ralverel.ph.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;

import layout.BindingInflater;

/**
 * The list adapter the screens' adapters extend: it holds the items, inflates each item's binding
 * from the class that onCreateView names, and hands the binding and its item to onBindView.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    public Context context;
    public ArrayList<T> data;
    private OnItemClickListener onItemClickListener;
    // Items that span the whole row of a grid: the positions spanStart to spanEnd, or those listed.
    public int spanStart = -1;
    /**
     * The value -1 means unset. The range is used only when spanStart is 0 or more, and spanEnd is
     * passed on as it stands.
     */
    public int spanEnd = -1;
    public int[] spansPosition;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    // The binding class of the items of this view type.
    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    /**
     * The view type of the item at this position. The framework's getItemViewType forwards here
     * along with the item.
     */
    public abstract int getItemViewType(int position, T item);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> list);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewHolder holder = new ViewHolder(BindingInflater.inflateBinding(onCreateView(parent, viewType), LayoutInflater.from(context), parent));
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not at bind time, so it follows moves
            // and removals. NO_POSITION, for a holder being removed or not yet laid out, is
            // ignored.
            int clicked = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && clicked != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, view, clicked);
            }
        });
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (spansPosition != null) {
                // A spansPosition list takes precedence over the range. Both are read only when
                // the list attaches, so set them before that.
                manager.setSpanSizeLookup(new BaseAdapter$2(spansPosition, manager));
            } else if (spanStart >= 0) {
                manager.setSpanSizeLookup(new BaseAdapter$1(spanStart, spanEnd, manager));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list handed on is the adapter's own data list, not a copy.
        onBindView(holder.binding, data.get(position), position, holder.getItemViewType(), data);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    public int getDataSize() {
        return data.size();
    }

    /**
     * All four overloads store into one field, so setting any of them replaces the listener set
     * earlier.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemDataClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemPositionClickListener listener) {
        onItemClickListener = listener;
    }

    public void addData(T item) {
        data.add(item);
        // Only the new last position is notified.
        notifyItemInserted(data.size() - 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeDataAll() {
        data.clear();
        notifyDataSetChanged();
    }

    // Shows the given list in place of the current one.
    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(ArrayList<T> list) {
        // The adapter keeps the given list itself, so later changes to that list show only after a
        // notify.
        data = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Told of a click on an item: listeners take it either with the adapter, the view and the
     * position, or with the view, the position and the item.
     */
    public interface OnItemClickListener {
        default void onItemClick(BaseAdapter adapter, View view, int position) {
            // The item is read from the adapter's data at click time, using the position the click
            // reported.
            onItemClick(view, position, adapter.data.get(position));
        }

        default void onItemClick(View view, int position, Object item) {
        }
    }

    // The click as (view, item, position), for the lists of HashMap rows.
    public interface OnItemDataClickListener extends OnItemClickListener {
        void onItemClick(View view, HashMap<String, Object> item, int position);

        @Override
        default void onItemClick(View view, int position, Object item) {
            // This is an unchecked cast: an item that is not a HashMap throws ClassCastException
            // when clicked.
            onItemClick(view, (HashMap<String, Object>) item, position);
        }
    }

    // The click as (view, position).
    public interface OnItemViewClickListener extends OnItemClickListener {
        void onItemClick(View view, int position);

        @Override
        default void onItemClick(View view, int position, Object item) {
            onItemClick(view, position);
        }
    }

    // The click as the position alone.
    public interface OnItemPositionClickListener extends OnItemClickListener {
        void onItemClick(int position);

        @Override
        default void onItemClick(View view, int position, Object item) {
            onItemClick(position);
        }
    }
}
