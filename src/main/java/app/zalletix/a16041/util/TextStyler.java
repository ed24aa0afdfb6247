/*
 * Marks a TextView as selected or normal by switching fake bold on its Paint, which thickens
 * strokes without a bold typeface; the shared instance keeps no state.
 */
package app.zalletix.a16041.util;

import android.widget.TextView;

public class TextStyler {

    private static final TextStyler INSTANCE = new TextStyler();

    public static TextStyler getInstance() {
        return INSTANCE;
    }

    public void applySelectedStyle(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    public void applyNormalStyle(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }
}
