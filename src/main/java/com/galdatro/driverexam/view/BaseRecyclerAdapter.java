/*
 * Base list adapter that keeps its rows in the public items list and hands each row to subclasses
 * for view creation and binding. Every holder it creates is stored as its row view's tag and given
 * the one shared click handler. A tap then travels from the view, through the tag, to the holder's
 * current adapter position and item id, and on to itemClickListener if one is set.
 */
package com.galdatro.driverexam.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The position is read when the click happens, not at bind time, so a row that has moved since
     * binding reports where it is now.
     */
    public static abstract class ViewHolderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            int position = holder.getAdapterPosition();
            long itemId = holder.getItemId();
            onItemClick(position, itemId);
        }
        public abstract void onItemClick(int position, long id);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    /**
     * getItemCount and onBindViewHolder read this list directly, so callers who change it must
     * notify the adapter themselves.
     */
    public List<T> items = new ArrayList<>();
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;
    public ViewHolderClickListener clickHandler;

    public BaseRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Created once per adapter and shared by all rows. It checks itemClickListener on each
        // tap, so the listener can be set or cleared at any time.
        clickHandler = new ViewHolderClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, id);
                }
            }
        };
    }

    @Override public int getItemCount() { return items.size(); }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(clickHandler);
        return holder;
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder holder, T t, int position);
}
