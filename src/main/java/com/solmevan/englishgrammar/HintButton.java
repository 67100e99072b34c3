/*
 * Tappable letter tile built from the buttongoiy layout and showing one letter. hide and show
 * toggle the visibility of its inner container; LetterButton.clearHint calls show to restore a
 * tile taken back from an answer slot.
 */
package com.solmevan.englishgrammar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HintButton extends LinearLayout {

	public String letter;
	public LinearLayout container;

	public HintButton(Context context, String letter) {
		super(context);
		this.letter = letter;
		
		LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.buttongoiy, this);

        container = (LinearLayout) findViewById(R.id.btnNut);
        TextView label = (TextView) findViewById(R.id.txtView);
		
		label.setText(letter);
	}
	
	public void hide() {
		container.setVisibility(LinearLayout.GONE);
	}
	
	public void show() {
		container.setVisibility(LinearLayout.VISIBLE);
	}
}
