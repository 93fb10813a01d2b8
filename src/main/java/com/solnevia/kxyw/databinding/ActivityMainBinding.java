/*
 * Looks up the main screen's toolbar, pager, five tab radio buttons and gift image once from a
 * root view and keeps them in final fields.
 */
package com.solnevia.kxyw.databinding;

import android.view.View;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;

import com.solnevia.kxyw.R;
import com.solnevia.kxyw.view.viewpager.NoScrollViewPager;

/** The binding of activity_main, written by hand as data binding's generator would write it. */
public class ActivityMainBinding {
	public final Toolbar toolbar;
	public final NoScrollViewPager vpContent;
	public final RadioButton radioFuli;
	public final RadioButton radioMianfei;
	public final RadioButton radioLibao;
	public final RadioButton radioGonglue;
	public final RadioButton radioMe;
	public final ImageView imgGift;

	/**
	 * Each findViewById result is cast to its field's type: a missing id leaves that field null,
	 * and a wrong widget type throws ClassCastException here.
	 */
	private ActivityMainBinding(View root) {
		toolbar = root.findViewById(R.id.toolbar);
		vpContent = root.findViewById(R.id.vp_content);
		radioFuli = root.findViewById(R.id.radio_fuli);
		radioMianfei = root.findViewById(R.id.radio_mianfei);
		radioLibao = root.findViewById(R.id.radio_libao);
		radioGonglue = root.findViewById(R.id.radio_gonglue);
		radioMe = root.findViewById(R.id.radio_me);
		imgGift = root.findViewById(R.id.img_gift);
	}

	/**
	 * The only way to build one; it does no inflating, so root must already contain these views.
	 */
	public static ActivityMainBinding bind(View root) {
		return new ActivityMainBinding(root);
	}
}
