/*
 * Generic RecyclerView adapter that draws each entry of rows as one inflated item layout and turns
 * a tap into an activity start. Subclasses supply only label, the text for an entry, and open, the
 * intent for a position. Binding, counting and the click wiring all live here, so a subclass never
 * touches views.
 */
package com.zalbemex.tvindonesia2.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.tvindonesia2.R;

import java.util.List;

/**
 * What every list of the app shares: one item row per entry showing its label, and a tap that
 * starts the intent that open gives for that row.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.Row> {
    /**
     * The list is held by reference, not copied: callers change it in place and must then call
     * notifyDataSetChanged, as Catalog.filter does.
     */
    public final List<T> rows;
    public final Activity activity;

    RowAdapter(List<T> rows, Activity activity) {
        this.rows = rows;
        this.activity = activity;
    }

    abstract CharSequence label(T item);

    abstract Intent open(int position);

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, since binding casts itemView to one.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, final int position) {
        ((TextView) row.itemView).setText(label(rows.get(position)));
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position when views are recycled.
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(open(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows rows directly, so an empty list shows no rows.
        return rows.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        Row(View itemView) {
            super(itemView);
        }
    }
}
