/*
 * Stand-in for the IronSource mediation SDK: no ad server is reached here; see IronSource for
 * how it answers.
 */
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    private final Double revenue;
    private final String adNetwork;
    private final String adUnit;
    private final String placement;

    public ImpressionData(Double revenue, String adNetwork, String adUnit, String placement) {
        this.revenue = revenue;
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.placement = placement;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getPlacement() {
        return placement;
    }
}
