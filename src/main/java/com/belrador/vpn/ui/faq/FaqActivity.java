/*
 * Builds the FAQ screen. A list backed by FaqAdapter is filled with three fixed question and
 * answer string pairs, and item clicks go to a ClickHandler that is given the same adapter.
 */
package com.belrador.vpn.ui.faq;

import app.ui.BackClickListener;
import com.belrador.vpn.ui.base.AppActivity;
import com.vpnproxy.flyvpn.R;
import app.ui.binding.FaqBinding;

import java.util.Arrays;

public final class FaqActivity extends AppActivity<FaqBinding> {
	@Override
	public void initView(FaqBinding faqBinding) {
		faqBinding.toolbar.setNavigationOnClickListener(new BackClickListener(this));
		FaqAdapter adapter = new FaqAdapter();
		faqBinding.list.setAdapter(adapter);
		// Every entry starts collapsed, because the false argument is the expanded flag that
		// FaqAdapter reads.
		FaqItem[] items = new FaqItem[]{new FaqItem(R.string.faq_question_1, R.string.faq_answer_1, false), new FaqItem(R.string.faq_question_2, R.string.faq_answer_2, false), new FaqItem(R.string.faq_question_3, R.string.faq_answer_3, false)};
		adapter.setList(Arrays.asList(items));
		adapter.setOnItemClickListener(new ClickHandler(adapter));
	}
}
