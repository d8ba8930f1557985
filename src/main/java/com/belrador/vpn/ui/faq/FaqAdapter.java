/*
 * Renders FAQ entries with view binding. onCreateDefViewHolder inflates a FaqItemBinding into a
 * FaqViewHolder, and both convert overloads route to bindViewHolder. That method sets the question
 * and answer text and uses the item's expanded flag to show or hide the answer and set the arrow
 * state.
 */
package com.belrador.vpn.ui.faq;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vpnproxy.flyvpn.R;

import app.ui.binding.FaqItemBinding;

import java.util.List;

import kotlin.collections.EmptyList;

public final class FaqAdapter extends BaseQuickAdapter<FaqItem, BaseViewHolder> {
	@Override
	public void convert(BaseViewHolder holder, FaqItem item) {
		// A full bind passes an empty payload list, so the arrow gets no animator and jumps
		// straight to its selected state.
		bindViewHolder((FaqViewHolder) holder, item, EmptyList.INSTANCE);
	}

	@Override
	public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
		FaqItemBinding itemBinding = FaqItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
		return new FaqViewHolder(itemBinding);
	}

	public void bindViewHolder(FaqViewHolder faqViewHolder, FaqItem faqItem, List<? extends Object> payloads) {
		faqViewHolder.binding.question.setText(faqItem.questionId);
		faqViewHolder.binding.answer.setText(faqItem.answerId);
		// A collapsed answer is GONE, so it takes no space in the list.
		faqViewHolder.binding.answer.setVisibility(faqItem.expanded ? View.VISIBLE : View.GONE);
		faqViewHolder.binding.arrow.setSelected(faqItem.expanded);
		StateListAnimator selectorArrow = null;
		// The arrow is animated only for partial (payload) updates
		if (!payloads.isEmpty()) {
			Context context = getRecyclerView().getContext();
			selectorArrow = AnimatorInflater.loadStateListAnimator(context, R.animator.selector_arrow);
		}
		// The animator is set on every bind, null included, so a recycled holder does not keep one
		// left by an earlier partial update.
		faqViewHolder.binding.arrow.setStateListAnimator(selectorArrow);
	}

	public FaqAdapter() {
		// Layout id 0 and no initial data, because views come from onCreateDefViewHolder and the
		// list is supplied later through setList.
		super(0, null);
	}

	@Override
	public void convert(BaseViewHolder holder, FaqItem item, List<?> payloads) {
		bindViewHolder((FaqViewHolder) holder, item, payloads);
	}

	public static final class FaqViewHolder extends BaseViewHolder {
		public final FaqItemBinding binding;

		public FaqViewHolder(FaqItemBinding viewBinding) {
			super(viewBinding.getRoot());
			this.binding = viewBinding;
		}
	}
}
