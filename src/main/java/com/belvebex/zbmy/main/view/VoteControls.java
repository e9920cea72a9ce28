/*
 * Shows a vote either as a form or as its results. setData fills a RadioGroup for a single choice
 * or a LinearLayout of check boxes otherwise, and wires the submit button. getRadioData and
 * getCheckData turn the checked buttons back into option ids by their tags. showResult hides the
 * form and lists each option's votes and percentage.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票控件: a vote's subject and description, its options (radio buttons when ismultiple is "0",
 * check boxes otherwise) with a submit button, or its results. Each option is
 * {"optionid","option","votes"}.
 */
public class VoteControls extends LinearLayout {

	/** Receives the ids of the chosen options when submit is tapped. */
	public interface OnSubmitClickListener {
		void onSubmitClick(List<String> ids);
	}

	OnSubmitClickListener mLinstener;
	/**
	 * The last value given to setData, where "0" means the options sit in mRadioGroup.
	 */
	String ismultiple;
	public TextView tv_submit;
	public RadioGroup mRadioGroup;
	public LinearLayout mSelectView;
	private TextView subjectText;
	private TextView descriptionText;
	private LinearLayout resultView;

	public VoteControls(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.view_vote_controls, this);
		subjectText = (TextView) findViewById(R.id.vote_subject_tv);
		descriptionText = (TextView) findViewById(R.id.vote_description_tv);
		mRadioGroup = (RadioGroup) findViewById(R.id.vote_radio_group);
		mSelectView = (LinearLayout) findViewById(R.id.vote_select_ll);
		resultView = (LinearLayout) findViewById(R.id.vote_result_ll);
		tv_submit = (TextView) findViewById(R.id.vote_submit_tv);
		tv_submit.setOnClickListener(new VoteControlsClickListener(this));
	}

	public void setOnSubmitClickListener(OnSubmitClickListener listener) {
		this.mLinstener = listener;
	}

	/**
	 * Shows the form. With voted true the user has voted already: the options and submit are
	 * disabled.
	 */
	public void setData(Context context, String ismultiple, String subject, String description, JSONArray options,
			String maxval, String minval, boolean voted) {
		this.ismultiple = ismultiple;
		// Any value but "0", including null, gives check boxes.
		boolean single = "0".equals(ismultiple);
		subjectText.setText(subject);
		// With minval "1" and maxval "3" the description gains "（可选1~3项）".
		descriptionText.setText(single ? description : description + "（可选" + minval + "~" + maxval + "项）");
		// Both containers are cleared so a later call shows only the new options.
		mRadioGroup.removeAllViews();
		mSelectView.removeAllViews();
		// Null options give a form with no buttons.
		for (int i = 0; options != null && i < options.size(); i++) {
			JSONObject option = options.getJSONObject(i);
			TextView button = single ? new RadioButton(context) : new CheckBox(context);
			button.setText(option.getString("option"));
			// The optionid tag is what getRadioData and getCheckData return for a checked button.
			button.setTag(option.getString("optionid"));
			button.setEnabled(!voted);
			if (single) {
				// RadioGroup keeps one button checked and gives each added button an id if it has
				// none, which getRadioData needs.
				mRadioGroup.addView(button);
			} else {
				mSelectView.addView(button);
			}
		}
		mRadioGroup.setVisibility(single ? View.VISIBLE : View.GONE);
		mSelectView.setVisibility(single ? View.GONE : View.VISIBLE);
		// Hiding the results lets setData bring back the form after showResult.
		resultView.setVisibility(View.GONE);
		tv_submit.setVisibility(View.VISIBLE);
		tv_submit.setEnabled(!voted);
		tv_submit.setText(voted ? "已投票" : "提交");
		if (voted) {
			tv_submit.setBackgroundResource(R.drawable.shape_commit_button_disabled);
		}
	}

	/** Shows each option's votes and share of all votes in place of the form. */
	public void showResult(Context context, JSONArray options, String subject, String description) {
		subjectText.setText(subject);
		descriptionText.setText(description);
		resultView.removeAllViews();
		// All votes are summed first so each line can show its share of the total.
		int total = 0;
		for (int i = 0; options != null && i < options.size(); i++) {
			total += options.getJSONObject(i).getIntValue("votes");
		}
		for (int i = 0; options != null && i < options.size(); i++) {
			JSONObject option = options.getJSONObject(i);
			int votes = option.getIntValue("votes");
			TextView line = new TextView(context);
			// Integer division rounds down: 1 of 3 votes shows 33%, and a total of 0 shows 0%
			// without dividing.
			line.setText(option.getString("option") + "  " + votes + "票 " + (total == 0 ? 0 : votes * 100 / total) + "%");
			resultView.addView(line);
		}
		mRadioGroup.setVisibility(View.GONE);
		mSelectView.setVisibility(View.GONE);
		tv_submit.setVisibility(View.GONE);
		resultView.setVisibility(View.VISIBLE);
	}

	List<String> getRadioData() {
		List<String> ids = new ArrayList<String>();
		// With nothing checked the id is -1, the lookup gives null, and the list comes back empty.
		View checked = mRadioGroup.findViewById(mRadioGroup.getCheckedRadioButtonId());
		if (checked != null) {
			ids.add((String) checked.getTag());
		}
		return ids;
	}

	List<String> getCheckData() {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < mSelectView.getChildCount(); i++) {
			// The cast holds once setData has filled mSelectView, whose only children are then
			// check boxes.
			CheckBox box = (CheckBox) mSelectView.getChildAt(i);
			if (box.isChecked()) {
				// Ids come back in the options' order.
				ids.add((String) box.getTag());
			}
		}
		return ids;
	}
}
