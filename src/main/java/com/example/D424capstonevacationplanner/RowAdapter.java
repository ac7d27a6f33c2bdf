/*
 * Adapts any list to a RecyclerView with a single row layout: setItems swaps in the list and
 * redraws, onCreateViewHolder inflates the layout, and onBindViewHolder hands each row and its
 * item to the binder and wires the tap callback.
 */
package com.example.D424capstonevacationplanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Shows a list in rows of one layout: the binder fills a row's views, and tapping a row opens its item.
 */
public class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Binder<T> {
        void bind(View row, T item);
    }

    private final int rowLayout;
    private final Binder<T> binder;
    private final Consumer<T> onTap;
    private List<T> items = new ArrayList<>();

    public RowAdapter(int rowLayout, Binder<T> binder, Consumer<T> onTap) {
        this.rowLayout = rowLayout;
        this.binder = binder;
        this.onTap = onTap;
    }

    /**
     * Keeps the list it is given rather than a copy and redraws every row; the list must not be
     * null, since getItemCount reads its size.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        binder.bind(holder.itemView, item);
        // The listener is set on every bind because rows are reused, so a recycled row opens the
        // item it now shows, not the one it first held.
        holder.itemView.setOnClickListener(v -> onTap.accept(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
