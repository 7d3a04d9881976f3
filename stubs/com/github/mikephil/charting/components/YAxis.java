// Stand-in for MPAndroidChart's YAxis (not served by any registry): a vertical axis. The stand-in
// LineChart draws no vertical axis; it scales each line to the values it holds.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceBottom = 10f;

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }
}
