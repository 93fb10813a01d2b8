/*
 * Lists one tappable row per road, labelled 第n关 with n one past the position. A tap opens
 * RandomRoadFragment in the hosting GameMainActivity, with that position as the road index.
 */
package com.solnevia.kxyw.game.Adapter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.kxyw.game.View.Activity.GameMainActivity;
import com.solnevia.kxyw.game.View.Fragment.RandomRoadFragment;

import java.util.List;

public class Adapter_difficulty extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final List<String> roads;

	public Adapter_difficulty(List<String> roads) {
		this.roads = roads;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((TextView) holder.itemView).setText("第" + (position + 1) + "关");
		// The position is read at click time rather than bind time. For example, the third row, at
		// position 2, opens roadValuesList entry 2. The row's context must be a GameMainActivity
		// for the cast.
		holder.itemView.setOnClickListener(view -> {
			Bundle args = new Bundle();
			args.putInt("road", holder.getAdapterPosition());
			((GameMainActivity) view.getContext()).startFragment(RandomRoadFragment.class, 0, args, null);
		});
	}

	@Override
	public int getItemCount() {
		// Only the list's size is used; the row text comes from the position alone.
		return roads.size();
	}
}
