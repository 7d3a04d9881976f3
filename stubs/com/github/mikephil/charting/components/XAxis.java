// Stand-in for MPAndroidChart's XAxis (not served by any registry): the horizontal axis. The
// stand-in LineChart draws its labels below the chart, the only position offered.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
