package com.belrador.vpn.ui.faq;

import com.facebook.internal.b0_2;
import com.belrador.vpn.ui.base.AppActivity;
import com.vpnproxy.flyvpn.R;
import g4.ClickHandler;
import app.ui.binding.FaqBinding;
import n1.LayoutBinding;
import pb.FaqItem;
import q.Lists;

public final class FaqActivity extends AppActivity {
	@Override
	public void setupLayout(LayoutBinding layoutBinding) {
		FaqBinding faqBinding = (FaqBinding) layoutBinding;
		faqBinding.toolbar.setNavigationOnClickListener(new b0_2(this));
		FaqAdapter adapter = new FaqAdapter();
		faqBinding.list.setAdapter(adapter);
		// Every entry starts with expanded false, so the adapter shows only the questions until an
		// item is expanded.
		FaqItem[] items = new FaqItem[]{new FaqItem(R.string.faq_question_1, R.string.faq_answer_1, false, 4), new FaqItem(R.string.faq_question_2, R.string.faq_answer_2, false, 4), new FaqItem(R.string.faq_question_3, R.string.faq_answer_3, false, 4)};
		adapter.setList(Lists.asList(items));
		adapter.itemClickListener = new ClickHandler(adapter);
	}
}
