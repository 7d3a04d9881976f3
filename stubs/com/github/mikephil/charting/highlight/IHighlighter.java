// Stand-in for MPAndroidChart's IHighlighter (not served by any registry): finds the entry under a
// touch point.
package com.github.mikephil.charting.highlight;

public interface IHighlighter {

    /**
     * Returns the highlight of the entry nearest to the point (x, y) in pixels, or null when the
     * chart has no entries.
     */
    Highlight getHighlight(float x, float y);
}
