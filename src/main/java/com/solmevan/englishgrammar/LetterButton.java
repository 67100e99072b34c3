/*
 * One answer slot built from the buttondapan layout. setDapAn fills it from a hint tile, colours
 * it green and remembers that tile. clearHint empties the slot and makes the remembered tile
 * visible again. revealLetter writes the correct letter in red without linking any tile.
 */
package com.solmevan.englishgrammar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Answer slot. letter holds the placed letter, correctLetter the correct one.
 */
public class LetterButton extends LinearLayout {

    public TextView label;
    public String correctLetter, letter;
    public HintButton linkedHint;

    public LetterButton(Context context, String letter, String correctLetter) {
        super(context);
        this.letter = letter;
        this.correctLetter = correctLetter;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.buttondapan, this);

        this.label = (TextView) findViewById(R.id.txtView);

        this.label.setText(letter);
    }

    public void revealLetter() {
        label.setText(correctLetter);
        letter = correctLetter;
        label.setTextColor(Color.RED);
    }

    /**
     * Returns what the slot displays; PlayGame.checkAnswer joins these to compare with the answer,
     * and an empty slot adds nothing.
     */
    public String getLabelText() {
        return label.getText().toString();
    }

    public void clearHint() {
        if (linkedHint != null) {
            linkedHint.show();

            letter = "";

            label.setText("");

            linkedHint = null;
        }
    }


    public void setDapAn(HintButton hint) {
        letter = hint.letter;
        linkedHint = hint;

        label.setText(hint.letter);
        label.setTextColor(Color.GREEN);
    }
}
